/*
 * Entry screen that does startup bookkeeping, then forwards to another screen and finishes. It
 * saves the device language when none is stored and then branches on a first-run flag. On first
 * run it records defaults. Without a battery-optimisation exemption it goes to
 * FirstLaunchActivity; with one it starts a background setup coroutine and opens MainActivity.
 * Later runs launch ReviewWorkCleanup and open MainActivity, or open the settings screen when the
 * intent asks for it. When launchState is not 0, the screen resets it and calls finishAffinity.
 */
package com.daltedex.reminderflex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.receiver.NewsWork;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LoadingActivity extends AppCompatActivity {
    /**
     * Static, so its value is shared by every instance in the process. Any value other than 0
     * makes onCreate skip all startup work.
     */
    public static int launchState = 0;
    public final String logTag = "flextag LoadingActivity";

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        if (launchState == 0) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // getLanguage gives only the language code, such as "en" for a device set to English
            // in the United States, without the country.
            String language = Locale.getDefault().getLanguage();
            String savedLanguage = preferences.getString("lang", "");
            // The device language is saved only when none is stored or the stored value is blank;
            // an existing choice is kept.
            if (savedLanguage == null || StringsKt.isBlank(savedLanguage)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lang", language);
                editor.apply();
            }
            // Mode 0 is MODE_PRIVATE. This file is separate from the default preferences that hold
            // the language.
            SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", 0);
            // A missing key counts as a first run because the default is true. The flag is cleared
            // at once, so this branch runs only once unless the preferences are wiped.
            if (sharedPreferences.getBoolean("isFirstRun", true)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstRun", false);
                editor.apply();
                // Each value gets its own editor and apply. apply makes the change visible in
                // memory at once and writes it to disk asynchronously.
                SharedPreferences.Editor versionEditor = sharedPreferences.edit();
                // A fresh install records 766, which is above the limit of 122 that
                // ReviewWorkCleanup checks, so that cleanup never cancels work for this install.
                versionEditor.putInt("VersionCode", 766);
                versionEditor.apply();
                SharedPreferences.Editor excerptEditor = sharedPreferences.edit();
                excerptEditor.putInt("hideMemoExcerptForActive", 0);
                excerptEditor.apply();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                @DebugMetadata(c = "com.daltedex.reminderflex.activity.LoadingActivity$onCreate$5", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
                final class FirstRunSetup extends SuspendLambda implements Function2<Object, Object, Object> {
                    public FirstRunSetup(Continuation<? super FirstRunSetup> continuation) {
                        super(2, (Continuation) continuation);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                        return (Continuation<Unit>) (Continuation) new FirstRunSetup((Continuation) continuation);
                    }

                    @Override
                    public final Object invoke(Object value, Object continuation) {
                        // invoke builds a fresh instance through create and runs it with Unit.
                        return ((FirstRunSetup) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        // Rethrows when the coroutine was resumed with a failure, so the setup
                        // does not run.
                        ResultKt.throwOnFailure(result);
                        LoadingActivity activity = LoadingActivity.this;
                        // A failed token fetch is only logged and does not block the first run.
                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                Log.w(activity.logTag, "Fetching FCM registration token failed", task.getException());
                            }
                        });
                        ReminderHelpersKt.scheduleDailyReminders(activity);
                        WorkManager workManager = WorkManager.getInstance(activity);
                        // Periodic news work every 4 days, tagged with kind 5.
                        Class<NewsWork> workerClass = NewsWork.class;
                        TimeUnit unit = TimeUnit.DAYS;
                        // The first run is delayed by the 24-hour initial delay set below.
                        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, 4L, unit);
                        Pair[] pairs = new Pair[1];
                        Integer kind = new Integer(5);
                        pairs[0] = new Pair<>("kind", kind);
                        Data.Builder dataBuilder = new Data.Builder();
                        Pair pair = pairs[0];
                        String key = (String) pair.getFirst();
                        dataBuilder.put(key, pair.getSecond());
                        PeriodicWorkRequest request = builder.setInputData(dataBuilder.build()).setInitialDelay(24L, TimeUnit.HOURS).build();
                        // CANCEL_AND_REENQUEUE replaces any work already queued under this unique
                        // name, so a repeated first run leaves a single schedule that restarts
                        // with the new delay.
                        workManager.enqueueUniquePeriodicWork("prizeNewsWork", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request);
                        return Unit.INSTANCE;
                    }
                }
                // Not exempt from battery optimisation: the onboarding comes first, once (the flag
                // is already cleared); it does the same setup and opens MainActivity once exempt.
                if (!((PowerManager) getSystemService(POWER_SERVICE)).isIgnoringBatteryOptimizations(getPackageName())) {
                    startActivity(new Intent(this, FirstLaunchActivity.class));
                    finish();
                    return;
                }
                // The setup runs on the IO dispatcher inside the activity's lifecycle scope, off
                // the main thread.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FirstRunSetup(null));
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
            // On launches after the first, the review-work cleanup runs in the background while
            // navigation goes ahead.
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReviewWorkCleanup(sharedPreferences, this, null));
            Bundle extras = getIntent().getExtras();
            // str ends up null when the intent has no extras or no move_to_news string.
            if (extras == null || (str = extras.getString("move_to_news")) == null) {
                str = null;
            }
            // Only the exact value "yes" opens settings with goHowto 15, and the extra is then
            // removed from this intent.
            if (str == null || !str.equals("yes")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, SettingsActivity.class).putExtra("goHowto", 15));
                getIntent().removeExtra("move_to_news");
            }
            finish();
            return;
        }
        launchState = 0;
        finishAffinity();
    }
}
