/*
 * Reacts to any broadcast it receives without checking the intent action. It enqueues ObsDsetWork
 * as the unique job "ObsDsetImmediate" and then calls scheduleObsAlarm.
 */
package com.daltedex.reminderflex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.reminderflex.model.ReminderHelpersKt;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public final class ObsDsetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {

        WorkManager workManager = WorkManager.getInstance(context);

        OneTimeWorkRequest immediateScheduleWork = new OneTimeWorkRequest.Builder(ObsDsetWork.class)
                .build();

        // REPLACE cancels a pending ObsDsetImmediate job before queuing the new one, so repeated
        // broadcasts never stack up several runs.
        workManager.enqueueUniqueWork("ObsDsetImmediate", ExistingWorkPolicy.REPLACE, immediateScheduleWork);

        ReminderHelpersKt.scheduleObsAlarm(context);
    }
}
