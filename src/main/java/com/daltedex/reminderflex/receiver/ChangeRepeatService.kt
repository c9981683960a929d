/*
 * Handles one tap on a reminder's done action as a started foreground service. It loads the Remind
 * named by the remindId extra and either moves a repeating reminder to its next date or turns it
 * off. A three-second partial wake lock and a silent notification on its own channel, shown
 * through startForeground, come before any database work. A reminder whose repeat date is the OFF
 * marker or blank, or whose next date is past its end day, goes through rescheduleReminder;
 * otherwise ReminderHelper computes the next dates and schedules the alarm, and the stored Remind
 * is updated. Every exit posts ActionTask 22 and stops the service.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.background.ActionTask
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class ChangeRepeatService: Service() {
    lateinit var notificationManager: NotificationManager
    lateinit var wakeLock: PowerManager.WakeLock
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wl = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flextag::wakeLockStart")
        // The 3_000 ms timeout releases the lock by itself; this class makes no explicit release
        // call.
        wl.acquire(3_000L)
        wakeLock = wl

        // A random id in 8000..8999 is drawn for each start, so notifications from separate starts
        // seldom share an id.
        val n = (8000..8999).random()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name: CharSequence = "Done process"
        val description = getString(R.string.tickingdone)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // This runs on every start with the same channel id; sound, vibration and lights are
        // turned off on the channel as well as in the builder.
        val channel = NotificationChannel("change_repeat_channel", name, importance)
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
        channel.description = description
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
        val bmp = ContextCompat.getDrawable(this, R.drawable.logo256) as BitmapDrawable?
        val bitmap = bmp?.bitmap
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "change_repeat_channel")
                .setSmallIcon(R.drawable.ic_history_d)
                .setContentTitle(getString(R.string.tickingdone))
                .setColor(resources.getColor(R.color.teal_700,null))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setSilent(true)
        try {
            builder.setLargeIcon(bitmap)
        } catch (_: Exception) {
        }
        val notification = builder.build()
        // Runs before the database work, so the service is in the foreground for the whole load
        // and update.
        startForeground(n, notification)

        // remindId is null only when the intent is null, and 0 when the extra is absent; both
        // cases skip straight to the final ActionTask and stopSelf.
        val remindId = intent?.getLongExtra("remindId",0L)
        val tickDone = intent?.getIntExtra("tickDone",0) ?: 0
        if(remindId!=null){
            if (remindId != 0L) {
                val finalReminder_id = remindId
                val tickDoneFinal = tickDone
                // If the store is closed, it is reloaded through ObjectBox.reloadData before any
                // box is taken from it.
                if (ObjectBox.store.isClosed) ObjectBox.reloadData(this)
                val userBox = ObjectBox.store.boxFor(Remind::class.java)
                // When no Remind exists for the id, the service ends early, with the same
                // ActionTask and stopSelf as the normal end.
                val user = userBox[finalReminder_id] ?: run {
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionTask(this,22), 2000)
                    stopSelf()
                    return START_REDELIVER_INTENT
                }
                val dt_title = user.title
                val dt_memo = user.memo
                val dtYmd = user.ymd
                var dtHm = user.hm
                val dt_onoffalarm = user.onoffalarm
                val dtRepeat2 = user.repeat2
                val dt_repeat2date = user.rep2Date
                val dt_prealarm = user.preAlarm
                val dt_only1 = user.only1
                val dt_snzRpTime = user.snzRpTime
                val dt_endDay = user.endDay
                val dt_comSoon = user.comSoon
                val dt_noHistory = user.noHistory
                val dtTitleColor = user.titleColor
                val dtNoteColor = user.noteColor
                val dtRemind = "$dtYmd $dtHm"
                val dt_multiRepDays = user.multiRepDays
                val dt_repEndDay = user.repEndDay
                val dt_rep2Num = user.rep2Num
                val dt_holiSkip = user.holiSkip
                // A null multiRepDays becomes an empty string; a null noHistory counts as 0, which
                // lets a history record be saved further down.
                val multiRepDaysIfNullEmpty = if (dt_multiRepDays == null) "" else dt_multiRepDays
                val noHistoryIfNullOFF = if (dt_noHistory == null) 0 else dt_noHistory
                // Only the first ten characters of ymd, the yyyy-MM-dd part, are joined with hm,
                // so dtTime must match yyyy-MM-dd HH:mm or the parse throws.
                val dtYmdShort = dtYmd.substring(0,10)
                val dtTime = "$dtYmdShort $dtHm"
                val referenceDate: LocalDateTime = LocalDateTime.parse(
                    dtTime,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
                )
                val dt_date = referenceDate.toLocalDate()
                val dt_time = referenceDate.toLocalTime()
                val whenTickedFirst = LocalDate.now()
                val whenTickedFirstTi = LocalTime.now()

                val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                // The literal 2111-11-11 Wed 11:11 OFF is exactly what rescheduleReminder writes
                // into the repeat date, so it marks a reminder with no further repeat; a blank
                // value is treated the same way.
                if (dt_repeat2date == "2111-11-11 Wed 11:11 OFF" || dt_repeat2date.isBlank()) {
                    rescheduleReminder(finalReminder_id,alarmManager,dt_prealarm,dt_snzRpTime,dt_comSoon,whenTickedFirst,whenTickedFirstTi)
                } else {
                    // Reads the same preference file and key that
                    // AcknowledgeWork.acknowledgeAndNotify sets to true after an acknowledged
                    // purchase; false is the default.
                    val dt_isProPurchased = getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
                        .getBoolean("bxepx53sder", false)
                    val result = ReminderHelper.computeNextDatesFromDb(
                        dt_endDay, dt_date, referenceDate, dt_time,
                        dt_repeat2date, dtRepeat2, dt_only1, dtHm,
                        multiRepDaysIfNullEmpty, dt_rep2Num, dt_holiSkip, dt_isProPurchased
                    )
                    // first is the next occurrence, and second is the occurrence after it; both
                    // are formatted with the repeat time and stored below.
                    val nextDate = result.first
                    val nextDate2nd = result.second
                    val dayOfWeekCurrentInMR1 = nextDate.dayOfWeek.value
                    val mrDate = nextDate.toString()
                    // Without a usable end day the limit is ten years past the next date, so the
                    // check below passes.
                    var endDate = nextDate.plusYears(10)
                    // Only a 14-character value is parsed, matching yyyy-MM-dd EEE with an English
                    // three-letter weekday such as Wed; any other length keeps the ten-year limit.
                    if (dt_repEndDay != null && dt_repEndDay.isBlank().not() && dt_repEndDay.length == 14)
                        endDate = LocalDate.parse(
                            dt_repEndDay,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)
                        )
                    // A next date equal to the end day still counts; only a next date after it
                    // turns the reminder off through rescheduleReminder.
                    if (nextDate.isAfter(endDate).not()) {
                        // In the form yyyy-MM-dd EEE HH:mm, characters 15 to 19 hold the time; for
                        // the OFF marker, substring(15, 20) gives 11:11.
                        val rep2Hm = dt_repeat2date.substring(15, 20)
                        val store_preDSta_postDSta =
                            ReminderHelper.formatDateWithWeekday(nextDate, 0, rep2Hm, "")
                        val store_potSklDSta =
                            ReminderHelper.formatDateWithWeekday(nextDate2nd, 0, rep2Hm, "")
                        // When onoffalarm is 2, no alarm is scheduled, but the dates still advance
                        // and a toast tells the user further down.
                        if (dt_onoffalarm != 2)
                            ReminderHelper.scheduleAlarm(
                                nextDate, this, finalReminder_id,
                                alarmManager, dt_prealarm, dt_snzRpTime,
                                rep2Hm, dt_comSoon, dtRepeat2
                            )
                        val mrDayW = when(dayOfWeekCurrentInMR1) {
                            1 -> "Mon"
                            2 -> "Tue"
                            3 -> "Wed"
                            4 -> "Thu"
                            5 -> "Fri"
                            6 -> "Sat"
                            7 -> "Sun"
                            else -> {""}
                        }
                        // Builds the new repeat date as yyyy-MM-dd EEE, using nextDate and its
                        // English weekday.
                        val dt_repeat2date2 = if (mrDayW == "") {
                            val localDate123 = LocalDate.parse(mrDate, DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
                            val dt__repeat2date2 = when(localDate123.dayOfWeek.value) {
                                1 -> "Mon"
                                2 -> "Tue"
                                3 -> "Wed"
                                4 -> "Thu"
                                5 -> "Fri"
                                6 -> "Sat"
                                7 -> "Sun"
                                else -> {""}
                            }
                            "$mrDate " + dt__repeat2date2
                        } else "$mrDate $mrDayW"
                        // When only1 is 1, the stored hm is replaced by the time taken from the
                        // repeat date; otherwise the reminder keeps its own hm.
                        if (dt_only1 == 1) {
                            dtHm = dt_repeat2date.substring(15, 20)
                        }

                        val year55 = dt_repeat2date2.substring(0, 4)
                        val month55 = dt_repeat2date2.substring(5, 7)
                        val day55 = dt_repeat2date2.substring(8, 10)
                        val hour55 = dtHm.substring(0, 2)
                        val minute55 = dtHm.substring(3, 5)
                        // Forms a twelve-digit yyyyMMddHHmm number, year first, so a later date
                        // and time always gives a larger value.
                        val combinedString55 =
                            "$year55$month55$day55$hour55$minute55"
                        // Writes the new repeat date, hm, numeric key and both formatted dates for
                        // this id; the other positions are passed as null, 0 or empty strings.
                        ObjectBox.updateRemind(
                            finalReminder_id, null, null, dt_repeat2date2, dtHm, combinedString55.toLong(),
                            null, null, null, null, null, store_preDSta_postDSta, null, null, 0,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, "",
                            null, null, null, null, store_potSklDSta, ""
                        )
                    } else {
                        rescheduleReminder(finalReminder_id,alarmManager,dt_prealarm,dt_snzRpTime,dt_comSoon,whenTickedFirst,whenTickedFirstTi)
                    }
                    // A history record is saved only when the service was started with tickDone 1
                    // and noHistory is 0. Its id is the tap time from buildIdFromDateTime, and it
                    // records the reminder's date and time as they were before this update.
                    if(tickDoneFinal == 1 && noHistoryIfNullOFF == 0) ObjectBox.saveHistoryRecord(
                        0, remindId, dt_title, dt_memo,
                        buildIdFromDateTime(whenTickedFirst, whenTickedFirstTi), dtRemind, 0,
                        0L, dtTitleColor, dtNoteColor
                    )
                    if(dt_onoffalarm == 2) Toast.makeText(this,R.string.alarm_is_off,Toast.LENGTH_LONG).show()
                }
            }
        }
        // Matches the early exit: ActionTask 22 on the main thread two seconds later, then
        // stopSelf. START_REDELIVER_INTENT asks the system to restart the service with the same
        // intent if its process is killed before it stops.
        Handler(Looper.getMainLooper()).postDelayed(
            ActionTask(this,22), 2000)
        stopSelf()
        return START_REDELIVER_INTENT
    }

    /**
     * Turns a reminder off. It first cancels its alarms through ReminderHelper, then writes 1, the
     * tap time as a yyyyMMddHHmmss id and zeros into the fields before the repeat date, and writes
     * the OFF marker that onStartCommand checks for.
     */
    private fun rescheduleReminder(finalReminderId: Long, alarmManager: AlarmManager, prealarm: Int, snzTime: Int, comSoon: String, date: LocalDate, time: LocalTime) {
        ReminderHelper.cancelAlarms(
            this, finalReminderId, alarmManager, prealarm,
            snzTime, 0, comSoon
        )
        val dateTimeId = buildIdFromDateTime(date, time)
        ObjectBox.updateRemind(
            finalReminderId, null, null, null, null, null, 1, dateTimeId, 0, null, 0,
            "2111-11-11 Wed 11:11 OFF", null, null, null, null, null, comSoon,
            null, null, null, null, null, null, null, null, null, "", "",
            null, null, null, null, null, null
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Builds a 14-digit yyyyMMddHHmmss number from the ISO strings of the date and time.
         * LocalTime.toString leaves out seconds when both they and the nanoseconds are zero
         * (07:30), so a string shorter than 8 characters takes the current second instead,
         * zero-padded, with 5 becoming 05; 07:30:05.123 gives 05 directly.
         */
        fun buildIdFromDateTime(whenTickedFirst: LocalDate, whenTickedFirstTi: LocalTime): Long {
            val y = whenTickedFirst.toString();val t = whenTickedFirstTi.toString()
            val year = y.substring(0, 4);val month = y.substring(5, 7)
            val day = y.substring(8, 10)
            val hour = t.substring(0, 2);val minute = t.substring(3, 5)
            val second = if(t.length < 8 ) { val sec = LocalTime.now().second.toString()
                when(sec.length) {1 -> "0$sec"; 2 -> sec ; else -> {(10..99).random().toString()}} }
            else t.substring(6, 8)
            return "$year$month$day$hour$minute$second".toLong()
        }
    }
}
