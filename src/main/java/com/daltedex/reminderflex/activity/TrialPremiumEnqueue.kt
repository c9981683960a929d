/*
 * Schedules a one-time TrialPremiumWork with input whichPremium = 7 to run after 240 hours (10
 * days). The unique name "tp7" with KEEP means that a repeat call, while that work is unfinished,
 * leaves it and its delay unchanged.
 */
package com.daltedex.reminderflex.activity

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.receiver.TrialPremiumWork
import java.util.concurrent.TimeUnit

fun MainActivity.enqueueTrialPremium() {
    val wm = WorkManager.getInstance(this)
    val dataFree = workDataOf("whichPremium" to 7)
    val reqFree = OneTimeWorkRequestBuilder<TrialPremiumWork>()
        .setInputData(dataFree)
        .setInitialDelay(240, TimeUnit.HOURS)
        .build()
    wm.enqueueUniqueWork("tp7", ExistingWorkPolicy.KEEP, reqFree)
}
