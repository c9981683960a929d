package com.daltedex.reminderflex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.o_2;

import com.daltedex.reminderflex.model.ReminderHelpersKt;
import com.daltedex.reminderflex.receiver.NewsWork;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.j;
import com.google.firebase.messaging.FirebaseMessaging;

import g7.p_2;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import o2.b0_2;
import o2.y;

import o7.i_2;

import p2.w;

import p7.n0;

import t6.g_2;
import t6.s_2;

import z6.h_2;

public final class LoadingActivity extends i.d_2 {
    /**
     * Static, so it is shared by all instances. Any nonzero value makes the next onCreate reset it
     * to 0 and close the task.
     */
    public static int launchState = 0;
    public final String logTag = "flextag LoadingActivity";

    @Override
    public final void onCreate(Bundle bundle) {
        String str;
        super.onCreate(bundle);
        if (launchState == 0) {
            SharedPreferences preferences = p1.a_2.a(this);
            String language = Locale.getDefault().getLanguage();
            String savedLanguage = preferences.getString("lang", "");
            // The device language is saved only when none is stored or i_2.J accepts the stored
            // value; an existing choice is kept.
            if (savedLanguage == null || i_2.J(savedLanguage)) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lang", language);
                editor.apply();
            }
            SharedPreferences sharedPreferences = getSharedPreferences("PREFERENCE", 0);
            // A missing flag counts as a first run. The flag is cleared first, so later launches
            // take the other branch.
            if (sharedPreferences.getBoolean("isFirstRun", true)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("isFirstRun", false);
                editor.apply();
                SharedPreferences.Editor versionEditor = sharedPreferences.edit();
                // Storing 766 means ReviewWorkCleanup, which acts only on codes up to 122, never
                // cancels on a fresh install.
                versionEditor.putInt("VersionCode", 766);
                versionEditor.apply();
                SharedPreferences.Editor excerptEditor = sharedPreferences.edit();
                excerptEditor.putInt("hideMemoExcerptForActive", 0);
                excerptEditor.apply();
                o_2 scope = s5.d_2.f(this);
                w7.c_2 dispatcher = n0.a;
                @z6.e_2(c = "com.daltedex.reminderflex.activity.LoadingActivity$onCreate$5", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
                final class FirstRunSetup extends h_2 implements p_2 {
                    public FirstRunSetup(x6.d_2<? super FirstRunSetup> continuation) {
                        super(2, (x6.d_2) continuation);
                    }

                    @Override
                    public final x6.d_2<s_2> create(Object value, x6.d_2<?> continuation) {
                        return (x6.d_2<s_2>) (x6.d_2) new FirstRunSetup((x6.d_2) continuation);
                    }

                    @Override
                    public final Object invoke(Object value, Object continuation) {
                        return ((FirstRunSetup) (Object) create(value, (x6.d_2) continuation)).invokeSuspend(s_2.a);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        g_2.b(result);
                        LoadingActivity activity = LoadingActivity.this;
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new j(activity, 21));
                        ReminderHelpersKt.scheduleDailyReminders(activity);
                        w workManager = w.e(activity);
                        // Periodic news work every 4 days, tagged with kind 5.
                        Class<NewsWork> workerClass = NewsWork.class;
                        TimeUnit unit = TimeUnit.DAYS;
                        b0_2.a_2<y.a_2, y> builder = new y.a_2(workerClass, 4L, unit);
                        t6.e_2[] pairs = new t6.e_2[1];
                        Integer kind = new Integer(5);
                        pairs[0] = new t6.e_2<>("kind", kind);
                        androidx.work.b_2.a_2 dataBuilder = new androidx.work.b_2.a_2();
                        t6.e_2 pair = pairs[0];
                        String key = (String) pair.a;
                        dataBuilder.b(pair.b, key);
                        y request = builder.f(dataBuilder.a()).e(24L, TimeUnit.HOURS).a();
                        // CANCEL_AND_REENQUEUE replaces any earlier periodic request under the
                        // same unique name instead of adding a second one.
                        workManager.d("prizeNewsWork", o2.h_2.CANCEL_AND_REENQUEUE, request);
                        return s_2.a;
                    }
                }
                // MainActivity is started right after the setup block is handed off. The return
                // then skips the cleanup and extras handling below.
                p7.i_2.c(scope, w7.b_2.c, null, new FirstRunSetup(null), 2);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
            o_2 scope = s5.d_2.f(this);
            w7.c_2 dispatcher = n0.a;
            // Handed off on every later launch; ReviewWorkCleanup checks its own stored flags.
            p7.i_2.c(scope, w7.b_2.c, null, new ReviewWorkCleanup(sharedPreferences, this, null), 2);
            Bundle extras = getIntent().getExtras();
            // Missing extras and a missing key both leave str null, which opens MainActivity.
            if (extras == null || (str = extras.getString("move_to_news")) == null) {
                str = null;
            }
            if (str == null || !str.equals("yes")) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                startActivity(new Intent(this, SettingsActivity.class).putExtra("goHowto", 15));
                // Removing the extra keeps a reused intent from opening the settings screen again.
                getIntent().removeExtra("move_to_news");
            }
            finish();
            return;
        }
        launchState = 0;
        // A nonzero state finishes this activity and those below it in the task, after resetting
        // the state for the next launch.
        finishAffinity();
    }
}
