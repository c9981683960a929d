package com.daltedex.reminderflex

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.receiver.TrialPremiumWork

import java.util.concurrent.TimeUnit

/**
 * Runs TrialPremiumWork with whichPremium 8 after 240 hours, i.e. 10 days. The unique name "tp1"
 * is shared with trialPremiumEnqueue9Coroutine; with KEEP, any pending or running "tp1" request
 * stays and this one is dropped.
 */
fun trialPremiumEnqueue8Coroutine(fm: SettingsMainFragment) {
    val workManager = WorkManager.getInstance(fm.requireActivity())
    val workRequest = OneTimeWorkRequest.Builder(TrialPremiumWork::class.java)
         .setInputData(workDataOf("whichPremium" to 8))
         .setInitialDelay(240, TimeUnit.HOURS)
         .build()
    workManager.enqueueUniqueWork("tp1", ExistingWorkPolicy.KEEP, workRequest)
}
