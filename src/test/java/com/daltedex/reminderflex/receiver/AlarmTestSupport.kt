/*
 * Shared setup for the Robolectric receiver and widget tests: openStore puts a synchronous test
 * WorkManager in place and reloads the ObjectBox store, closeStore closes it, and saveReminder
 * writes a reminder through the same update call the app uses. Tests call openStore before each
 * test and closeStore after it. saveReminder reads the saved entity back so tests can derive alarm
 * and notice ids from its store id.
 */
package com.daltedex.reminderflex.receiver

import android.content.Context
import android.util.Log
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The store and WorkManager as the app has them at run time, and reminders saved the app's way. */
object AlarmTestSupport {
    /**
     * Read on each access, so it always follows the application Robolectric creates for the
     * current test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun openStore() {
        // SynchronousExecutor runs enqueued work on the calling thread, so work a receiver
        // enqueues has finished by the time the test reads its state.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).setExecutor(SynchronousExecutor()).build()
        )
        ObjectBox.reloadData(context)
    }

    fun closeStore() = ObjectBox.store.close()

    /**
     * Writes true under a fixed key in a fixed private preferences file; commit is synchronous, so
     * the value is stored before the receiver under test reads it.
     */
    fun setPro() = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).edit().putBoolean("bxepx53sder", true).commit()

    /** Saves a reminder due at [due] through ObjectBox.updateRemind (id 0 = new) and returns it. */
    fun saveReminder(title: String, due: LocalDateTime, alertType: Int = 0, repeat2: Int = 0, snooze: Int = 0, snzRpTime: Int = 0): Remind {
        // Example: due 2030-01-01 09:05 gives ymd "2030-01-01 Tue", hm "09:05" and datetime
        // 203001010905; Locale.US keeps the day name in English whatever the default locale is.
        val ymd = due.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        val hm = due.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US))
        ObjectBox.updateRemind(
            0L, title = title, memo = "memo of $title", ymd = ymd, hm = hm,
            datetime = due.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)).toLong(),
            onoffalarm = 1, snooze = snooze, repeat2 = repeat2, alertType = alertType, snzRpTime = snzRpTime,
            rep2Date = if (repeat2 != 0) "$ymd $hm" else "2111-11-11 Wed 11:11 OFF", indAlDur = 60,
        )
        // The store assigns the id, so the new row is found by title, and last takes the last
        // matching row when titles repeat.
        return ObjectBox.store.boxFor(Remind::class.java).all.last { it.title == title }
    }
}
