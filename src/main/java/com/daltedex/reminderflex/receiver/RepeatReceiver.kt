/*
 * Keeps a repeating reminder scheduled: each time this receiver fires for a reminder id, it reads
 * that reminder and the user's settings from ObjectBox and arms every alarm for the reminder's
 * current occurrence. These are the main alarm with its repeat passes, an optional pre-alarm and
 * one advance notice per listed lead time. It then computes the next occurrence, arms a broadcast
 * back to this receiver shortly before it, and queues RepeatSaveWork with the new date, so the
 * chain carries itself forward one occurrence at a time. A missing id or reminder queues
 * ResetAllAlarmsWork instead. Every alarm picks setAlarmClock, setExactAndAllowWhileIdle or plain
 * set from user flags and, on API 31 and later, the exact-alarm permission.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.model.User
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * The companion functions take all their inputs as parameters and read no receiver state; only
 * onReceive uses the wake lock field.
 */
class RepeatReceiver : BroadcastReceiver() {

    /**
     * Assigned in onReceive before any read; it holds the lock acquired for the current broadcast.
     */
    lateinit var wakeLock: PowerManager.WakeLock

    companion object {
        /**
         * Arms either one alarm (repeats == 0) or a run of passes spaced repeats minutes apart
         * from baseTime up to duration minutes. Request codes and the alarmId extra come from
         * baseId + 1, baseId + 2, and so on. Setting the same ids again replaces the earlier
         * alarms, which onReceive relies on when it re-arms with rep2 = 100.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun scheduleRepeatAlarms(
            alarmManager: AlarmManager,
            baseId: Int,
            context: Context,
            ntTitle: String?,
            memo: String?,
            alertType: Int?,
            rep2: Int?,
            baseIdLong: Long?,
            snzRpTime: Int?,
            vibe: Int?,
            repeats: Int,
            alDur: Int?,
            alVol: Int?,
            alTone: String?,
            ymd: String?,
            hm: String?,
            duration: Int,
            reboot: Int?,
            exactAlarm: Int?,
            referenceTime: Long,
            snooze: Int?,
            launchIntent: PendingIntent,
            baseTime: Calendar,
            reminderId: Int,
            currentTime: Long,
            comSoon: String?
        ) {
            // The single-alarm path uses reminderId as request code (onReceive passes baseId, one
            // below the first repeat id). It sends no baseIdlong or snzRpTime extras and does no
            // past-time check.
            if (repeats == 0) {
                // No snooze repeats: a single alarm
                val intent = Intent(context, AlarmReceiver::class.java).apply {
                    putExtra("ntitle", ntTitle)
                    putExtra("memo", memo)
                    putExtra("alarmId", reminderId)
                    putExtra("alertType", alertType)
                    putExtra("cRepeat2", rep2)
                    putExtra("vibe", vibe)
                    putExtra("alDur", alDur)
                    putExtra("alVol", alVol)
                    putExtra("alTone", alTone)
                    putExtra("ymd", ymd)
                    putExtra("hm", hm)
                    putExtra("cSoon", comSoon)
                }
                // With FLAG_UPDATE_CURRENT, a PendingIntent matching an earlier one by request
                // code and target takes the new extras, and arming it again replaces the earlier
                // alarm.
                val pendingIntent = PendingIntent.getBroadcast(context, reminderId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                // exactAlarm 0 gives an exact idle-allowed alarm; any other value gives an
                // alarm-clock alarm.
                if (exactAlarm == 0) {
                    // Non AlarmClock
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // From API 31, exact and alarm-clock alarms need the exact-alarm
                        // permission; without it the code falls back to inexact set(), which the
                        // system may deliver late.
                        if (alarmManager.canScheduleExactAlarms()) {
                            alarmManager.setExactAndAllowWhileIdle(
                                AlarmManager.RTC_WAKEUP, baseTime.timeInMillis, pendingIntent
                            )
                        } else {
                            alarmManager.set(AlarmManager.RTC_WAKEUP, baseTime.timeInMillis, pendingIntent)
                        }
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, baseTime.timeInMillis, pendingIntent)
                    }
                } else {
                    // AlarmClock
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager.canScheduleExactAlarms()) {
                            // launchIntent is the alarm clock's show intent, opening MainActivity
                            // when the user taps the system's alarm indicator.
                            val alarmClockInfo = AlarmManager.AlarmClockInfo(baseTime.timeInMillis, launchIntent)
                            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                        } else {
                            alarmManager.set(AlarmManager.RTC_WAKEUP, baseTime.timeInMillis, pendingIntent)
                        }
                    } else {
                        val alarmClockInfo = AlarmManager.AlarmClockInfo(baseTime.timeInMillis, launchIntent)
                        alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                    }
                }
            } else {
                // Only negative values reach this check, since zero took the single-alarm path.
                if (repeats <= 0) {
                    throw IllegalArgumentException("Step must be positive, was: $repeats.")
                } else {
                    // Last value reached when stepping from 0 to duration by repeats
                    val last = if (duration <= 0) duration else duration - duration % repeats
                    // Example: duration 15, repeats 5 gives last 15 and passes at 0, 5, 10 and 15
                    // minutes, so four alarms. Duration 0 gives one pass at 0. A negative duration
                    // makes last negative and arms nothing.
                    if (last >= 0) {
                        // refTime starts one step below zero and id at baseId, so the first pass
                        // uses offset 0 and id baseId + 1.
                        var refTime = -repeats
                        var id = baseId
                        while (true) {
                            id += 1
                            refTime += repeats
                            val intent = Intent(context, AlarmReceiver::class.java).apply {
                                putExtra("ntitle", ntTitle)
                                putExtra("memo", memo)
                                putExtra("alarmId", id)
                                putExtra("alertType", alertType)
                                putExtra("cRepeat2", rep2)
                                putExtra("baseIdlong", baseIdLong)
                                putExtra("snzRpTime", snzRpTime)
                                putExtra("vibe", vibe)
                                putExtra("alDur", alDur)
                                putExtra("alVol", alVol)
                                putExtra("alTone", alTone)
                                putExtra("ymd", ymd)
                                putExtra("hm", hm)
                                putExtra("cSoon", comSoon)
                            }
                            val pendingIntent = PendingIntent.getBroadcast(
                                context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                            // Offset in minutes turned into milliseconds from the occurrence time.
                            val t = baseTime.timeInMillis + refTime * 60000
                            // With the baseId values passed here (multiples of 10000), ms is 1 on
                            // the first pass, the main alarm. It is 1 again only every 100 ids
                            // later.
                            val ms = id % 100
                            // After a reboot with a step of 3 or more, passes are kept back to
                            // referenceTime (four minutes before now in onReceive). All other
                            // calls keep only passes later than about 1.2 seconds before now.
                            if (reboot == 1 && repeats >= 3) {
                                // Reboot reference time check
                                if (t > referenceTime) {
                                    // The main pass becomes an alarm-clock alarm only when the
                                    // alert type's flag set exactAlarm to 1.
                                    if (ms == 1 && exactAlarm == 1) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            if (alarmManager.canScheduleExactAlarms()) {
                                                val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                            } else {
                                                alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                            }
                                        } else {
                                            val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                        }
                                    } else {
                                        // Later passes become alarm-clock alarms when the user's
                                        // snooze flag is 1. Everything else, including a main pass
                                        // with exactAlarm 0, gets an exact idle-allowed alarm.
                                        if (ms != 1 && snooze == 1) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (alarmManager.canScheduleExactAlarms()) {
                                                    val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                    alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                                } else {
                                                    alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                }
                                            } else {
                                                val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (alarmManager.canScheduleExactAlarms()) {
                                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                } else {
                                                    alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                }
                                            } else {
                                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Same choice of alarm kind as the reboot branch, but measured
                                // against the current time with a 1205 ms allowance.
                                if (t > currentTime - 1205) {
                                    if (ms == 1 && exactAlarm == 1) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            if (alarmManager.canScheduleExactAlarms()) {
                                                val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                            } else {
                                                alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                            }
                                        } else {
                                            val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                            alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                        }
                                    } else {
                                        if (ms != 1 && snooze == 1) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (alarmManager.canScheduleExactAlarms()) {
                                                    val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                    alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                                } else {
                                                    alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                }
                                            } else {
                                                val alarmClockInfo = AlarmManager.AlarmClockInfo(t, launchIntent)
                                                alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
                                            }
                                        } else {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                if (alarmManager.canScheduleExactAlarms()) {
                                                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                } else {
                                                    alarmManager.set(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                                }
                                            } else {
                                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, t, pendingIntent)
                                            }
                                        }
                                    }
                                }
                            }
                            // last is a non-negative multiple of repeats reached from 0 in whole
                            // steps, so this equality always ends the loop.
                            if (refTime == last) break
                        }
                    }
                }
            }
        }

        /**
         * Arms the broadcast back to this receiver that prepares the next occurrence. It is timed
         * 5 minutes before the earliest alarm that occurrence will need: its pre-alarm or its
         * longest advance notice, whichever is larger.
         */
        @JvmStatic
        fun scheduleRecheckAlarm(
            nRep2Date: String,
            rep2: Int,
            preAlarm: Int,
            max: Int,
            context: Context,
            csArray: ArrayList<String>?,
            alarmManager: AlarmManager
        ) {
            // Fixed positions assume "yyyy-MM-dd EEE HH:mm" with a three-letter weekday, so the
            // hour sits at 15–16 and the minute at 18–19. A shorter string throws.
            val year = nRep2Date.substring(0, 4).toInt()
            val month = nRep2Date.substring(5, 7).toInt()
            val day = nRep2Date.substring(8, 10).toInt()
            val hour = nRep2Date.substring(15, 17).toInt()
            val min = nRep2Date.substring(18, 20).toInt()
            // The trigger lands 1–999 ms after the whole minute.
            val millis = (1..999).random()
            // csArray holds advance lead times in minutes. The range groups use the same limits
            // onReceive applies before arming a notice, so the recheck precedes the longest notice
            // that can actually be armed. Repeat types not listed add nothing.
            val csMin = when (rep2) {
                1, 2, 12, 13, 14, 15, 16, 20, 32 -> {
                    // Takes the largest entry that falls under the limit, whatever its place in
                    // the list. A non-numeric entry throws.
                    csArray?.map { it.toInt() }?.filter { it < 720 }?.maxOrNull() ?: 0
                }
                3 -> {
                    csArray?.map { it.toInt() }?.filter { it < 5760 }?.maxOrNull() ?: 0
                }
                // These types take the list's last entry rather than its largest. onReceive passes
                // entries in the order they appear in comSoon. onReceive arms all entries for 4–9
                // and 33–35 but none for 17–19.
                4, 5, 6, 7, 8, 9, 17, 18, 19, 33, 34, 35 -> {
                    if (csArray.isNullOrEmpty()) 0 else csArray.last().toInt()
                }
                10, 21 -> {
                    csArray?.map { it.toInt() }?.filter { it < 10100 }?.maxOrNull() ?: 0
                }
                else -> 0
            }
            // Example: preAlarm 15 and csMin 60 give sShift 65.
            val sShift = 5 + maxOf(preAlarm, csMin)
            // Calendar is lenient by default, so a negative minute borrows from the hour and day.
            // For example, 09:00 minus 65 minutes becomes 07:55, and 00:30 minus 65 becomes 23:25
            // on the previous day.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min - sShift)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, millis)
            }
            // Only baseIdlong is sent, so onReceive reads reboot as 0 on the recheck.
            val intent = Intent(context, RepeatReceiver::class.java).apply {
                putExtra("baseIdlong", max.toLong())
            }
            // One recheck per reminder: request code max (the reminder id) means re-arming
            // replaces any pending recheck for the same reminder.
            val pendingIntent = PendingIntent.getBroadcast(context, max, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        }
    }

