package com.daltedex.reminderflex.activity;

import android.content.SharedPreferences;

import g7.p_2;

import p2.w;

import t6.g_2;
import t6.s_2;

import x6.d_2;

import z6.e_2;
import z6.h_2;

@e_2(c = "com.daltedex.reminderflex.activity.LoadingActivity$onCreate$6", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class ReviewWorkCleanup extends h_2 implements p_2 {
    public final SharedPreferences preferences;
    public final LoadingActivity activity;

    public ReviewWorkCleanup(SharedPreferences sharedPreferences, LoadingActivity loadingActivity, d_2<? super ReviewWorkCleanup> continuation) {
        super(2, (d_2) continuation);
        this.preferences = sharedPreferences;
        this.activity = loadingActivity;
    }

    @Override
    public final d_2<s_2> create(Object obj, d_2<?> continuation) {
        return (d_2<s_2>) (d_2) new ReviewWorkCleanup(this.preferences, this.activity, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReviewWorkCleanup) (Object) create(obj, (d_2) obj2)).invokeSuspend(s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        g_2.b(obj);
        SharedPreferences sharedPreferences = this.preferences;
        // The default 123 exceeds 122, so a missing version code never triggers the cancel.
        int versionCode = sharedPreferences.getInt("VersionCode", 123);
        int cancelled = sharedPreferences.getInt("reviewWorkCancelled", 0);
        // The review work is cancelled only once, for version codes up to 122.
        if (versionCode > 122 || cancelled != 0) {
            return s_2.a;
        }
        w workManager = w.e(this.activity);
        workManager.c("reviewNewsWork");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The flag is written after the cancel request. If the process stops between the two, the
        // next launch cancels again.
        editor.putInt("reviewWorkCancelled", 1);
        editor.apply();
        return s_2.a;
    }
}
