package com.daltedex.reminderflex

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.receiver.TrialPremiumWork

import java.util.concurrent.TimeUnit

/**
 * Same as trialPremiumEnqueue8Coroutine but with whichPremium 9. Because both share "tp1" under
 * KEEP, only the first one enqueued runs while it is pending.
 */
fun trialPremiumEnqueue9Coroutine(fm: SettingsMainFragment) {
    val workManager = WorkManager.getInstance(fm.requireActivity())
    val workRequest = OneTimeWorkRequest.Builder(TrialPremiumWork::class.java)
         .setInputData(workDataOf("whichPremium" to 9))
         .setInitialDelay(240, TimeUnit.HOURS)
         .build()
    workManager.enqueueUniqueWork("tp1", ExistingWorkPolicy.KEEP, workRequest)
}