    /**
     * Flow: take a short wake lock, load the user and reminder, derive alarm settings, and arm the
     * current occurrence's alarms. Then compute the next date, arm either the recheck or the final
     * end-marked passes, and queue the save.
     */
    override fun onReceive(context: Context, intent: Intent) {

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val newWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"flextag::wakeLockStart")

        // The partial wake lock ends by itself after 2500 ms. The two early returns leave it to
        // that timeout.
        newWakeLock.acquire(2500)
        wakeLock = newWakeLock

        // A missing extra reads as 0, which sends control to the full repair work.
        val remindIdLong = intent.getLongExtra("baseIdlong", 0L)
        val reboot = intent.getIntExtra("reboot",0)
        // REPLACE cancels any pending work under the same unique name and queues the new request
        // in its place.
        val huExistingWorkPolicy = ExistingWorkPolicy.REPLACE

        if(remindIdLong == 0L) {
            // Empty constraints let the repair work run as soon as WorkManager schedules it.
            val huRepirWork = OneTimeWorkRequestBuilder<ResetAllAlarmsWork>()
                .setConstraints(                                 // Set Constraints
                    androidx.work.Constraints.Builder()
                    .build())
                .build()

            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniqueWork("repeatRepair", huExistingWorkPolicy, huRepirWork)
            return
        } else {

            // Reopens the store when it was closed before this broadcast arrived.
            if(ObjectBox.store.isClosed) ObjectBox.reloadData(context)
            // ObjectBox
            val boxStore = ObjectBox.store

            val uBox = boxStore.boxFor(User::class.java)
            // User record 1 must exist; the non-null cast throws when it is missing, and the !!
            // reads throw when vibe or ring length is null.
            val user = uBox.get(1L) as User

            val vibe = user.vibe!!
            val userRingLength = user.userRingLength!!
            val spmNotify = user.spmNotify
            val spmTTS = user.spmTTS
            val spmAlarm = user.spmAlarm
            val spmSnooze = user.spmSnooze
            val spmAdv = user.spmAdv

            val rBox = boxStore.boxFor(Remind::class.java)
            // Nullable cast: a deleted reminder gives null and sends control to the repair work
            // rather than throwing.
            val remind = rBox.get(remindIdLong) as Remind?

            if(remind == null) {

                val huRepirWork = OneTimeWorkRequestBuilder<ResetAllAlarmsWork>()
                    .setConstraints(                                 // Set Constraints
                        androidx.work.Constraints.Builder()
                        .build())
                    .build()

                val workManager = WorkManager.getInstance(context)
                workManager.enqueueUniqueWork("repeatRepair", huExistingWorkPolicy, huRepirWork)
                return
            } else {

                val ntTitle = remind.title
                val memo = remind.memo
                val ymd = remind.ymd
                val hm = remind.hm
                // snooze, rep2Date and preAlarm must be non-null; a null throws here, before any
                // alarm is armed.
                val snooze = remind.snooze!!
                val rep2 = remind.repeat2
                var nRep2Date = remind.rep2Date!!
                val preAlarm = remind.preAlarm!!
                val alertType = remind.alertType
                val snzRpTime = remind.snzRpTime
                val endDay = remind.endDay

                val comSoon = remind.comSoon
                val indAlDur = remind.indAlDur
                val indAlVol = remind.indAlVol
                val indAlTone = remind.indAlTone
                val ttsInAdv = remind.ttsInAdv
                val multiRepDays = remind.multiRepDays ?: ""
                val repEndDay = remind.repEndDay
                val rep2Num = remind.rep2Num
                val holiSkip = remind.holiSkip

                // exactAlarm
                val exactAlarm = when (alertType) {
                    // Each alert type maps to its own user flag; unknown types and unset flags
                    // give 0, which means no alarm-clock alarm for the main pass.
                    0 -> if (spmNotify == 1) 1 else 0
                    1 -> if (spmAlarm == 1) 1 else 0
                    2 -> if (spmTTS == 1) 1 else 0
                    else -> 0
                }

                // Preference
                val preference = context.getSharedPreferences("PREFERENCE", 0)
                // Per-reminder values of null or the sentinels 0, 9999 and blank fall back to the
                // user's ring length and the saved volume and ringtone preferences, whose own
                // defaults are 9999 and "empty".
                val alDur = if(indAlDur == null || indAlDur == 0)
                    userRingLength else indAlDur
                val alVol = if(indAlVol == null || indAlVol == 9999)
                    preference.getInt("ringVolevenSilent",9999) else indAlVol
                val alTone = if(indAlTone == null || indAlTone.isBlank())
                    preference.getString("userRingtone","empty") else indAlTone

                // toInt keeps only the low 32 bits of the stored id. baseId multiplies by 10000 in
                // Int arithmetic, so ids above 214748 wrap.
                val reminderId = remindIdLong.toInt()

                // Request-code layout per reminder: baseId + 1 onward for repeat passes, baseId +
                // 100 for the pre-alarm, baseId + 201 onward for advance notices. The recheck
                // alarm uses the reminder id itself.
                val baseId = reminderId * 10000
                val snzId = baseId + 100
                var snzId2 = baseId + 200
                val max = baseId.toString()

                val csArray: List<String>? = comSoon?.let {
                    it.split(".").filter { item -> item.isNotEmpty() }
                }

                csArray.toString()

                // Calendar
                val calendar = Calendar.getInstance().apply {
                    // The occurrence time comes from rep2Date's fixed positions, with seconds
                    // zeroed and a random 1–999 ms added.
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.YEAR, nRep2Date.substring(0, 4).toInt())
                    set(Calendar.MONTH, nRep2Date.substring(5, 7).toInt() - 1)
                    set(Calendar.DAY_OF_MONTH, nRep2Date.substring(8, 10).toInt())
                    set(Calendar.HOUR_OF_DAY, nRep2Date.substring(15, 17).toInt())
                    set(Calendar.MINUTE, nRep2Date.substring(18, 20).toInt())
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, (1..999).random())
                }

