/*
 * Queues a one-time TrialPremiumWork under the unique name tp2, passing whichPremium 2 and
 * delaying it 240 hours, which is ten days.
 */
package com.daltedex.reminderflex.activity

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.receiver.TrialPremiumWork
import java.util.concurrent.TimeUnit

fun trialPremiumWorkScheduler(activity: MainActivity) {
    val workManager18 = WorkManager.getInstance(activity)

    val resetTrial: OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<TrialPremiumWork>()                   // In 240 hrs, turn off premium trial
            .setInputData (workDataOf("whichPremium" to 2))
            .setInitialDelay(240L, TimeUnit.HOURS)
            .build()
    // KEEP drops the new request while tp2 is still pending or running, so repeated calls never
    // push the deadline later. It stays ten days from the call that queued the current work.
    workManager18.enqueueUniqueWork("tp2", ExistingWorkPolicy.KEEP, resetTrial)
                // ExistingWorkPolicy.KEEP will not change existing trial work if it exists.
}
