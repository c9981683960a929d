/*
 * Responds to system broadcasts by rescheduling daily reminders and then queueing a one-time
 * ResetAllAlarmsWork job. For a date change it only refreshes the CheckList1Widget instead. Both
 * enqueue helpers use the unique work name "rebootWork" with REPLACE, so a burst of broadcasts,
 * such as a boot followed by a time set, leaves only the latest request pending. For a boot or an
 * app update, the input data carries a marker key so the worker's input differs from a plain
 * reset.
 */
package com.daltedex.reminderflex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;

import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.widget.CheckList1Widget;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RebootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Runs for every action, including ones not listed below, before any work is queued.
        ReminderHelpersKt.scheduleDailyReminders(context);

        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // A boot passes reboot=1 as the worker's input data.
            final Pair[] pairs = { new Pair<>("reboot", 1) };
            final Data.Builder builder = new Data.Builder();
            final Pair pair = pairs[0];
            final String s = (String) pair.getFirst();
            builder.put(s, pair.getSecond());
            enqueueResetWithData(context, builder.build());
        } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            // An app update passes update=1 instead.
            final Pair[] pairs2 = { new Pair<>("update", 1) };
            final Data.Builder builder2 = new Data.Builder();
            final Pair pair2 = pairs2[0];
            final String s2 = (String) pair2.getFirst();
            builder2.put(s2, pair2.getSecond());
            enqueueResetWithData(context, builder2.build());
        } else {
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIMEZONE_CHANGED")) {
                enqueueResetWork(context);
                return;
            }
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIME_SET")) {
                enqueueResetWork(context);
                return;
            }
            // A date change queues no reset; it only asks the checklist widget to redraw.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.DATE_CHANGED")) {
                new CheckList1Widget();
                CheckList1Widget.sendUpdateBroadcast(context);
                return;
            }
            // Any other action falls through to a reset with no input data.
            enqueueResetWork(context);
        }
    }

    /**
     * The request is expedited; when the app's expedited quota is used up, WorkManager runs it as
     * ordinary work instead of rejecting it.
     */
    public static void enqueueResetWithData(final Context context, final Data data) {
        final WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueueUniqueWork("rebootWork", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(ResetAllAlarmsWork.class).setInputData(data).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build());
    }

    /**
     * Same request as enqueueResetWithData but with empty input data; because both use the name
     * "rebootWork", either helper replaces the other's pending job.
     */
    public static void enqueueResetWork(final Context context) {
        final WorkManager workManager = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueueUniqueWork("rebootWork", ExistingWorkPolicy.REPLACE, new OneTimeWorkRequest.Builder(ResetAllAlarmsWork.class).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).build());
    }
}
