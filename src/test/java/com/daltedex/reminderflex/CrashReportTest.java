/*
 * Runs ObsDsetWork once with a start count of 3 and a dailySetTime the worker cannot read. It then
 * checks that a StringIndexOutOfBoundsException was logged under the FirebaseCrashlytics tag, so
 * the worker's failure ends up recorded instead of escaping.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltedex.reminderflex.receiver.ObsDsetWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A8: an exception the app catches is recorded through Crashlytics. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    @Test
    public void unreadableDailySetTimeIsRecorded() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                .putInt("timesObsDsetStarted", 3).putString("dailySetTime", "2024-05").apply();
        // get() blocks until the worker's result is ready, so the log entry exists before the
        // check.
        TestListenableWorkerBuilder.from(ctx, ObsDsetWork.class).build().startWork().get();
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream()
                .anyMatch(log -> log.throwable instanceof StringIndexOutOfBoundsException));
    }
}
