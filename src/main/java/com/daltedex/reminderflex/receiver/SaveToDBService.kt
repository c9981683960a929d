/*
 * Marks a reminder as handled in the ObjectBox store from a short-lived service and, when the
 * reminder is ticked done, also saves a history entry. onCreate takes a partial wake lock before
 * onStartCommand runs. onStartCommand puts the service in the foreground with a silent
 * notification, reads the remindId, snzRpTime and tickDone extras, updates the Remind through
 * ObjectBox.updateRemind and then stops itself. The wake lock is the state the two methods share:
 * it is released on a delay after a tick, at once on an exception, and otherwise by its own
 * timeout. generateTimestampId supplies the done timestamp.
 */
package com.daltedex.reminderflex.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import java.time.LocalDate
import java.time.LocalTime

class SaveToDBService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    /**
     * Set in onCreate, which the platform runs before any onStartCommand, so the lateinit reads
     * there find it initialised.
     */
    lateinit var wakeLock: PowerManager.WakeLock
    override fun onCreate() {
        super.onCreate()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag")
        // The 3000 ms timeout releases the lock by itself when no explicit release happens, so the
        // device stays awake for about three seconds at most on this lock.
        wakeLock.acquire(3000)
    }

    companion object {
        const val UNSET_VALUE = 0

        /**
         * Builds a 14-digit yyyyMMddHHmmss number from the ISO strings of the current date and
         * time; for example, a clock reading of 09:05:07 contributes 090507 after the eight date
         * digits. The date and the time come from separate now() calls.
         */
        fun generateTimestampId(): Long {
            val currentDate = LocalDate.now()
            val currentTime = LocalTime.now()
            val currentYear = currentDate.toString().substring(0,4)
            val currentMonth = currentDate.toString().substring(5,7)
            val currentDay = currentDate.toString().substring(8,10)
            val currentHour = currentTime.toString().substring(0,2)
            val currentMin = currentTime.toString().substring(3,5)
            // LocalTime.toString drops the seconds when they and the nanoseconds are zero (09:05
            // instead of 09:05:00), so the short case reads a fresh clock and pads one-digit
            // seconds with a zero to keep 14 digits.
            val currentSec: String =
                if (currentTime.toString().length < 8) {
                    val s = LocalTime.now().second.toString()
                    when(s.length) {
                        1 -> "0$s"
                        2 -> s
                        else -> (10..99).random().toString()
                    }
                } else {
                    currentTime.toString().substring(6,8)
                }
            return (currentYear + currentMonth + currentDay + currentHour + currentMin + currentSec).toLong()
        }
    }

    private lateinit var notificationManager: NotificationManager

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra falls back to 0; these values are null only when the intent itself is
        // null.
        val remindId: Long? = intent?.getLongExtra("remindId", 0)
        val snzRpTime: Int? = intent?.getIntExtra("snzRpTime", 0)
        val tickDone: Int? = intent?.getIntExtra("tickDone", 0)
        // A random id in 7000..7999 for the foreground notification, so separate starts usually
        // get different ids.
        val notificationId = (7000..7999).random()
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            "Snooze_stop_channel10",
            "Stop Snooze Service",
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.setSound(null,null)
        channel.enableVibration(false)
        channel.description = getString(R.string.stop_snooze_robot)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // Creating a channel whose id already exists is permitted, so this runs on every start;
        // the channel has no sound and no vibration.
        notificationManager.createNotificationChannel(channel)
        val drawable = ContextCompat.getDrawable(this, R.drawable.logo256) as BitmapDrawable?
        val bitmap = drawable?.bitmap
        // Tapping the notification opens MainActivity with rebooted set to 1; request code 0 means
        // every start shares and updates one PendingIntent.
        val intentt = Intent(this, MainActivity::class.java).putExtra("rebooted", 1)
        val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(
                this,
                0,
                intentt,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val builder = NotificationCompat.Builder(this, "Snooze_stop_channel10")
            .setSmallIcon(R.drawable.my_flex_notification1)
            .setContentTitle(getString(R.string.stop_snooze_robot))
            .setColor(resources.getColor(R.color.teal_700, null))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setSilent(true)
        try {
            builder.setLargeIcon(bitmap)
        } catch (e: Exception) {}
        // The service enters the foreground before any database work, and this also covers the
        // early return below.
        startForeground(notificationId, builder.build())
        try {
            // 0 is the default when the extra is absent, so there is no reminder to update.
            if (remindId == null || remindId == 0L) {
                stopSelf()
                return START_REDELIVER_INTENT
            }
            // If no Remind has this id, the property reads below throw, and control goes to the
            // catch, which releases the wake lock.
            val foundRemind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
            val foundTitle = foundRemind.title
            val foundMemo = foundRemind.memo
            val foundYmd = foundRemind.ymd
            val foundHm = foundRemind.hm
            var done = foundRemind.done
            var donedate = foundRemind.donedate
            val nh = foundRemind.noHistory
            val tcolor = foundRemind.titleColor
            val ncolor = foundRemind.noteColor
            // Only a tick changes done and donedate; otherwise the stored values are written back
            // unchanged.
            if (tickDone == 1) {
                donedate = generateTimestampId()
                done = 1
            }
            // Passes done, donedate, two zeros, snzRpTime from the intent and an empty string in
            // positional slots, so their order must match updateRemind's parameter list.
            ObjectBox.updateRemind(
                remindId, null, null, null, null, null, done, donedate, 0, 0,
                null, null, null, null, null, snzRpTime, null, null, null, null,
                null, null, null, null, null, null, null, null, "", null,
                null, null, null, null, null)
            if (tickDone == 1) {
                // A noHistory of 0 or null allows a history record; any other value skips it.
                if (nh == 0 || nh == null) {
                    val currentDate = LocalDate.now()
                    val currentTime = LocalTime.now()
                    val currentYear = currentDate.toString().substring(0, 4)
                    val currentMonth = currentDate.toString().substring(5, 7)
                    val currentDay = currentDate.toString().substring(8, 10)
                    val currentHour = currentTime.toString().substring(0, 2)
                    val currentMin = currentTime.toString().substring(3, 5)
                    // Same timestamp rule as generateTimestampId, written inline.
                    val currentSec: String =
                        if (currentTime.toString().length < 8) {
                            val s = LocalTime.now().second.toString()
                            when (s.length) {
                                1 -> "0$s"
                                2 -> s
                                else -> (10..99).random().toString()
                            }
                        } else {
                            currentTime.toString().substring(6, 8)
                        }
                    val longTimeId = (currentYear + currentMonth + currentDay + currentHour + currentMin + currentSec).toLong()
                    // Stores the reminder's scheduled date and time, joined by one space, next to
                    // the completion timestamp.
                    val savedString = "$foundYmd $foundHm"
                    ObjectBox.saveHistoryRecord(0L, remindId, foundTitle, foundMemo,
                        longTimeId, savedString, 0, 0L, tcolor, ncolor)
                }
                // The release is posted to the main looper 2 s later, so it still runs after
                // stopSelf below; paths that skip this rely on the 3 s timeout.
                Handler(Looper.getMainLooper()).postDelayed({
                    if (wakeLock.isHeld) { wakeLock.release() }
                }, 2000)
            }
        } catch (e: Exception) {
            e.toString()
            if (wakeLock.isHeld) { wakeLock.release() }
        }
        // Reached after a normal update and after a caught exception; START_REDELIVER_INTENT asks
        // the system to redeliver the last intent if the process dies while the service is still
        // started.
        stopSelf()
        return START_REDELIVER_INTENT
    }
}
