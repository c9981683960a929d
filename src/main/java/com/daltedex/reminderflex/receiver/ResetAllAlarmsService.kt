/*
 * Rebuilds the AlarmManager alarms of every active reminder in a one-shot service, then runs data
 * upkeep chosen by the start extras "update", "reboot", "restore" and "repair". onStartCommand
 * goes foreground, loads the User record and the active Remind rows, and for each reminder calls
 * cancelAlarms and then scheduleReminderAlarms. scheduleReminderAlarms sets the pre alarm, the
 * soon alarms and the RepeatReceiver alarm itself, and hands the main and snooze alarms to
 * scheduleRepeatAlarms. Every request code comes from the reminder id times 10000, so cancelAlarms
 * and the schedulers must keep the same offsets: +0 for a single main alarm, +1 upward for a
 * main-plus-snooze series, +100 for the pre alarm, +201 upward for soon alarms, and the bare id
 * for the repeat check. Any branch that falls back to an inexact alarm sets inexactFallback, which
 * onStartCommand reads once at the end.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.HistoryEntityInfo
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.PubHoli
import com.daltedex.reminderflex.model.PubHoliEntityInfo
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.RestoreHelper
import com.daltedex.reminderflex.model.rescheduleAllReminders
import com.daltedex.reminderflex.model.User
import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.objectbox.query.QueryBuilder

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResetAllAlarmsService : Service() {

    /**
     * Returning null means the service can only be started with an Intent, never bound.
     */
    override fun onBind(i: Intent?): IBinder? {
        return null
    }

    /**
     * Assigned at the top of onStartCommand; showNotification reads it, so calling
     * showNotification before that assignment would throw because the lateinit property is still
     * unset.
     */
    lateinit var notificationManager: NotificationManager

    // set to 1 when an exact alarm had to fall back to an inexact one
    var inexactFallback = 0

    /**
     * Removes every alarm that scheduleReminderAlarms may have registered for one reminder by
     * rebuilding PendingIntents with the same receiver class and request code. Extras are not part
     * of PendingIntent matching, so bare Intents are enough. For reminder id 7 it targets 7
     * (repeat check), 70000 (single main alarm), 70001 upward (main plus snoozes), 70100 (pre
     * alarm), and 70201 upward or 70300 upward for soon alarms. soonlist only supplies the count
     * of soon alarms; its values are never read.
     */
    fun cancelAlarms(baseIdLong: Long, am: AlarmManager, preAlarm: Int, snzRpTime: Int, soonlist: java.util.ArrayList<String>?) {
        // The Long id is truncated to Int, just as scheduleReminderAlarms does, so both sides
        // derive identical request codes.
        val baseId = baseIdLong.toInt()
        val alarmId1 = (baseId * 10000)
        val alarmId2 = ((baseId * 10000) + 100)
        var alarmIdMin = ((baseId * 10000) + 200)
        // cancel the repeat alarm
        val restartIntent = Intent(this, RepeatReceiver::class.java)
        // The RepeatReceiver alarm is registered under the bare reminder id, not the ×10000 id, so
        // this request code must stay baseId to match the one used in scheduleReminderAlarms.
        val pIntent = PendingIntent.getBroadcast(this, baseId, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (pIntent != null) {
            pIntent.cancel()
            am.cancel(pIntent)
        }
        // cancel the repeated main alarms
        if (snzRpTime > 0) {
            // Increment before use, so for snzRpTime 3 the loop covers 70001 through 70004 for
            // reminder 7. That is snzRpTime + 1 ids, the same range scheduleRepeatAlarms fills
            // when interval is not zero.
            var alarmId3 = alarmId1
            for (index in 0..snzRpTime) {
                alarmId3++
                val alarmIntent = Intent(this, AlarmReceiver::class.java)
                val repeatPIntent = PendingIntent.getBroadcast(this, alarmId3, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                if (repeatPIntent != null) {
                    repeatPIntent.cancel()
                    am.cancel(repeatPIntent)
                }
            }
        }
        val alarmIntent1 = Intent(this, AlarmReceiver::class.java)
        // alarmId1 itself is the id that scheduleRepeatAlarms uses for the single alarm when the
        // reminder has no snooze interval.
        val pIntent1 = PendingIntent.getBroadcast(this, alarmId1, alarmIntent1, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        if (pIntent1 != null) {
            pIntent1.cancel()
            am.cancel(pIntent1)
        }
        // A pre alarm exists only when preAlarm is not NONE, and it always sits at +100.
        if (preAlarm != NONE) {
            val alarmIntent2 = Intent(this, AlarmReceiver::class.java)
            val p2Intent = PendingIntent.getBroadcast(this, alarmId2, alarmIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (p2Intent != null) {
                p2Intent.cancel()
                am.cancel(p2Intent)
            }
        }
        val history_prefsU = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val upUI = history_prefsU.getInt("update182", 0)
        // versions before 182 spaced the soon alarm ids by 100
        if (history_prefsU.getInt("VersionCode", 182) < 182 && upUI == 0) {
            if (soonlist != null) {
                for (minStr in soonlist) {
                    alarmIdMin += 100
                    val soonIntent = Intent(this, SoonReceiver::class.java)
                    val soonPIntent = PendingIntent.getBroadcast(this, alarmIdMin, soonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    if (soonPIntent != null) {
                        soonPIntent.cancel()
                        am.cancel(soonPIntent)
                    }
                }
            }
        } else {
            if (soonlist != null) {
                for (minStr in soonlist) {
                    // One step per list entry, matching the += 1 numbering in
                    // scheduleReminderAlarms; for reminder 7 with two entries this gives 70201 and
                    // 70202.
                    alarmIdMin += 1
                    val soonIntent = Intent(this, SoonReceiver::class.java)
                    val soonPIntent = PendingIntent.getBroadcast(this, alarmIdMin, soonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    if (soonPIntent != null) {
                        soonPIntent.cancel()
                        am.cancel(soonPIntent)
                    }
                }
            }
        }
    }

    /**
     * Posts a plain notification on "repair_channel1" and uses alarmId as the notification id, so
     * a later call with the same id replaces the earlier one. justifyAuto 1 picks the logo256
     * image as the large icon, and any other value picks the alarm clock image.
     */
    fun showNotification(pendingIntent: android.app.PendingIntent, title: String?, memo: String?, alarmId: Int, justifyAuto: Int) {

        val drawable = ContextCompat.getDrawable(this, if (justifyAuto == 1) R.drawable.logo256 else R.drawable.alarmclockforlarge2) as BitmapDrawable?
        val largeIcon = drawable?.bitmap

        val builder = NotificationCompat.Builder(this, "repair_channel1")
            .setSmallIcon(R.drawable.alarmclockforstatus)
            .setContentTitle(title)
            .setContentText(memo)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setColor(resources.getColor(R.color.teal_700, null))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true) // cancellable even if no action
            .setDefaults(NotificationCompat.DEFAULT_ALL)
        // If setting the large icon throws, the exception is swallowed and the notification is
        // still built and posted without it.
        try {
            builder.setLargeIcon(largeIcon)
        } catch (e: Exception) {
        }
        notificationManager.notify(alarmId, builder.build())
    }

    /**
     * Schedules the AlarmReceiver alarms for a reminder's main time. With a snooze interval it
     * sets a series of alarms spaced interval minutes apart; without one it sets a single alarm at
     * alarmId, optionally moved to nextDateTime. scheduleFlag gates everything, and the first two
     * branches may lower it. rebootTime and rebootDecide are the oldest trigger times still
     * accepted in the reboot case and the single-alarm case. showIntent is the activity shown for
     * setAlarmClock entries.
     */
    fun scheduleRepeatAlarms(am: AlarmManager, baseId: Int, title: String?, memo: String?, alType: Int?, cRepeat2: Int?, baseIdLong: Long?, snzRpTime: Int,
                             bmode: Int?, interval: Int, alDur: Int?, alVol: Int?, alTone: String?, ymd: String?, hm: String?, reboot: Int?, useAlarmClock: Int?, rebootTime: Long,
                             clockForRepeats: Int?, showIntent: PendingIntent, calendar: Calendar, alarmId: Int, nowTime: Long, scheduleFlag: Int, only1: Int?, rebootDecide: Long,
                             nextDateTime: String?, doneTime: String?, cSoon: String?) {
        var scheduleOn = scheduleFlag
        // interval is the snooze spacing in minutes; zero means one alarm only, handled in the
        // else branch.
        if (interval != 0) {
            try {
                val localDateTimeNow = LocalDateTime.now()
                val localDateNow = localDateTimeNow.toLocalDate()
                val mainDateTime = LocalDateTime.parse(ymd + " " + hm, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                val mainDate = mainDateTime.toLocalDate()
                // Applies only when the main time is earlier today and doneTime has the
                // 16-character "yyyy-MM-dd HH:mm" form. A doneTime at or after the main time turns
                // scheduling off for the whole series. A parse failure is ignored and leaves
                // scheduleOn as passed in.
                if (mainDateTime.isBefore(localDateTimeNow) && mainDate.isEqual(localDateNow) && doneTime != null && doneTime.length == 16) {
                    val doneDateTime = LocalDateTime.parse(doneTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))
                    // already done today: don't schedule again
                    if (doneDateTime.isEqual(mainDateTime) || doneDateTime.isAfter(mainDateTime)) {
                        scheduleOn = 0
                    }
                }
            } catch (e: Exception) {
            }

            // one alarm every [interval] minutes, [snzRpTime] times
            var repeatId = baseId
            // With interval 5 and snzRpTime 3, first2 takes 0, 5, 10 and 15. That gives four
            // alarms at +0, +5, +10 and +15 minutes with ids baseId+1 through baseId+4, which is
            // the range cancelAlarms clears.
            for (first2 in 0..(interval * snzRpTime) step interval) {
                repeatId++
                val intent = Intent(this, AlarmReceiver::class.java)
                intent.putExtra("ntitle", title)
                intent.putExtra("memo", memo)
                intent.putExtra("alarmId", repeatId)
                intent.putExtra("alertType", alType)
                intent.putExtra("cRepeat2", cRepeat2)
                intent.putExtra("baseIdlong", baseIdLong)
                intent.putExtra("snzRpTime", snzRpTime)
                intent.putExtra("vibe", bmode)
                intent.putExtra("alDur", alDur)
                intent.putExtra("alVol", alVol)
                intent.putExtra("alTone", alTone)
                intent.putExtra("ymd", ymd)
                intent.putExtra("hm", hm)
                intent.putExtra("only1", only1)
                intent.putExtra("cSoon", cSoon)
                val pIntent2 = PendingIntent.getBroadcast(this, repeatId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // first2 is in minutes, so 60000 * first2 converts it to milliseconds; with first2
                // 10 the alarm falls 600000 ms after the main time.
                val time2 = calendar.timeInMillis + 60000 * first2
                // Because baseId is a multiple of 10000, last4 equals the loop position plus one
                // for series shorter than 100. So 1 marks the main alarm at +0 minutes and higher
                // values mark the snoozes.
                val last4 = repeatId % 100

                // After a reboot, series with at least 3-minute spacing accept trigger times up to
                // 4 minutes in the past (rebootTime is now minus 240000 ms). AlarmManager delivers
                // a past trigger time at once, so alarms missed during startup still ring.
                if (reboot!! == 1 && interval >= 3) {
                    if (time2 > rebootTime && scheduleOn == 1) {
                        // Only the main alarm follows the per-type useAlarmClock choice. Snoozes
                        // use setAlarmClock only when clockForRepeats is 1, and every other case
                        // uses setExactAndAllowWhileIdle.
                        if (last4 == 1 && useAlarmClock!! == 1) {
                            // From API 31 (S), exact alarms depend on canScheduleExactAlarms. When
                            // it is false, plain set() is used and inexactFallback is raised.
                            // Below S the exact call is made directly. The same pattern repeats in
                            // every branch of this file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                                } else {
                                    am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                                    inexactFallback = 1
                                }
                            } else {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                            }
                        } else if (last4 != 1 && clockForRepeats != null && clockForRepeats == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                                } else {
                                    am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                                    inexactFallback = 1
                                }
                            } else {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                                inexactFallback = 1
                            }
                        } else {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                        }
                    }
                } else if (time2 > nowTime - 1205L && scheduleOn == 1) {
                    if (last4 == 1 && useAlarmClock!! == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                                inexactFallback = 1
                            }
                        } else {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                        }
                    } else if (last4 != 1 && clockForRepeats != null && clockForRepeats == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                                inexactFallback = 1
                            }
                        } else {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(time2, showIntent), pIntent2)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (am.canScheduleExactAlarms()) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                            inexactFallback = 1
                        }
                    } else {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time2, pIntent2)
                    }
                }
            }
        }
        else {
            // isReNotified is 0 when a nextDateTime is stored and 1 otherwise, so the "isReNotify"
            // extra below (isReNotified xor 1) is 1 exactly when a nextDateTime is present.
            val isReNotified = if (nextDateTime != null && !nextDateTime.isBlank()) {
                0
            } else {
                1
            }
            val nextIntent = Intent(this, AlarmReceiver::class.java)
            nextIntent.putExtra("ntitle", title)
            nextIntent.putExtra("memo", memo)
            nextIntent.putExtra("alarmId", alarmId)
            nextIntent.putExtra("alertType", alType)
            nextIntent.putExtra("cRepeat2", cRepeat2)
            nextIntent.putExtra("baseIdlong", baseIdLong)
            nextIntent.putExtra("vibe", bmode)
            nextIntent.putExtra("alDur", alDur)
            nextIntent.putExtra("alVol", alVol)
            nextIntent.putExtra("alTone", alTone)
            nextIntent.putExtra("ymd", ymd)
            nextIntent.putExtra("hm", hm)
            nextIntent.putExtra("only1", only1)
            nextIntent.putExtra("isReNotify", isReNotified xor 1)
            nextIntent.putExtra("cSoon", cSoon)
            // Request code alarmId (the ×10000 id) is the single-alarm id that cancelAlarms clears
            // as alarmId1.
            val nextPIntent = PendingIntent.getBroadcast(this, alarmId, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // "yyyy-MM-dd HH:mm:ss" of the next notification, if any
            var norTest: Calendar? = null
            // Only a 19-character "yyyy-MM-dd HH:mm:ss" string is parsed, by fixed substring
            // positions. A non-blank string of any other length leaves norTest null, so the main
            // calendar time is used instead.
            if (nextDateTime != null && !nextDateTime.isBlank() && nextDateTime.length == 19) {
                val norymd = nextDateTime.substring(0, 4).toInt()
                val norymd11 = nextDateTime.substring(5, 7).toInt()
                val norymd22 = nextDateTime.substring(8, 10).toInt()
                val norhm1 = nextDateTime.substring(11, 13).toInt()
                val norhm2 = nextDateTime.substring(14, 16).toInt()
                val norhm3 = nextDateTime.substring(17, 19).toInt()
                // A random 1–999 ms offset is added here, as it is for the main calendar; fields
                // not set, such as the time zone, come from the current time.
                val millisecondDef = (1..999).random()
                norTest = Calendar.getInstance()
                norTest.timeInMillis = System.currentTimeMillis()
                norTest.set(Calendar.YEAR, norymd)
                norTest.set(Calendar.MONTH, norymd11 - 1)
                norTest.set(Calendar.DAY_OF_MONTH, norymd22)
                norTest.set(Calendar.HOUR_OF_DAY, norhm1)
                norTest.set(Calendar.MINUTE, norhm2)
                norTest.set(Calendar.SECOND, norhm3)
                norTest.set(Calendar.MILLISECOND, millisecondDef)
            }

            var time = calendar.timeInMillis
            if (norTest != null && nextDateTime != null && !nextDateTime.isBlank()) {
                time = norTest.timeInMillis
            }

            // A stored nextDateTime is scheduled even if it lies in the past. Without one, the
            // main time must be later than rebootDecide. scheduleOn must be 1 in both cases.
            if ((nextDateTime != null && !nextDateTime.isBlank() || calendar.timeInMillis > rebootDecide) && scheduleOn == 1) {
                // useAlarmClock 0 takes the exact-while-idle path; each path returns right after
                // setting its alarm, so only one alarm is ever set here.
                if (useAlarmClock!! == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (am.canScheduleExactAlarms()) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, nextPIntent)
                            return
                        }
                        am.set(AlarmManager.RTC_WAKEUP, time, nextPIntent)
                        inexactFallback = 1
                        return
                    }
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, nextPIntent)
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (am.canScheduleExactAlarms()) {
                        am.setAlarmClock(AlarmManager.AlarmClockInfo(time, showIntent), nextPIntent)
                        return
                    }
                    am.set(AlarmManager.RTC_WAKEUP, time, nextPIntent)
                    inexactFallback = 1
                    return
                }
                am.setAlarmClock(AlarmManager.AlarmClockInfo(time, showIntent), nextPIntent)
            }
        }
    }

    /**
     * Registers every alarm for one reminder: the main and snooze series through
     * scheduleRepeatAlarms, the pre alarm, the soon alarms and, for repeating reminders, the
     * RepeatReceiver alarm, which also stores the next date. Alarms are set only inside a window
     * reaching 8 days ahead. ymd must match "yyyy-MM-dd EEE" and hm "HH:mm", because both are read
     * by fixed positions.
     */
    fun scheduleReminderAlarms(baseIdLong: Long, title: String, memo: String, ymd: String, hm: String, interval: Int, preAlarm: Int, cRepeat2: Int,
                               nextYmd: String, alType: Int, snzRpTime: Int, am: AlarmManager, reboot: Int, timeSpan: String?, soonTimes: String?,
                               bmode: Int?, sorted: java.util.ArrayList<String>?, alDur: Int?, alVol: Int?, alTone: String?, ttsInAdv: Int?, only1: Int?,
                               clockForType0: Int?, clockForType2: Int?, clockForType1: Int?, clockForRepeats: Int?, clockForSoon: Int?,
                               repeatRule: String?, dateFrom: String?, nextDateTime: String?, customRep: Int?, doneTime: String?, onlyOnce: Int?, repeatOption: String?)
    {
        // whether the main alarm of this alert type uses setAlarmClock
        val useAlarmClock = when (alType) {
            // alType 0, 1 and 2 each read their own clock flag; any other alert type never uses
            // setAlarmClock for the main alarm.
            0 -> if (clockForType0 == 1) 1 else 0
            1 -> if (clockForType1 == 1) 1 else 0
            2 -> if (clockForType2 == 1) 1 else 0
            else -> 0
        }
        // Only dates strictly before today + 8 count as inside the scheduling window, so the main
        // alarm is set up to 7 days ahead.
        val limitDate = LocalDate.now().plusDays(8)
        val mainReminderYmdDate = LocalDate.parse(ymd, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        // the earliest soon alarm moves the schedule window earlier
        val after11: LocalDate
        val preAlarmFlag: Int
        if (soonTimes != null && soonTimes != "") {
            // Only the number before the first "." is read, as minutes. It maps to whole days
            // (2880 gives 2, 20160 gives 14, anything unlisted gives 1), and after11 is that many
            // days before the main date.
            val timaData: Int = soonTimes.substring(0, soonTimes.indexOf(".")).toInt()
            val tAlarmMinusDays: Long = when (timaData) {
                2880 -> 2L
                4320 -> 3L
                5760 -> 4L
                7200 -> 5L
                10080 -> 7L
                20160 -> 14L
                else -> 1L
            }
            after11 = mainReminderYmdDate.minusDays(tAlarmMinusDays)
            preAlarmFlag = 1
        } else {
            preAlarmFlag = 0
            after11 = mainReminderYmdDate
        }

        // For example, a main date 10 days ahead gives scheduleFlag 0. With a first soon value of
        // 20160, after11 falls 4 days before today, so preScheduleFlag is 1 and the soon alarms
        // are still set while the main alarm waits.
        var scheduleFlag = if (mainReminderYmdDate.isBefore(limitDate)) 1 else 0
        val preScheduleFlag = if (preAlarmFlag == 1 && after11.isBefore(limitDate)) 1 else 0

        // Substring positions assume "yyyy-MM-dd" at the start of ymd and "HH:mm" in hm; the
        // weekday part of ymd is ignored here.
        val yearsForCal = ymd.substring(0, 4).toInt()
        val monthsForCal = ymd.substring(5, 7).toInt()
        val dateForCal = ymd.substring(8, 10).toInt()
        val hoursForCal = hm.substring(0, 2).toInt()
        val minutesForCal = hm.substring(3, 5).toInt()
        // The same random millisecond value is reused later for the repeat-check calendar.
        val millisecondForCal = (1..999).random()

        val baseId = baseIdLong.toInt()
        // For reminder id 7 these give 70000 for main alarms, 70200 as the base before soon ids
        // are incremented, and 70100 for the pre alarm.
        val alarmId1 = (baseId * 10000)
        var alarmIdMin = (baseId * 10000 + 200)
        val alarmIdPre = (baseId * 10000 + 100)
        // The Long passed on in the "baseIdlong" extras is the Int-truncated id, not the original
        // Long.
        val truncatedBaseId = baseId.toLong()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.YEAR, yearsForCal)
        calendar.set(Calendar.MONTH, monthsForCal - 1)
        calendar.set(Calendar.DAY_OF_MONTH, dateForCal)
        calendar.set(Calendar.HOUR_OF_DAY, hoursForCal)
        calendar.set(Calendar.MINUTE, minutesForCal)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, millisecondForCal)

        val now = System.currentTimeMillis()
        val rebootDecideCal2 = System.currentTimeMillis() - 240000 // 4 minutes
        // rebootDecide is the oldest trigger time accepted for pre, soon and single alarms: 1005
        // ms ago normally, 4 minutes ago after a reboot.
        val rebootDecide = if (reboot == 0) now - 1005L else rebootDecideCal2

        // This activity PendingIntent (request code 2) is the show intent attached to every
        // setAlarmClock entry set from here.
        val openAppPIntent = PendingIntent.getActivity(this, 2, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // The main alarm is passed both as the base id for the series and as the single-alarm id,
        // so the series numbering starts at alarmId1 + 1.
        scheduleRepeatAlarms(am, alarmId1, title, memo, alType, cRepeat2, truncatedBaseId, snzRpTime, bmode, interval, alDur, alVol, alTone, ymd, hm, reboot,
                useAlarmClock, rebootDecideCal2, clockForRepeats, openAppPIntent, calendar, alarmId1, now, scheduleFlag, only1, rebootDecide, nextDateTime, doneTime, soonTimes)

        if (preAlarm != NONE) {
            val preStr = when (preAlarm) {
                5 -> {
                    getString(R.string.in5m)
                }
                10 -> {
                    getString(R.string.in10m)
                }
                15 -> {
                    getString(R.string.in15m)
                }
                30 -> {
                    getString(R.string.in30m)
                }
                60 -> {
                    getString(R.string.in1h)
                }
                120 -> {
                    getString(R.string.in2h)
                }
                else -> {
                    getString(R.string.comingsoon)
                }
            }
            val alarmIntent3 = Intent(this, AlarmReceiver::class.java)
            // The pre alarm swaps fields: its title is the lead-time text such as the 15-minute
            // string, and the reminder title becomes its memo.
            alarmIntent3.putExtra("ntitle", preStr)
            alarmIntent3.putExtra("memo", title)
            alarmIntent3.putExtra("alarmId", alarmIdPre)
            alarmIntent3.putExtra("alertType", alType)
            alarmIntent3.putExtra("cRepeat2", cRepeat2)
            alarmIntent3.putExtra("baseIdlong", truncatedBaseId)
            alarmIntent3.putExtra("vibe", bmode)
            alarmIntent3.putExtra("preAlarm", preAlarm)
            alarmIntent3.putExtra("alDur", alDur)
            alarmIntent3.putExtra("alVol", alVol)
            alarmIntent3.putExtra("alTone", alTone)

            val pIntent2 = PendingIntent.getBroadcast(this, alarmIdPre, alarmIntent3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // preAlarm is in minutes; preAlarm 15 sets the trigger 900000 ms before the main time.
            val time3 = calendar.timeInMillis - (preAlarm * 60000)

            // The pre alarm follows scheduleFlag, not preScheduleFlag, so it is set only when the
            // main date itself is inside the window.
            if (time3 > rebootDecide && scheduleFlag == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time3, pIntent2)
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, time3, pIntent2)
                        inexactFallback = 1
                    }
                } else {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time3, pIntent2)
                }
            }
        }

        if (sorted != null) {
            sorted.toString()
            for (minStr in sorted) {
                // Soon ids start at +201 and rise by one per entry, matching the new numbering in
                // cancelAlarms; with entries "1440" and "60", reminder 7 gets 70201 and 70202.
                alarmIdMin += 1
                val minInt = minStr.toInt()
                val soonIntent = Intent(this, SoonReceiver::class.java)
                soonIntent.putExtra("ntitle", title)
                soonIntent.putExtra("csMin", minInt)
                soonIntent.putExtra("alarmId", alarmIdMin)
                soonIntent.putExtra("alertType", alType)
                soonIntent.putExtra("ttsInAdv", ttsInAdv)
                val soonIntent2 = PendingIntent.getBroadcast(this, alarmIdMin, soonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // Each entry is minutes before the main time; "1440" triggers 86400000 ms earlier.
                val timeMin = calendar.timeInMillis - minInt * 60000

                // Soon alarms follow preScheduleFlag and rebootDecide; clockForSoon 1 makes them
                // setAlarmClock entries that show openAppPIntent.
                if (timeMin > rebootDecide && preScheduleFlag == 1) {
                    if (clockForSoon == null || clockForSoon != 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMin, soonIntent2)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, timeMin, soonIntent2)
                                inexactFallback = 1
                            }
                        } else {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMin, soonIntent2)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (am.canScheduleExactAlarms()) {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(timeMin, openAppPIntent), soonIntent2)
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, timeMin, soonIntent2)
                            inexactFallback = 1
                        }
                    } else {
                        am.setAlarmClock(AlarmManager.AlarmClockInfo(timeMin, openAppPIntent), soonIntent2)
                    }
                }
            }
        }

        // The rest applies only to repeating reminders, where cRepeat2 is not NONE.
        if (cRepeat2 != NONE) {
            // This stored boolean is only read here and passed through to computeNextDateStrings.
            val bToRegister = getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)
            val pA = ReminderHelper.computeNextDateStrings(cRepeat2, nextYmd, timeSpan, ymd, hm, repeatRule!!, customRep, doneTime, interval, onlyOnce, bToRegister, only1, repeatOption)
            // computeNextDateStrings returns a pair: first is the next date string, read below as
            // "yyyy-MM-dd EEE HH:mm", and second is a value stored with it unchanged.
            var futureYMD = pA.first
            val lvEIn = pA.second

            // When dateFrom is a 14-character "yyyy-MM-dd EEE" date earlier than the computed next
            // date, the series is set again with cRepeat2 100. The same request codes replace the
            // alarms set above with new extras, the stored next date stays nextYmd, and
            // scheduleFlag 0 keeps the RepeatReceiver alarm from being set.
            if (dateFrom != null && !dateFrom.isBlank() && dateFrom.length == 14) {
                val currTriggerYMD = futureYMD.substring(0, 14)
                val pYMD = LocalDate.parse(dateFrom, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
                val cYMD = LocalDate.parse(currTriggerYMD, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
                if (pYMD.isBefore(cYMD)) {
                    scheduleRepeatAlarms(am, alarmId1, title, memo, alType, 100, truncatedBaseId, snzRpTime, bmode, interval, alDur, alVol, alTone, ymd, hm, reboot,
                        useAlarmClock, rebootDecideCal2, clockForRepeats, openAppPIntent, calendar, alarmId1, now, scheduleFlag, only1, rebootDecide, nextDateTime, doneTime, soonTimes)

                    futureYMD = nextYmd
                    scheduleFlag = 0
                }
            }

            // The next date is written back even when scheduleFlag is 0, so the stored value
            // reflects this run either way.
            ObjectBox.updateRemindRepeat(baseIdLong, futureYMD, null, null, lvEIn)

            // Positions 15–16 and 18–19 hold the hour and minute of the next occurrence.
            val fymd = futureYMD.substring(0, 4).toInt()
            val fymd11 = futureYMD.substring(5, 7).toInt()
            val fymd22 = futureYMD.substring(8, 10).toInt()
            val fhm1 = futureYMD.substring(15, 17).toInt()
            val fhm22 = futureYMD.substring(18, 20).toInt()
            // minutes of the earliest soon alarm that matters for this repeat type
            val cB = when (cRepeat2) {
                // For these repeat types only the first entry under 720 minutes (12 hours) counts.
                // Type 3 allows up to 5760, types 10 and 21 up to 10100, the listed longer types
                // take the first entry whatever its size, and any other type ignores soon alarms.
                // Entries are taken in list order, not by size.
                1, 2, 12, 13, 14, 15, 16, 20, 32 -> {
                    sorted?.firstOrNull { it.toInt() < 720 }?.toInt() ?: 0
                }
                3 -> {
                    sorted?.firstOrNull { it.toInt() < 5760 }?.toInt() ?: 0
                }
                4, 5, 6, 7, 8, 9, 17, 18, 19, 33, 34, 35 -> {
                    if (sorted != null && !sorted.isEmpty()) sorted.first().toInt() else 0
                }
                10, 21 -> {
                    sorted?.firstOrNull { it.toInt() < 10100 }?.toInt() ?: 0
                }
                else -> {
                    0
                }
            }
            // cBMin is the larger of the pre-alarm lead and the chosen soon lead, plus 5 minutes.
            val cBMin = preAlarm.coerceAtLeast(cB) + 5

            // the repeat alarm goes off 5 minutes before the earliest alarm of the next occurrence
            val futureCal = Calendar.getInstance()
            futureCal.timeInMillis = System.currentTimeMillis()
            futureCal.set(Calendar.YEAR, fymd)
            futureCal.set(Calendar.MONTH, fymd11 - 1)
            futureCal.set(Calendar.DAY_OF_MONTH, fymd22)
            futureCal.set(Calendar.HOUR_OF_DAY, fhm1)
            // Calendar is lenient by default, so a negative minute rolls back through hours and
            // days. A next occurrence at 09:00 with cBMin 65 sets minute -65, which gives 07:55.
            futureCal.set(Calendar.MINUTE, fhm22 - cBMin)
            futureCal.set(Calendar.SECOND, 0)
            futureCal.set(Calendar.MILLISECOND, millisecondForCal)

            val repeatIntent = Intent(this, RepeatReceiver::class.java)
            repeatIntent.putExtra("baseIdlong", baseIdLong)
            repeatIntent.putExtra("reboot", reboot)

            // Request code baseId, the reminder id without ×10000, is what cancelAlarms uses for
            // the RepeatReceiver alarm.
            val pIntent = PendingIntent.getBroadcast(this, baseId, repeatIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val date = futureCal.timeInMillis
            // The repeat check is set only when the main date is inside the window and the
            // dateFrom case above did not clear the flag.
            if (scheduleFlag == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pIntent)
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, date, pIntent)
                        inexactFallback = 1
                    }
                } else {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, date, pIntent)
                }
            }
        }
    }

    /**
     * Runs the whole rebuild on each start. In order, it goes foreground, optionally migrates
     * soon-time strings, cancels and reschedules every active reminder, sets up backups, marks
     * update182, and after a reboot posts missed notifications. It then runs restore, repair and
     * holiday upkeep, drops the foreground state after 2 s and stops itself.
     * START_REDELIVER_INTENT asks the system to restart with the same Intent if the process is
     * killed before stopSelf.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a null Intent every extra is null; the checks below treat null like "not 1", and
        // batsu falls back to an empty string.
        val noPopup = intent?.getIntExtra("noPopup", 0)
        val restore2 = intent?.getIntExtra("update", 0)
        var reboot = intent?.getIntExtra("reboot", 0)
        val restore = intent?.getIntExtra("restore", 0)
        val repair = intent?.getIntExtra("repair", 0)
        val batsu = intent?.getStringExtra("batsu") ?: ""

        // The "update" extra sets reboot to 1, so the reboot scheduling window and the
        // missed-notification pass below also run after an update.
        if (restore2 == 1) {
            // an update is handled like a reboot
            reboot = 1
        }

        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Without noPopup 1 a high-importance channel "repair_channel2" is used; with noPopup 1 a
        // default-importance "repair_channel1" is used. Both have sound, vibration and lights
        // turned off.
        if (noPopup == null || noPopup != 1) {
            val channel = NotificationChannel(
                "repair_channel2",
                getString(R.string.repair_robot),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(null, null)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.description = getString(R.string.repair_robot2)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        } else {
            val channel = NotificationChannel(
                "repair_channel1",
                getString(R.string.repair_robot),
                NotificationManager.IMPORTANCE_DEFAULT)
            channel.setSound(null, null)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.description = getString(R.string.repair_robot2)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        val drawable = ContextCompat.getDrawable(this, R.drawable.logo256) as BitmapDrawable?
        val bitmap = drawable?.bitmap

        val pIntent = PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alNotification: NotificationCompat.Builder
        if (noPopup == null || noPopup != 1) {
            alNotification = NotificationCompat.Builder(this, "repair_channel2")
                .setSmallIcon(R.drawable.alarmclockforstatus)
                .setContentTitle("Repairing all alarms")
                .setContentText("Repairing. Please wait..")
                .setColor(resources.getColor(R.color.teal_700, null))
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(null)
                .setVibrate(null)
                .setAutoCancel(true)                                // cancellable even if no action
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            try {
                alNotification.setLargeIcon(bitmap)
            } catch (e: Exception) {
            }
        } else {
            alNotification = NotificationCompat.Builder(this, "repair_channel1")
                .setSmallIcon(R.drawable.alarmclockforstatus)
                .setContentTitle("Repairing all alarms")
                .setContentText("Repairing your Reminders..")
                .setColor(resources.getColor(R.color.teal_700, null))
                .setContentIntent(pIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setSilent(true)
                .setAutoCancel(true)                                // cancellable even if no action
            try {
                alNotification.setLargeIcon(bitmap)
            } catch (e: Exception) {
            }
        }
        // The service enters the foreground with notification id 69888 before any database work;
        // stopForeground near the end removes that notification.
        startForeground(69888, alNotification.build())

        // A closed store is reopened first, because every later step reads ObjectBox.
        if (ObjectBox.store.isClosed) ObjectBox.reloadData(this)
        val boxU = ObjectBox.store.boxFor(User::class.java)
        // The settings record is expected at id 1; the cast to User assumes it exists.
        val userU = boxU.get(1L) as User
        val userAlDur = userU.userRingLength
        val userBmode = userU.vibe

        // appVersion is read from defSnTime and compared below with 245 and 447; null means no
        // value was stored.
        val appVersion = userU.defSnTime
        val clockForType0 = userU.spmNotify
        val clockForType2 = userU.spmTTS
        val clockForType1 = userU.spmAlarm
        val clockForRepeats = userU.spmSnooze
        val clockForSoon = userU.spmAdv

        val history_prefsU = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val upUI = history_prefsU.getInt("update182", 0)
        val vcE = history_prefsU.getInt("VersionCode", 182)
        // Rewrites stored soon strings from the "days," format into "minutes." once: when
        // VersionCode is below 182 and update182 is 0, or on a restore whose data has no
        // appVersion.
        if ((vcE < 182 && upUI == 0) || (restore == 1 && appVersion == null)) {
            // convert the old "days," format of soon times into minutes
            val mainRemindStrListAny = ObjectBox.store.boxFor(Remind::class.java).query().contains(RemindEntityInfo.comSoonProperty, ",", QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
            val mainRemindStrListU = mainRemindStrListAny.find()
            if (mainRemindStrListU.isNotEmpty()) {
                for (remindMemberU in mainRemindStrListU) {
                    val alarmIdRemindU = remindMemberU.id
                    val rTimesFin2 = remindMemberU.comSoon
                    if (rTimesFin2 != null) {
                        var minStr = rTimesFin2
                        // The order of replacements matters only for the original "n," tokens,
                        // since the inserted "minutes." text contains no commas. For example
                        // "1,7," becomes "1,10080." and then "1440.10080.".
                        minStr = minStr.replace("7,", "10080.")
                        minStr = minStr.replace("5,", "7200.")
                        minStr = minStr.replace("3,", "4320.")
                        minStr = minStr.replace("2,", "2880.")
                        minStr = minStr.replace("1,", "1440.")
                        minStr = minStr.replace(",", ".")
                        ObjectBox.updateRemindNote(alarmIdRemindU, minStr)
                    }
                }
            }
            mainRemindStrListAny.close()
        }

        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val box = ObjectBox.store.boxFor(Remind::class.java)
        val remindQueryBuilder = box.query()
        // Only reminders not done (done 0) with their alarm on (onoffalarm 1) are rescheduled, in
        // datetime order.
        remindQueryBuilder.equal(RemindEntityInfo.doneProperty, 0L)
        remindQueryBuilder.equal(RemindEntityInfo.onoffalarmProperty, 1L)
        remindQueryBuilder.order(RemindEntityInfo.datetimeProperty)
        val mainRemindQuery = remindQueryBuilder.build()
        val mainRemindList = mainRemindQuery.find()
        if (mainRemindList.isEmpty()) {
            mainRemindList.toString()
            // stopSelf does not return, so with no active reminders the method still runs all the
            // upkeep steps below.
            stopSelf()
        } else {
            for (mainReminder in mainRemindList) {
                val idLong = mainReminder.id
                val rpXtitle = mainReminder.title
                val memo = mainReminder.memo
                val ymd = mainReminder.ymd
                val hm = mainReminder.hm
                val interval = mainReminder.snooze
                val cRepeat2 = mainReminder.repeat2
                val preAlarm = mainReminder.preAlarm
                val alType = mainReminder.alertType
                val snzRpTime = mainReminder.snzRpTime
                val timeSpanY = mainReminder.endDay
                var rTimesFin2 = mainReminder.comSoon
                var alDurNum9 = mainReminder.indAlDur
                var alVolNum9 = mainReminder.indAlVol
                var alToneStr9 = mainReminder.indAlTone
                val ttsInAdv = mainReminder.ttsInAdv
                val only1 = mainReminder.only1
                val dateFrom = mainReminder.repEndDay
                val customRep = mainReminder.rep2Num
                var repeatRule = mainReminder.multiRepDays
                val doneTime = mainReminder.stopSnNoti
                val onlyOnce = mainReminder.holiSkip
                val onceNextYmd = mainReminder.r2dOriForSkip
                val repeatOption = mainReminder.oriOnly1
                // a one-time jump replaces the next date
                val nextYMD = if (onlyOnce != null && onlyOnce == 1 && onceNextYmd != null && !onceNextYmd.isBlank()) {
                    onceNextYmd
                } else {
                    mainReminder.rep2Date
                }
                if (repeatRule == null) repeatRule = ""

                val nextDateTime = mainReminder.reNotifyDT

                // Per-reminder settings fall back to global ones: a duration of null or 0 uses the
                // user's ring length, a volume of null or 9999 uses the stored
                // "ringVolevenSilent", and a blank tone uses "userRingtone" (default "empty").
                if (alDurNum9 == null || alDurNum9 == 0) {
                    alDurNum9 = userAlDur
                }
                if (alVolNum9 == null || alVolNum9 == 9999) {
                    alVolNum9 = history_prefsU.getInt("ringVolevenSilent", 9999)
                }
                if (alToneStr9 == null || alToneStr9.isBlank()) {
                    alToneStr9 = history_prefsU.getString("userRingtone", "empty")
                }

                val rTimesFinP: ArrayList<String>?
                if (rTimesFin2 != null && rTimesFin2 != "") {
                    if (rTimesFin2.contains(",")) {
                        // convert old format into new one
                        rTimesFin2 = rTimesFin2.replace("7,", "10080.")
                        rTimesFin2 = rTimesFin2.replace("5,", "7200.")
                        rTimesFin2 = rTimesFin2.replace("3,", "4320.")
                        rTimesFin2 = rTimesFin2.replace("2,", "2880.")
                        rTimesFin2 = rTimesFin2.replace("1,", "1440.")
                        rTimesFin2 = rTimesFin2.replace(",", ".")
                    }
                    // The soon string is split on "." with empty parts dropped, so "1440.60."
                    // becomes the list "1440" and "60". That list drives both cancelling and
                    // scheduling the soon alarms.
                    rTimesFinP = rTimesFin2.split(".").filterTo(ArrayList()) { it.isNotEmpty() }
                } else {
                    rTimesFinP = null
                }

                // Cancelling first clears any alarm whose id scheme or count differs from what the
                // new settings produce, such as old 100-spaced soon ids, before
                // scheduleReminderAlarms sets the current ones.
                cancelAlarms(idLong, alarmManager, preAlarm, snzRpTime, rTimesFinP)
                scheduleReminderAlarms(idLong, rpXtitle, memo, ymd, hm, interval, preAlarm, cRepeat2, nextYMD, alType, snzRpTime, alarmManager, reboot!!,
                    timeSpanY, rTimesFin2, userBmode, rTimesFinP, alDurNum9, alVolNum9, alToneStr9, ttsInAdv, only1, clockForType0, clockForType2,
                    clockForType1, clockForRepeats, clockForSoon, repeatRule, dateFrom, nextDateTime, customRep, doneTime, onlyOnce, repeatOption)
            }
        }

        // local backup worker: 1..99 are days between backups
        val backupSetting = userU.backupVer.toLong()
        // backupDays is used only when the setting is between 1 and 99. Then a periodic local
        // backup every backupDays days is queued with KEEP, which leaves an existing
        // "backupLocalAuto" work unchanged. Any other non-zero setting after a restore resets auto
        // backup.
        val backupDays = if (backupSetting >= 100L) backupSetting - 100L else backupSetting
        if (backupSetting != 0L && backupSetting <= 99L) {
            val backupRequest = PeriodicWorkRequest.Builder(BackupLocalWork::class.java, backupDays, TimeUnit.DAYS)
                .setInputData(workDataOf("autoL" to 1))
                .build()
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("backupLocalAuto", ExistingPeriodicWorkPolicy.KEEP, backupRequest)
        } else if (backupSetting != 0L && restore != null && restore == 1) {
            ObjectBox.resetAutoBackup()
        }

        // update182 is written only here, after the scheduling loop, so cancelAlarms used the old
        // soon id spacing throughout this run.
        if (upUI == 0) {
            history_prefsU.edit().putInt("update182", 1).apply()
        }
        mainRemindQuery.close()

        // Only on reboot (or update): reminders due earlier today get a notification, then soon
        // notifications listed in "reviveInAdv" for today's reminders are posted again.
        if (reboot != null && reboot == 1) {
            // notify the reminders of today that passed while the phone was off
            val localDateTimeNow = LocalDateTime.now()
            val localDateNow = LocalDate.now()
            // This query also includes reminders whose alarm is off; the status != 2 check below
            // is the only onoffalarm filter here.
            val rebootQueryBuilder = ObjectBox.store.boxFor(Remind::class.java).query()
            rebootQueryBuilder.equal(RemindEntityInfo.doneProperty, 0L)
            rebootQueryBuilder.order(RemindEntityInfo.datetimeProperty)
            val rebootQuery = rebootQueryBuilder.build()
            val rebootList = rebootQuery.find()
            if (rebootList.isNotEmpty()) {
                for (remind in rebootList) {
                    val remindId = remind.id
                    val remindTitle = remind.title
                    val remindMemo = remind.memo
                    val remindYmd = remind.ymd
                    val remindHm = remind.hm
                    val status = remind.onoffalarm
                    val mainDateTime = LocalDateTime.parse(remindYmd + " " + remindHm, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                    val mainDate = mainDateTime.toLocalDate()
                    if (mainDateTime.isBefore(localDateTimeNow) && mainDate.isEqual(localDateNow) && status != 2) {
                        // The notification id is the reminder's main alarm id (id × 10000), so a
                        // second notification with the same id replaces the first.
                        showNotification(pIntent, remindTitle, remindMemo, remindId.toInt() * 10000, 0)
                    }
                }
            }
            rebootQuery.close()

            // entries are "<alarmId>-<minutes>"
            val reviveInAdv = history_prefsU.getString("reviveInAdv", "")
            // Entries are comma-separated. For "70201-60", alarmIdStr is "70201" and the reminder
            // id is 7 after dropping the last four digits. The notification then uses id 70201
            // with the 1-hour text.
            if (reviveInAdv != null && reviveInAdv != "") {
                val reviveList = reviveInAdv.split(",").filterTo(ArrayList()) { it.isNotEmpty() }
                for (revive in reviveList) {
                    val dashIndex = revive.indexOf("-")
                    val alarmIdStr = revive.substring(0, dashIndex)
                    val minutesStr = revive.substring(dashIndex + 1)
                    val idStr = alarmIdStr.substring(0, alarmIdStr.length - 4)
                    val reviveId = idStr.toLong()
                    val remind = ObjectBox.store.boxFor(Remind::class.java).get(reviveId)
                    // A missing reminder or an unparsable date throws inside this try; the
                    // exception is sent to Crashlytics and the loop continues with the next entry.
                    try {
                        val status = remind.onoffalarm
                        if (LocalDateTime.parse(remind.ymd + " " + remind.hm,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)).toLocalDate()
                                .isEqual(localDateNow) && status != 2) {
                            val minutes = minutesStr.toInt()
                            val soonAlarmId = alarmIdStr.toInt()
                            // Minute values map to the same lead-time strings as the soon options;
                            // any unlisted value shows the generic "coming soon" text.
                            val soonStr = when (minutes) {
                                5 -> getString(R.string.in5m)
                                10 -> getString(R.string.in10m)
                                15 -> getString(R.string.in15m)
                                30 -> getString(R.string.in30m)
                                60 -> getString(R.string.in1h)
                                120 -> getString(R.string.in2h)
                                180 -> getString(R.string.in3h)
                                360 -> getString(R.string.in6h)
                                720 -> getString(R.string.in12h)
                                1440 -> getString(R.string.daysto1d)
                                2880 -> getString(R.string.daysto2d)
                                4320 -> getString(R.string.daysto3d)
                                5760 -> getString(R.string.daysto4d)
                                7200 -> getString(R.string.daysto5d)
                                10080 -> getString(R.string.daysto1w)
                                20160 -> getString(R.string.daysto2w)
                                else -> getString(R.string.comingsoon)
                            }
                            showNotification(pIntent, soonStr, remind.title, soonAlarmId, 0)
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

            // After an update, one more notification with id 999 and the logo icon (justifyAuto 1)
            // reports that the update is complete.
            if (restore2 != null && restore2 == 1) {
                val updateTitle = getString(R.string.update_comp1)
                val updateText = getString(R.string.rebooted2)
                showNotification(pIntent, updateTitle, updateText, 999, 1)
            }
        }

        // Restored data without an appVersion, or with one below 245, is rescheduled through
        // rescheduleAllReminders in addition to the loop above.
        if (restore == 1 && appVersion == null || restore == 1 && appVersion != null && appVersion < 245) {
            rescheduleAllReminders()
        }

        val up447 = history_prefsU.getInt("update447", 0)
        // The style fill runs after an update from VersionCode below 447 if update447 is still 0,
        // on every repair, or on a restore of data without an appVersion or with one below 447.
        if (restore2 == 1 && vcE < 447 && up447 == 0
            || repair == 1
            || restore == 1 && appVersion == null
            || restore == 1 && appVersion != null && appVersion < 447) {
            // fill missing style values with the default 1
            val remindCondition = RemindEntityInfo.titleColorProperty.equal(0).or(RemindEntityInfo.titleColorProperty.isNull())
                .or(RemindEntityInfo.noteColorProperty.equal(0)).or(RemindEntityInfo.noteColorProperty.isNull())
            // Matches reminders whose title or note colour is 0 or null; each such value becomes 1
            // and the other value is kept.
            val remindStyleQuery = ObjectBox.store.boxFor(Remind::class.java).query(remindCondition).build()
            val remindStyleList = remindStyleQuery.find()
            if (remindStyleList.isNotEmpty()) {
                for (remind in remindStyleList) {
                    val remindId = remind.id
                    var alertStyle = remind.titleColor
                    var notifyStyle = remind.noteColor
                    if (alertStyle == null || alertStyle == 0) {
                        alertStyle = 1
                    }
                    if (notifyStyle == null || notifyStyle == 0) {
                        notifyStyle = 1
                    }
                    // Rows with id 0 are skipped and never written.
                    if (remindId != 0L) {
                        ObjectBox.updateRemindColors(remindId, alertStyle, notifyStyle)
                    }
                }
            }
            val historyCondition = HistoryEntityInfo.titleColor.equal(0).or(HistoryEntityInfo.titleColor.isNull())
                .or(HistoryEntityInfo.noteColor.equal(0)).or(HistoryEntityInfo.noteColor.isNull())
            val historyStyleQuery = ObjectBox.store.boxFor(History::class.java).query(historyCondition).build()
            val historyStyleList = historyStyleQuery.find()
            if (historyStyleList.isNotEmpty()) {
                for (history in historyStyleList) {
                    val historyId = history.id
                    val alertStyle = history.titleColor
                    val notifyStyle = history.noteColor
                    val alertStyleNew = if (alertStyle != null && alertStyle != 0) alertStyle else 1
                    val notifyStyleNew = if (notifyStyle != null && notifyStyle != 0) notifyStyle else 1
                    if (historyId != 0L) {
                        // Only the two colour arguments are given; all other fields are passed as
                        // null.
                        ObjectBox.saveHistoryRecord(historyId, null, null, null, null, null, null, null, alertStyleNew, notifyStyleNew)
                    }
                }
            }
            remindStyleQuery.close()
            historyStyleQuery.close()
            // The flag is set to 1 whichever condition started the fill, so an update alone will
            // not repeat it.
            history_prefsU.edit().putInt("update447", 1).apply()
        }

        // Runs only while this stored boolean is false; holidays of the current and the next
        // calendar year are processed in holiStamp order.
        if (!applicationContext.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false)) {
            // remove the public holidays of this year and the next from their reminders
            val year = LocalDate.now().year
            val holiCondition = PubHoliEntityInfo.holiYearProperty.equal(year).or(PubHoliEntityInfo.holiYearProperty.equal(year + 1))
            val holiQueryBuilder = ObjectBox.store.boxFor(PubHoli::class.java).query(holiCondition)
            holiQueryBuilder.order(PubHoliEntityInfo.holiStampProperty)
            val holiQuery = holiQueryBuilder.build()
            val holiList = holiQuery.find()
            if (holiList.isNotEmpty()) {
                for (holi in holiList) {
                    val remindId = holi.remindId
                    val holiName = holi.holiName
                    // Holidays without a linked reminder (null or 0) are skipped.
                    if (remindId != null && remindId != 0L) {
                        try {
                            val remind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
                            val holiPreAlarm = remind.preAlarm
                            val holiSnzRpTime = remind.snzRpTime
                            val holiSoonTimes = remind.comSoon
                            val skipHoliday = remind.onoffalarm
                            var holiTitle = remind.title
                            var holiMemo = remind.memo
                            // Only reminders whose alarm is on (onoffalarm 1) are changed.
                            if (skipHoliday == null || skipHoliday != 1) {
                                continue
                            }
                            // A reminder whose memo is blank and whose title is exactly the
                            // holiday name has its alarms cancelled and is then deleted. Any other
                            // reminder just has the name stripped from its title and memo.
                            if (holiMemo.isBlank() && holiTitle == holiName) {
                                ReminderHelper.cancelAlarms(applicationContext, remindId, alarmManager, holiPreAlarm, holiSnzRpTime, 0, holiSoonTimes)
                                ObjectBox.store.boxFor(Remind::class.java).remove(remindId)
                                continue
                            }
                            // Every occurrence of the name is removed, and the reminder is written
                            // back even if neither text contained it.
                            if (holiName != null && !holiName.isBlank()) {
                                if (holiMemo.contains(holiName)) {
                                    holiMemo = holiMemo.replace(holiName, "")
                                }
                                if (holiTitle.contains(holiName)) {
                                    holiTitle = holiTitle.replace(holiName, "")
                                }
                                ObjectBox.updateRemindLabels(remindId, holiTitle, holiMemo, null, 0)
                            }
                        } catch (e: Exception) {
                            // A missing reminder or a failing update is dropped silently, and the
                            // loop moves on to the next holiday.
                            e.toString()
                        }
                    }
                }
            }
            holiQuery.close()
        }

        if (restore != null && restore == 1) {
            // After a restore the store is reloaded once more, after all the writes above.
            ObjectBox.reloadData(this)
        }

        if (repair != null && repair == 1) {
            // The toast is posted to the main looper through a Handler.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, R.string.repair_robot, Toast.LENGTH_SHORT).show()
            }
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK;
            // CLEAR_TASK also replaces any existing task. The batsu extra is passed through
            // unchanged.
            val mainIntent = Intent(applicationContext, MainActivity::class.java)
                .putExtra("batsu", batsu)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            applicationContext.startActivity(mainIntent)
        }

        if (restore != null && restore == 1) {
            // restore the trial states saved with the backup
            val trials = userU.tryPremium
            if (trials != null && trials != "") {
                try {
                    val trialList = trials.split(".").filterTo(ArrayList()) { it.isNotEmpty() }
                    for (trial in trialList) {
                        // Each "."-separated code from "1" to "9" sets one trial preference to 2;
                        // unknown codes are ignored, and a failure is sent to Crashlytics.
                        when (trial) {
                            "1" -> history_prefsU.edit().putInt("trialTitleColor", 2).apply()
                            "2" -> history_prefsU.edit().putInt("trialSearch", 2).apply()
                            "3" -> history_prefsU.edit().putInt("trialCheckList1Widget", 2).apply()
                            "4" -> history_prefsU.edit().putInt("trialOneTapSnooze", 2).apply()
                            "5" -> history_prefsU.edit().putInt("trialWays2Widget", 2).apply()
                            "6" -> history_prefsU.edit().putInt("trialBulkEditAndClone", 2).apply()
                            "7" -> history_prefsU.edit().putInt("trialBulkDeleteForActive", 2).apply()
                            "8" -> history_prefsU.edit().putInt("trialTTSEarphone", 2).apply()
                            "9" -> history_prefsU.edit().putInt("trialDarkMode", 2).apply()
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // Any showStep1 value of 0 or 1 becomes 2; higher values stay as they are.
        if (history_prefsU.getInt("showStep1", 0) <= 1) {
            history_prefsU.edit().putInt("showStep1", 2).apply()
        }

        // The foreground notification is removed 2 s later; STOP_FOREGROUND_REMOVE also takes it
        // off the screen.
        Handler(Looper.getMainLooper()).postDelayed({
            stopForeground(STOP_FOREGROUND_REMOVE)
        }, 2000L)

        if (repair != null && repair == 1) {
            RestoreHelper.afterRepair(this)
        }

        // The permission reminder is queued only if some scheduling branch during this run fell
        // back to an inexact alarm.
        if (inexactFallback == 1) {
            schedulePermissionAlarm(applicationContext)
        }
        stopSelf()
        return START_REDELIVER_INTENT
    }

    companion object {
        /**
         * Shared "off" value: preAlarm NONE means no pre alarm, and cRepeat2 NONE means the
         * reminder does not repeat.
         */
        const val NONE = 0

        // reminds the user in 30 seconds that the exact alarm permission is missing
        @JvmStatic
        fun schedulePermissionAlarm(context: Context) {
            val title = context.getString(R.string.permission12a)
            val memo = context.getString(R.string.permission12b)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java)
                    .putExtra("ntitle", title)
                    .putExtra("memo", memo)
                    .putExtra("alarmId", 10097)
                    .putExtra("alertType", 0)
                    .putExtra("vibe", 1)
                    .putExtra("needPermission", 1)
            val pendingIntent = PendingIntent.getBroadcast(context, 10097, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // setAndAllowWhileIdle is an inexact alarm and does not need exact-alarm permission.
            // With FLAG_UPDATE_CURRENT and the fixed request code 10097, calling this again
            // replaces the pending reminder instead of adding a second one.
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, pendingIntent)
        }
    }
}
