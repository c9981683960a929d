/*
 * Restores the app's ObjectBox database from a backup chosen by the user, as a background
 * WorkManager job. doWork reads every unfinished reminder and cancels its pending broadcasts
 * through rescheduleAlarms. It then closes the store, copies the content at the input URI over the
 * database file and reloads. After that it starts ResetAllAlarmsService, refreshes two widgets and
 * relaunches a screen. The order matters because the request codes come from reminder data in the
 * old database, so they must be cancelled before that file is replaced.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.daltedex.reminderflex.widget.Ways2Widget
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * A synchronous Worker, so doWork runs on WorkManager's background thread and the Result it
 * returns is the job's final state; it expects the backup URI as a string under the input key
 * "fUriStr".
 */
class RestoreLocalWork(context: Context, params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Cancels the pending broadcasts of a reminder: RepeatReceiver under the reminder id,
     * AlarmReceiver under id * 10000 + 1.., id * 10000 and id * 10000 + 100,
     * and SoonReceiver under id * 10000 + 201.., one per entry of [comSoon].
     */
    fun rescheduleAlarms(
        snzRpTime0: Int,
        remindID: Long,
        comSoon: String?,
    ) {
        // All codes are Int arithmetic on the truncated id; for example, id 7 gives base 70000,
        // end code 70100 and soon codes from 70201.
        val remindId = remindID.toInt()
        val alarmID = remindId * 10000
        val alarmID2 = alarmID + 100
        var alarmID3 = alarmID + 200
        val alarmManager =
            applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val snoozeIntent =
            Intent(applicationContext, RepeatReceiver::class.java)
        // A PendingIntent matches an existing one by request code and by an intent that
        // filterEquals, comparing component, action, data and categories but not extras, so these
        // bare intents reach alarms scheduled with the same code and receiver.
        var pendingIntent: PendingIntent? =
            PendingIntent.getBroadcast(
                applicationContext,
                remindId,
                snoozeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
        if (pendingIntent != null) {
            pendingIntent.cancel()
            alarmManager.cancel(pendingIntent)
        }

        // With snzRpTime0 = 3 the do-while cancels codes 70001 to 70004 for id 7, four in all,
        // because i0 is compared only after being incremented; zero or negative values skip the
        // loop.
        if ((snzRpTime0 > 0) && (snzRpTime0 >= 0)) {
            var alarmID1 = alarmID
            var i0 = -1
            do {
                val intent =
                    Intent(applicationContext, AlarmReceiver::class.java)
                i0++
                alarmID1++
                pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        alarmID1,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                    )
                if (pendingIntent != null) {
                    pendingIntent.cancel()
                    alarmManager.cancel(pendingIntent)
                }
                val i1: Int = snzRpTime0
            } while (i0 != i1)
        }

        val alarmIntent0 =
            Intent(applicationContext, AlarmReceiver::class.java)
        pendingIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                alarmID,
                alarmIntent0,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
        if (pendingIntent != null) {
            pendingIntent.cancel()
            alarmManager.cancel(pendingIntent)
        }

        val alarmIntent1 =
            Intent(applicationContext, AlarmReceiver::class.java)
        pendingIntent =
            PendingIntent.getBroadcast(
                applicationContext,
                alarmID2,
                alarmIntent1,
                PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
            )
        if (pendingIntent != null) {
            pendingIntent.cancel()
            alarmManager.cancel(pendingIntent)
        }

        // A null or empty comSoon cancels no SoonReceiver codes.
        if ((comSoon != null) && (comSoon != "")) {
            var preWeeks = comSoon
            // Day-based entries are converted to minutes before splitting
            if (preWeeks.contains(",")) {
                // Tracing "7,1,30": "7," gives "10080.1,30", then "1," gives "10080.1440.30",
                // which splits into three entries cancelled under codes base + 201 to base + 203.
                preWeeks = comSoon.replace("7,", "10080.")
                preWeeks = preWeeks.replace("5,", "7200.")
                preWeeks = preWeeks.replace("3,", "4320.")
                preWeeks = preWeeks.replace("2,", "2880.")
                preWeeks = preWeeks.replace("1,", "1440.")
                preWeeks = preWeeks.replace(",", ".")
            }
            val consoonMinutes = preWeeks.split(".")
            // Empty pieces, such as one from a trailing dot, are skipped without using up a
            // request code.
            for (item in consoonMinutes) if (item.isNotEmpty()) {
                val comSoonMinutes = item
                alarmID3 += 1
                val intent =
                    Intent(applicationContext, SoonReceiver::class.java)
                pendingIntent =
                    PendingIntent.getBroadcast(
                        applicationContext,
                        alarmID3,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
                    )
                if (pendingIntent != null) {
                    pendingIntent.cancel()
                    alarmManager.cancel(pendingIntent)
                }
            }
        }
    }

    override fun doWork(): Result {
        // This file is written directly, so the store is closed before the copy starts.
        val dbFile = File(applicationContext.filesDir, "objectbox/objectbox/data.mdb")
        val uriString = inputData.getString("fUriStr")
        val backUri = Uri.parse(uriString)

        try {
            val remindBox = ObjectBox.store.boxFor(Remind::class.java)
            // Reminders with done equal to 0, sorted by datetime with no order flags, which means
            // ascending.
            val remind: MutableList<Remind> =
                remindBox.query()
                    .equal(RemindEntityInfo.doneProperty, 0L)
                    .order(RemindEntityInfo.datetimeProperty, 0)
                    .build().find()
            if (remind.isNotEmpty()) {
                for (r in remind) rescheduleAlarms(r.snzRpTime, r.id, r.comSoon)
            }
            // The store is closed only after the alarms are cancelled, because the cancel step
            // still reads reminders from it.
            if (ObjectBox.store != null) ObjectBox.store.close()

            // Overwrite the database file with the selected backup
            val inputStream: InputStream =
                applicationContext.contentResolver.openInputStream(backUri)
                    ?: throw IOException("No input stream for backup")
            // Opening the file truncates it, so it is opened only once there is an input stream.
            val outputStream: OutputStream = FileOutputStream(dbFile)
            // Nested use closes both streams even when read or write throws, closing the output
            // first.
            inputStream.use { outputStream.use {
                val buffer = ByteArray(8 * 1024)
                var read: Int
                // read returns -1 at end of stream, which ends the copy; each pass writes only the
                // bytes actually read into the 8 KiB buffer.
                while (((inputStream.read(buffer)
                        .also { read = it }) >= 0)
                ) {
                    outputStream.write(buffer, 0, read)
                }
            } }
            // Runs after both streams are closed, so the reload sees the complete copied file.
            ObjectBox.reloadData(applicationContext)

            // The "restore" extra set to 1 marks this start as a successful restore; the failure
            // path starts the same service without it.
            val resetService =
                Intent(applicationContext, ResetAllAlarmsService::class.java)
                    .putExtra("restore", 1)
            applicationContext.startForegroundService(resetService)

            // Worker code runs off the main thread, so the Toast is posted to the main Looper.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.restore_success),
                        Toast.LENGTH_LONG
                    ).show()
                },
                0
            )

            // The key "result" with value 1 is readable by anyone observing this work's output.
            val out = Data.Builder()
                .putInt("result", 1)
                .build()

            CheckList1Widget.sendUpdateBroadcast(applicationContext)
            Ways2Widget.sendUpdateBroadcast(applicationContext)

            // The autoBackupL value of the User with id 1, read from the reloaded store, chooses
            // which screen opens next.
            val userRestore =
                (ObjectBox.store.boxFor(User::class.java)
                    .get(1) as User).autoBackupL

            if (userRestore != 0L) {
                val launchIntent =
                    Intent(
                        applicationContext,
                        SettingsActivity::class.java
                    )
                        .putExtra("goHowto", 4)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK,
                // and FLAG_ACTIVITY_CLEAR_TASK finishes the app's existing task so no screen is
                // left from before the restore.
                applicationContext.startActivity(launchIntent)
            } else {
                val launchIntent =
                    Intent(applicationContext, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                applicationContext.startActivity(launchIntent)
            }
            return Result.success(out)
        } catch (e: IOException) {
            // Only an IOException reaches here, including the one thrown when the resolver gives
            // no input stream.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    Toast.makeText(
                        applicationContext,
                        applicationContext.getString(R.string.restore_failure),
                        Toast.LENGTH_LONG
                    ).show()
                },
                10
            )

            val resetService =
                Intent(applicationContext, ResetAllAlarmsService::class.java)
            applicationContext.startForegroundService(resetService)

            // The store may already have been closed before the failure, so it is reloaded here as
            // well.
            ObjectBox.reloadData(applicationContext)
            return Result.failure()
        }
    }
}
