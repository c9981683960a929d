/*
 * Coroutine body that LoadingActivity launches on the IO dispatcher on launches after the first.
 * It reads two preference values, may cancel the unique work named reviewNewsWork, and then writes
 * a marker recording that it did so.
 */
package com.daltedex.reminderflex.activity;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.daltedex.reminderflex.activity.LoadingActivity$onCreate$6", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class ReviewWorkCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    // Both the check and the marker below use this same preferences file, so they stay consistent
    // with each other.
    public final SharedPreferences preferences;
    public final LoadingActivity activity;

    public ReviewWorkCleanup(SharedPreferences sharedPreferences, LoadingActivity loadingActivity, Continuation<? super ReviewWorkCleanup> continuation) {
        super(2, (Continuation) continuation);
        this.preferences = sharedPreferences;
        this.activity = loadingActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create copies the captured preferences and activity into a fresh instance for each run.
        return (Continuation<Unit>) (Continuation) new ReviewWorkCleanup(this.preferences, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewWorkCleanup) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SharedPreferences sharedPreferences = this.preferences;
        // A missing VersionCode defaults to 123, one above the limit, so an install without the
        // key is skipped; the 766 written on first run is skipped as well.
        int versionCode = sharedPreferences.getInt("VersionCode", 123);
        int cancelled = sharedPreferences.getInt("reviewWorkCancelled", 0);
        // The review work is cancelled only once, for version codes up to 122.
        if (versionCode > 122 || cancelled != 0) {
            return Unit.INSTANCE;
        }
        WorkManager workManager = WorkManager.getInstance(this.activity);
        // Cancels by unique name; when no work has that name, the call changes nothing.
        workManager.cancelUniqueWork("reviewNewsWork");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Once the marker is 1, the early return fires on every later launch.
        editor.putInt("reviewWorkCancelled", 1);
        editor.apply();
        return Unit.INSTANCE;
    }
}
