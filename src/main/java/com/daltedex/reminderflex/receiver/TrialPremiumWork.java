/*
 * Marks one trial feature, chosen by the whichPremium input (an integer from 1 to 9). It writes 2
 * to that feature's trial key in the PREFERENCE file and calls updateReminderKey with the same
 * number. Ways2Widget queues this work with 5 after a delay, and it treats any stored trial value
 * other than 0 or 1 as locked for non-premium users. Some cases also reset a related setting or
 * schedule a delayed main-thread task.
 */
package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.background.ActionRunnable;
import app.background.ActionTask;

import com.daltedex.reminderflex.model.ReminderHelpersKt;

import kotlin.jvm.internal.Intrinsics;

public final class TrialPremiumWork extends Worker {

    public TrialPremiumWork(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        // A missing input defaults to 0, which matches no case; the work still reports success
        // without changing anything.
        final int whichPremium = this.getInputData().getInt("whichPremium", 0);
        final SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("PREFERENCE", 0);
        switch (whichPremium) {
            case 1: {
                // apply writes to disk asynchronously, but this process sees the new value in
                // memory at once.
                sharedPreferences.edit().putInt("trialTitleColor", 2).apply();
                ReminderHelpersKt.updateReminderKey(1);
                break;
            }
            case 2: {
                sharedPreferences.edit().putInt("trialSearch", 2).apply();
                ReminderHelpersKt.updateReminderKey(2);
                break;
            }
            case 3: {
                sharedPreferences.edit().putInt("trialCheckList1Widget", 2).apply();
                ReminderHelpersKt.updateReminderKey(3);
                // Cases 3 and 5 also post a main-thread task after 2000 ms; the worker has already
                // returned success by the time it runs.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionTask(this, 27), 2000L);
                break;
            }
            case 4: {
                sharedPreferences.edit().putInt("trialOneTapSnooze", 2).apply();
                ReminderHelpersKt.updateReminderKey(4);
                break;
            }
            case 5: {
                sharedPreferences.edit().putInt("trialWays2Widget", 2).apply();
                ReminderHelpersKt.updateReminderKey(5);
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 22), 2000L);
                break;
            }
            case 6: {
                sharedPreferences.edit().putInt("trialBulkEditAndClone", 2).apply();
                ReminderHelpersKt.updateReminderKey(6);
                break;
            }
            case 7: {
                sharedPreferences.edit().putInt("trialBulkDeleteForActive", 2).apply();
                ReminderHelpersKt.updateReminderKey(7);
                break;
            }
            case 8: {
                sharedPreferences.edit().putInt("trialTTSEarphone", 2).apply();
                // Besides the trial key, cases 8 and 9 set the related setting (ttsEarphone here,
                // darkMode below) back to 0.
                sharedPreferences.edit().putInt("ttsEarphone", 0).apply();
                ReminderHelpersKt.updateReminderKey(8);
                break;
            }
            case 9: {
                sharedPreferences.edit().putInt("trialDarkMode", 2).apply();
                sharedPreferences.edit().putInt("darkMode", 0).apply();
                ReminderHelpersKt.updateReminderKey(9);
                break;
            }
        }
        return new ListenableWorker.Result.Success();
    }
}