                // Alarm
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                val currentTime = System.currentTimeMillis()
                // After a reboot, alarms up to four minutes overdue still count as future for the
                // checks below.
                val referenceTime = if (reboot == 1) {
                    System.currentTimeMillis() - 1000 * 60 * 4
                } else {
                    currentTime
                }

                // Example: snzRpTime 3 and snooze 5 give duration 15, so passes fire at 0, 5, 10
                // and 15 minutes. A null snzRpTime throws.
                val duration = snzRpTime!!.times(snooze)
                val mainAlarmIntent = Intent(context, MainActivity::class.java)
                // Request code 2 is shared by every reminder; the show intent only opens
                // MainActivity.
                val launchIntent = PendingIntent.getActivity(context, 2, mainAlarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                // Schedule repeat alarms
                scheduleRepeatAlarms(
                    alarmManager = alarmManager,
                    baseId = baseId,
                    context = context,
                    ntTitle = ntTitle,
                    memo = memo,
                    alertType = alertType,
                    rep2 = rep2,
                    baseIdLong = remindIdLong,
                    snzRpTime = snzRpTime,
                    vibe = vibe,
                    repeats = snooze,
                    alDur = alDur,
                    alVol = alVol,
                    alTone = alTone,
                    ymd = ymd,
                    hm = hm,
                    duration = duration,
                    reboot = reboot,
                    exactAlarm = exactAlarm,
                    referenceTime = referenceTime,
                    snooze = spmSnooze,
                    launchIntent = launchIntent,
                    baseTime = calendar,
                    reminderId = baseId,
                    currentTime = currentTime,
                    comSoon = comSoon
                )

                // The pre-alarm fires preAlarm minutes ahead, for example 30 minutes gives
                // 1,800,000 ms earlier. Known lead times pick a matching title, others a generic
                // one, and the reminder's title moves into the memo extra.
                if(preAlarm != 0) {
                    val pspTitle = when (preAlarm) {
                        5 -> context.getString(R.string.in5m)
                        10 -> context.getString(R.string.in10m)
                        15 -> context.getString(R.string.in15m)
                        30 -> context.getString(R.string.in30m)
                        60 -> context.getString(R.string.in1h)
                        120 -> context.getString(R.string.in2h)
                        else -> context.getString(R.string.comingsoon)
                    }
                    val intent = Intent(context, AlarmReceiver::class.java).apply {
                        putExtra("ntitle", pspTitle)
                        putExtra("memo", ntTitle)
                        putExtra("alarmId", snzId)
                        putExtra("alertType", alertType)
                        putExtra("cRepeat2", rep2)
                        putExtra("vibe", vibe)
                        putExtra("preAlarm", preAlarm)
                        putExtra("alDur", alDur)
                        putExtra("alVol", alVol)
                        putExtra("alTone", alTone)
                    }
                    val pendingIntent = PendingIntent.getBroadcast(context, snzId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    val time = calendar.timeInMillis - preAlarm * 60000
                    // The pre-alarm is skipped once its time is not after referenceTime, and it
                    // never uses an alarm clock.
                    if (time > referenceTime) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (alarmManager.canScheduleExactAlarms()) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                            } else {
                                alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                            }
                        } else {
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent)
                        }
                    }
                }

                // comSoon lists lead times separated by dots, where an entry ending in a comma
                // counts days.
                val soonArray = if (!comSoon.isNullOrEmpty()) {
                    val cSoon = comSoon.let {
                        var sCS = comSoon  // Day entries ("N,") become minutes, remaining commas become separators
                        if (sCS.contains(",")) {
                            // Example: "60.1," becomes "60.1440." and splits to 60 and 1440. Each
                            // day code is replaced by its minutes (1440 per day), and any commas
                            // left become separators. Conversion runs only when a comma is
                            // present.
                            sCS = sCS.replace("7,", "10080.")
                            sCS = sCS.replace("5,", "7200.")
                            sCS = sCS.replace("3,", "4320.")
                            sCS = sCS.replace("2,", "2880.")
                            sCS = sCS.replace("1,", "1440.")
                            sCS = sCS.replace(",", ".")
                        }
                        sCS
                    }

                    // Empty pieces from leading, trailing or doubled dots are dropped.
                    val soonList = cSoon.split(".").filter { it.isNotEmpty() }.toCollection(ArrayList())

                    // Advance notices, limited per repeat type
                    for (soonItem in soonList) {
                        // The id advances even for entries that are skipped, so each notice's
                        // request code stays tied to its position in the list, starting at baseId
                        // + 201.
                        snzId2 += 1
                        val csMin = soonItem.toInt()
                        // Lead-time limits per repeat type; types not listed arm no notices.
                        val inAdvanceRange = when (rep2) {
                            1, 2, 12, 13, 14, 15, 16, 20, 32 -> csMin < 720
                            3 -> csMin < 5760
                            4, 5, 6, 7, 8, 9, 33, 34, 35 -> true
                            10, 21 -> csMin < 10100
                            else -> false
                        }
                        if (inAdvanceRange) {
                            val soonIntent = Intent(context, SoonReceiver::class.java).apply {
                                putExtra("ntitle", ntTitle)
                                putExtra("csMin", csMin)
                                putExtra("alarmId", snzId2)
                                putExtra("alertType", alertType)
                                putExtra("ttsInAdv", ttsInAdv)
                            }
                            val soonPendingIntent = PendingIntent.getBroadcast(context, snzId2, soonIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            // The user's advance flag spmAdv selects an alarm-clock alarm;
                            // otherwise an exact idle-allowed alarm is used, with the same API 31
                            // permission fallback.
                            val soonTime = calendar.timeInMillis - csMin * 60000
                            if (soonTime > referenceTime) {
                                if (spmAdv == 1) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        if (alarmManager.canScheduleExactAlarms()) {
                                            val alarmClockInfo = AlarmManager.AlarmClockInfo(soonTime, launchIntent)
                                            alarmManager.setAlarmClock(alarmClockInfo, soonPendingIntent)
                                        } else {
                                            alarmManager.set(AlarmManager.RTC_WAKEUP, soonTime, soonPendingIntent)
                                        }
                                    } else {
                                        val alarmClockInfo = AlarmManager.AlarmClockInfo(soonTime, launchIntent)
                                        alarmManager.setAlarmClock(alarmClockInfo, soonPendingIntent)
                                    }
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        if (alarmManager.canScheduleExactAlarms()) {
                                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, soonTime, soonPendingIntent)
                                        } else {
                                            alarmManager.set(AlarmManager.RTC_WAKEUP, soonTime, soonPendingIntent)
                                        }
                                    } else {
                                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, soonTime, soonPendingIntent)
                                    }
                                }
                            }
                        }
                    }

                    // The minute values are handed on so scheduleRecheckAlarm can time the next
                    // recheck before the longest notice.
                    soonList
                } else null

                // Rep2Num
                val rep2Int = rep2Num?.toLong() ?: 0L
                // Parsing expects an English three-letter weekday between date and time.
                val repTime = LocalDateTime.parse(nRep2Date, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                // ymd must be non-null; only its first 10 characters, the date, are joined with
                // hm.
                val timeYMD = ymd!!.slice(0..9)
                val timingYA = LocalDateTime.parse("$timeYMD $hm", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))

                // ReminderHelper works out the next occurrence at the same time of day from the
                // repeat type, repeat number and multi-day list.
                val sameTimeNextRep2 = ReminderHelper.nextRepeatTime(rep2, repTime, rep2Int, multiRepDays)

                // A stored boolean option, false when unset, passed straight to the date
                // calculation.
                val dateCalcOption = context.getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false)

                // Returns a pair: the first part is checked against the repeat end day and
                // formatted as the next rep2Date, and the second is formatted and saved as
                // nRep2DateOri.
                val dateCalSR = ReminderHelper.computeNextDatesFromTime(
                    endDay, rep2, hm,
                    sameTimeNextRep2,
                    0, "", timingYA, "", multiRepDays,
                    rep2Num, holiSkip, dateCalcOption
                )

                val repEndD = dateCalSR.first
                val oriED = dateCalSR.second

                // Characters 15–19 are the "HH:mm" part, so the next date keeps this occurrence's
                // time of day.
                val xTime = nRep2Date.slice(15..19)
                val nRep2DateFormated = ReminderHelper.formatDateWithWeekday(repEndD, 0, xTime, "")
                val nRep2DateOriFormated = ReminderHelper.formatDateWithWeekday(oriED, 0, xTime, "")

                // Length 14 matches "yyyy-MM-dd EEE"; any other end-day value means the repeat has
                // no end.
                if(repEndDay != null && !repEndDay.isBlank() && repEndDay.length == 14) {
                    // When the next date passes the end day, this occurrence's repeat passes are
                    // armed again under the same ids with rep2 = 100, replacing those set above.
                    // No recheck is armed, and rep2Date is left unchanged.
                    if (repEndD.isAfter(LocalDate.parse(repEndDay, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)))) {
                        scheduleRepeatAlarms(
                            alarmManager = alarmManager,
                            baseId = baseId,
                            context = context,
                            ntTitle = ntTitle,
                            memo = memo,
                            alertType = alertType,
                            rep2 = 100,
                            baseIdLong = remindIdLong,
                            snzRpTime = snzRpTime,
                            vibe = vibe,
                            repeats = snooze,
                            alDur = alDur,
                            alVol = alVol,
                            alTone = alTone,
                            ymd = ymd,
                            hm = hm,
                            duration = duration,
                            reboot = reboot,
                            exactAlarm = exactAlarm,
                            referenceTime = referenceTime,
                            snooze = spmSnooze,
                            launchIntent = launchIntent,
                            baseTime = calendar,
                            reminderId = baseId,
                            currentTime = currentTime,
                            comSoon = comSoon
                        )

                    } else {

                        // Otherwise the recheck is armed before the next occurrence and rep2Date
                        // advances to it.
                        scheduleRecheckAlarm(
                            nRep2Date = nRep2DateFormated,
                            rep2 = rep2,
                            preAlarm = preAlarm,
                            max = reminderId,
                            context = context,
                            csArray = soonArray,
                            alarmManager = alarmManager
                        )
                        nRep2Date = nRep2DateFormated
                    }
                } else {

                    scheduleRecheckAlarm(
                        nRep2Date = nRep2DateFormated,
                        rep2 = rep2,
                        preAlarm = preAlarm,
                        max = reminderId,
                        context = context,
                        csArray = soonArray,
                        alarmManager = alarmManager
                    )
                    nRep2Date = nRep2DateFormated
                }

                // The save work receives the reminder id with both formatted dates; the second is
                // saved even on the end-day path.
                val rpSave = OneTimeWorkRequestBuilder<RepeatSaveWork>()
                    .setInputData(workDataOf(
                        "remindId" to remindIdLong,
                        "nRep2Date" to nRep2Date,
                        "nRep2DateOri" to nRep2DateOriFormated
                    ))
                    .build()

                val workManager = WorkManager.getInstance(context)
                // The name is unique per reminder, so a newer save replaces one still pending for
                // the same reminder.
                workManager.enqueueUniqueWork(
                    "repeatSaveWork-" + remindIdLong,
                    huExistingWorkPolicy,
                    rpSave
                )

            }
        } // End

        // The isHeld check avoids releasing a lock whose 2500 ms timeout has already ended it,
        // which would throw.
        if (wakeLock.isHeld) wakeLock.release()

    }
}
