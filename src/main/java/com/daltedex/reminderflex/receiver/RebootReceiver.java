package com.daltedex.reminderflex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.Data;

import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.widget.CheckList1Widget;

import runtime.Intrinsics;

import work.EnqueuePolicy;
import work.OneTimeWorkRequest;
import work.WorkManagerInstance;

import workimpl.WorkManagerHelper;

import tuple.DatePair;

/**
 * Queues ResetAllAlarmsWork after boot, app update and clock changes so reminders and widgets are
 * restored.
 */
public final class RebootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Runs for every action before any branch, so daily reminders are rescheduled even on the
        // widget-only branch below.
        ReminderHelpersKt.scheduleDailyReminders(context);

        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // Boot and package update differ only in the input pair ("reboot" or "update", value
            // 1) passed to the reset work.
            final DatePair[] pairs = { new DatePair<>("reboot", 1) };
            final Data.Builder builder = new Data.Builder();
            final DatePair pair = pairs[0];
            final String s = (String) pair.first;
            builder.b(pair.second, s);
            enqueueResetWithData(context, builder.build());
        } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.MY_PACKAGE_REPLACED")) {
            final DatePair[] pairs2 = { new DatePair<>("update", 1) };
            final Data.Builder builder2 = new Data.Builder();
            final DatePair pair2 = pairs2[0];
            final String s2 = (String) pair2.first;
            builder2.b(pair2.second, s2);
            enqueueResetWithData(context, builder2.build());
        } else {
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIMEZONE_CHANGED")) {
                enqueueResetWork(context);
                return;
            }
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.TIME_CHANGED")) {
                enqueueResetWork(context);
                return;
            }
            // This branch only refreshes the checklist widget and queues no reset.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.ACTION_DATE_CHANGED")) {
                new CheckList1Widget();
                CheckList1Widget.sendUpdateBroadcast(context);
                return;
            }
            // Any action not matched above still queues a reset, without input.
            enqueueResetWork(context);
        }
    }

    /**
     * Both helpers use the one unique name "rebootWork" with REPLACE, so a later broadcast takes
     * the slot of a reset still queued from an earlier one.
     */
    public static void enqueueResetWithData(final Context context, final Data data) {
        final WorkManagerInstance workManager = WorkManagerHelper.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueueUniqueWork("rebootWork", EnqueuePolicy.REPLACE, (OneTimeWorkRequest)((OneTimeWorkRequest.Builder)((OneTimeWorkRequest.Builder)new OneTimeWorkRequest.Builder(ResetAllAlarmsWork.class).setInputData(data)).d()).build());
    }

    public static void enqueueResetWork(final Context context) {
        final WorkManagerInstance workManager = WorkManagerHelper.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
        workManager.enqueueUniqueWork("rebootWork", EnqueuePolicy.REPLACE, (OneTimeWorkRequest)((OneTimeWorkRequest.Builder)new OneTimeWorkRequest.Builder(ResetAllAlarmsWork.class).d()).build());
    }
}
