/*
 * Reacts to app-op mode changes. When a change is reported for this app's own package, it brings
 * the target activity's class back to the front. It then posts a short confirmation toast to the
 * main thread and removes itself from the stored AppOpsManager.
 */
package com.daltedex.reminderflex.model;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpsWatcher implements AppOpsManager.OnOpChangedListener {
    public final FragmentActivity activity;
    public final AppCompatActivity target;
    public final AppOpsManager appOps;

    public AppOpsWatcher(
            ReminderHelper helper,
            FragmentActivity activity,
            AppCompatActivity target,
            AppOpsManager appOps
    ) {
        this.activity = activity;
        this.target = target;
        this.appOps = appOps;
    }

    @Override
    public final void onOpChanged(String op, String packageName) {
        // The op name is not checked, so any op change for this package triggers the relaunch.
        // Changes for other packages are ignored.
        if (Intrinsics.areEqual(packageName, "com.daltedex.reminderflex")) {
            Class<? extends AppCompatActivity> cls = target.getClass();
            // With FLAG_ACTIVITY_CLEAR_TOP, a running instance of that class receives the intent
            // and the activities above it are finished, so no second copy is stacked on top.
            activity.startActivity(new Intent(activity, cls).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            new Handler(Looper.getMainLooper())
                    .post(new ResultRunnable(activity, 0));
            // Unregistering here makes the watcher act once. Without it, every later change for
            // the package would relaunch the activity again.
            appOps.stopWatchingMode(this);
        }
    }
}
