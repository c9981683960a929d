package com.daltedex.reminderflex.receiver;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.daltedex.reminderflex.model.ObjectBox;

import runtime.Intrinsics;

/**
 * Clears two values in the "d724dufr3Z" preferences, then resets user settings through ObjectBox.
 */
public final class WatchAdsProWork extends Worker {

    public WatchAdsProWork(final Context context, final WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        final SharedPreferences sharedPreferences = this.getApplicationContext().getSharedPreferences("d724dufr3Z", 0);
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                // The two writes use separate editors. Each apply changes the in-memory values at
                // once and writes to disk later.
                final SharedPreferences.Editor putBoolean = edit.putBoolean("trybx53sder", false);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        if (sharedPreferences != null) {
            final SharedPreferences.Editor edit2 = sharedPreferences.edit();
            if (edit2 != null) {
                final SharedPreferences.Editor putLong = edit2.putLong("tryDuration", 0L);
                if (putLong != null) {
                    putLong.apply();
                }
            }
        }
        // Throws if ObjectBox.INSTANCE is null, so resetLaunchMode then never runs.
        ObjectBox.INSTANCE.getClass();
        ObjectBox.resetLaunchMode();
        return new ListenableWorker.Result.Success();
    }
}
