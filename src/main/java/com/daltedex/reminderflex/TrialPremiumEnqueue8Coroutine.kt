package com.daltedex.reminderflex

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.receiver.TrialPremiumWork

import java.util.concurrent.TimeUnit

/**
 * Ends the dark-mode trial that ThemeToggleListener starts with this call: runs TrialPremiumWork
 * with whichPremium 9 (dark mode there) after 240 hours, i.e. 10 days, under its own unique name
 * "tp9"; with KEEP, a pending "tp9" request stays and this one is dropped.
 */
fun trialPremiumEnqueue8Coroutine(fm: SettingsMainFragment) {
    val workManager = WorkManager.getInstance(fm.requireActivity())
    val workRequest = OneTimeWorkRequest.Builder(TrialPremiumWork::class.java)
         .setInputData(workDataOf("whichPremium" to 9))
         .setInitialDelay(240, TimeUnit.HOURS)
         .build()
    workManager.enqueueUniqueWork("tp9", ExistingWorkPolicy.KEEP, workRequest)
}
