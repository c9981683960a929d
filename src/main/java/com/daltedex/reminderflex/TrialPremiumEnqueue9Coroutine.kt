package com.daltedex.reminderflex

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.receiver.TrialPremiumWork

import java.util.concurrent.TimeUnit

/**
 * Same as trialPremiumEnqueue8Coroutine for the earphone-TTS trial that ThemeToggleListener starts
 * with this call: whichPremium 8 (TTS earphone in TrialPremiumWork), unique name "tp8".
 */
fun trialPremiumEnqueue9Coroutine(fm: SettingsMainFragment) {
    val workManager = WorkManager.getInstance(fm.requireActivity())
    val workRequest = OneTimeWorkRequest.Builder(TrialPremiumWork::class.java)
         .setInputData(workDataOf("whichPremium" to 8))
         .setInitialDelay(240, TimeUnit.HOURS)
         .build()
    workManager.enqueueUniqueWork("tp8", ExistingWorkPolicy.KEEP, workRequest)
}
