/*
 * Rebuilds the AlarmManager alarms for every enabled, not-done reminder when WorkManager runs it
 * after a reboot, app update, backup restore, repair or daily trigger, chosen by integer flags in
 * the input data. doWork reads the user record and preferences, then cancels and reschedules each
 * reminder through cancelAlarms and scheduleReminder, which passes timing to setSnoozeAlarms.
 * Afterwards it runs one-time data upgrades, backup scheduling, missed-alarm notices and holiday
 * cleanup. All alarms use request codes built from the reminder id, so cancelAlarms must mirror
 * the codes that scheduleReminder sets. showNotification relies on notificationManager, which
 * doWork sets first, and exactFallback collects inexact-alarm fallbacks across all calls.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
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
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.model.rescheduleAllReminders
import com.daltedex.reminderflex.model.updateReminderKey
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.objectbox.query.QueryBuilder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs synchronously on a WorkManager background thread. All per-run state lives in the three
 * fields below, which are shared by doWork and the scheduling helpers it calls.
 */
class ResetAllAlarmsWork(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * Assigned in doWork before any notice is posted. showNotification reads it inside its outer
     * try, so calling it before doWork has run posts nothing instead of crashing.
     */
    lateinit var notificationManager: NotificationManager
    /**
     * Starts at 0 and is set to 1 wherever, on Android 12 or later, canScheduleExactAlarms() is
     * false and an inexact set() is used instead. It is never reset during a run, so one fallback
     * anywhere makes doWork schedule a single permission notice at the end.
     */
    var exactFallback = 0
    /**
     * Replaced in doWork by the number of not-done, enabled reminders from the main query. It is
     * read later only by the step that stores countSetReminder.
     */
    var reminderCount: Long = 5

    /**
     * Supplies the notification WorkManager shows when it runs this work in the foreground. The
     * future is completed before it is returned, so WorkManager never waits on it.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        // The channel must exist before a notification is posted on it, and this method can be
        // called before doWork has created it.
        createRepairChannel()
        val future = SettableFuture.create<ForegroundInfo>()
        val notificationIntent = Intent(applicationContext, MainActivity::class.java)
        // Tapping the notification opens MainActivity. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions, and UPDATE_CURRENT reuses request code 0.
        val pendingNotificationIntent = PendingIntent.getActivity(
            applicationContext, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // This channel id must match the one created in createRepairChannel, or the notification
        // is not shown on Android 8 and later.
        val builders = NotificationCompat.Builder(applicationContext, "repair_channel1")
        builders.setSmallIcon(R.drawable.snooze_24px)
        builders.setContentTitle("Repairing all alarms")
        builders.setContentText("Repairing your Reminders..")
        builders.setColor(
            applicationContext
                .resources
                .getColor(R.color.teal_700, null)
        )
        builders.setContentIntent(pendingNotificationIntent)
        builders.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Silent so that a background repair does not sound on top of the reminder alarms
        // themselves.
        builders.setSilent(true)
        builders.setAutoCancel(true)
        val force = ForegroundInfo(69888, builders.build(), 0)
        future.set(force)
        return future
    }

    /**
     * Order matters here: the store is opened first, the main reschedule loop runs next, and the
     * upgrade and cleanup steps that read or rewrite reminders follow. Returns failure only when
     * there is nothing to schedule and the run is not an update, restore or repair; every other
     * path ends in success.
     */
    override fun doWork(): Result {
        // Each flag is 1 when set and 0 when missing. reboot1 is a var because an update run is
        // promoted to a reboot run below.
        val update1 = inputData.getInt("update", 0)
        var reboot1 = inputData.getInt("reboot", 0)
        val restore1 = inputData.getInt("restore", 0)
        val repair1 = inputData.getInt("repair", 0)
        val dailySet = inputData.getInt("dailySet", 0)
        val prefs = applicationContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // Counts how many daily-set runs have started, stored in the same PREFERENCE file as the
        // other counters.
        if (dailySet == 1) {
            val count = prefs.getInt("dailySetWorkStarted", 0)
            prefs.edit().putInt("dailySetWorkStarted", count + 1).apply()
        }
        // An update is treated as a reboot, so it gets the reboot timing rules (floor four minutes
        // back, 15-second minimum lead) and the missed-notice pass. The "rebooted" notice itself
        // is still skipped when update1 is 1.
        if (update1 == 1) {
            reboot1 = 1
        }
        val nm = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Stored in the field so showNotification can post without looking the service up again.
        notificationManager = nm
        // Every query below goes through ObjectBox.store, so it is reopened when it is null or
        // closed in this process.
        if (ObjectBox.store == null || ObjectBox.store.isClosed) {
            ObjectBox.reloadData(applicationContext)
        }
        // The settings live in the User row with id 1. If that row is missing, get returns null
        // and this non-null assignment throws, failing the work.
        val user: User = ObjectBox.store.boxFor(User::class.java).get(1L)
        val ringtoneLength = user.userRingLength
        val vibe = user.vibe
        val defSnTime = user.defSnTime
        val spmSnooze = user.spmSnooze
        val spmNotify = user.spmNotify
        val spmTTS = user.spmTTS
        val spmAlarm = user.spmAlarm
        val spmAdv = user.spmAdv
        val update182 = prefs.getInt("update182", 0)
        // A missing VersionCode reads as 182, so an install with no stored version skips the steps
        // for versions below 182 but still runs those for versions up to 701.
        val versionCode: Int = prefs.getInt("VersionCode", 182)
        val updatePre = applicationContext.getSharedPreferences("updateItems", Context.MODE_PRIVATE)
        val update701 = updatePre.getInt("update701", 0)
        // One AlarmManager is shared by every cancel and schedule call in this run.
        val am = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancel leftover alarms of flagged reminders once after updating from before 701.
        if (versionCode < 701 && update701 == 0 && (update1 == 1 || reboot1 == 1)) {
            updatePre.edit().putInt("update701", 1).apply()
            // Same eight-day window that scheduleReminder uses when deciding which alarms to set.
            val limitDate = LocalDate.now().plusDays(8)
            val queryBuilder = ObjectBox.store.boxFor(Remind::class.java).query()
            queryBuilder.equal(RemindEntityInfo.onoffalarmProperty, 1L)
            queryBuilder.order(RemindEntityInfo.datetimeProperty)
            val remindsList = queryBuilder.build().find()
            if (remindsList.isNotEmpty()) {
                for (r in remindsList) {
                    try {
                        val baseIdLong = r.id
                        // ymd is stored as "yyyy-MM-dd EEE" with English day names, hence
                        // Locale.US. A value that fails to parse throws, is caught below and skips
                        // only that reminder.
                        val dateQy = LocalDate.parse(r.ymd, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE",
                            Locale.US
                        ))
                        // Advance notices can fire up to 20160 minutes (14 days) early, so a
                        // reminder outside the window may still have had advance alarms inside it.
                        val safeTime = dateQy.minusDays(14)
                        // Example with the eight-day limit: a reminder 3 days out takes the first
                        // call. One 10 days out takes the second, because 10 minus 14 days is
                        // already past. One 30 days out is left alone, because 16 days is still
                        // beyond the limit.
                        if (dateQy.isBefore(limitDate)) {
                            ReminderHelper.cancelAlarms(applicationContext, baseIdLong, am, 5, 90, 1, "20160.10080.7200" +
                                    ".5760.4320.2880.1440.720.360.180.120.60.30.15.10.5.")
                        } else {
                            if (safeTime.isBefore(limitDate)) {
                                ReminderHelper.cancelAlarms(applicationContext, baseIdLong, am, 0, 0, 1,
                                    "20160.10080" +
                                    ".7200.5760.4320.2880.1440.720.360.180.120.60.30.15.10.5.")
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
        }
        // Convert old comma-separated coming-soon days into minute values.
        if (versionCode < 182 && update182 == 0 || restore1 == 1 && defSnTime == null) {
            val queryBuilder = ObjectBox.store.boxFor(Remind::class.java).query()
            // The old format separates advance days with commas, so only rows that still contain a
            // comma are rewritten.
            queryBuilder.contains(RemindEntityInfo.comSoonProperty, ",", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            val query = queryBuilder.build()
            val remindsList = query.find()
            if (remindsList.isNotEmpty()) {
                for (r in remindsList) {
                    val baseIdLong = r.id
                    val updatePost = r.comSoon
                    if (updatePost != null) {
                        // Day counts become minutes, and the remaining commas become dots. For
                        // example, "7,1," becomes "10080.1440.", and "3,2," becomes "4320.2880.".
                        val updatePost6 = updatePost.replace("7,", "10080.").replace("5,", "7200.")
                            .replace("3,", "4320.").replace("2,", "2880.").replace("1,", "1440.")
                            .replace(",", ".")
                        // Writes the converted string back through ObjectBox.updateRemindNote for
                        // this reminder id.
                        ObjectBox.updateRemindNote(baseIdLong, updatePost6)
                    }
                }
            }
            query.close()
        }
        // The main set is reminders that are not done (done 0) and switched on (onoffalarm 1),
        // ordered by datetime so the earliest are scheduled first.
        val queryBuilder = ObjectBox.store.boxFor(Remind::class.java).query()
        queryBuilder.equal(RemindEntityInfo.doneProperty, 0L)
        queryBuilder.equal(RemindEntityInfo.onoffalarmProperty, 1L)
        queryBuilder.order(RemindEntityInfo.datetimeProperty)
        val query = queryBuilder.build()
        val remindsList = query.find()
        // count() runs the query again in the database rather than taking the size of the list.
        // The result feeds the countSetReminder step near the end.
        reminderCount = query.count()
        // On runs that are not update, restore or repair, returning here also skips everything
        // below: backup scheduling, reboot notices, the upgrade steps and the holiday cleanup.
        if (remindsList.isEmpty() && update1 == 0 && restore1 == 0 && repair1 == 0) {
            remindsList.toString()
            query.close()
            return Result.failure()
        }
        // For each reminder, its fields are read and defaults filled in, its existing alarms are
        // cancelled, and then scheduleReminder sets them again.
        for (reminder in remindsList) {
            val baseIdLong = reminder.id
            val title = reminder.title
            val memo = reminder.memo
            val ymdQ = reminder.ymd
            val hmQ = reminder.hm
            val snoozeNum = reminder.snooze
            val specialDate = reminder.repeat2
            var ymd2h = reminder.rep2Date
            val preAlarmNumInt = reminder.preAlarm
            val alertType = reminder.alertType
            val spSnzRpTimes = reminder.snzRpTime
            // startDay carries the reminder's endDay field and endDay carries repEndDay. Both are
            // passed to scheduleReminder in these positions.
            val startDay = reminder.endDay
            var soon: String? = reminder.comSoon
            var alDur = reminder.indAlDur
            var alVol = reminder.indAlVol
            var alTone = reminder.indAlTone
            val ttsInAdv = reminder.ttsInAdv
            val only1 = reminder.only1
            val endDay = reminder.repEndDay
            val rep2Num = reminder.rep2Num
            val doneTime = reminder.stopSnNoti
            val holiSkipOri = reminder.holiSkip
            val spR2dOri = reminder.r2dOriForSkip
            val skipInfo = reminder.oriOnly1
            // When a holiday skip is active and the date from before the skip was saved,
            // scheduling uses that saved date instead of the shifted rep2Date.
            if (holiSkipOri != null && holiSkipOri == 1 && spR2dOri != null && !spR2dOri.isBlank()) {
                ymd2h = spR2dOri
            }
            // scheduleReminder dereferences multiRepDays with !! on repeating reminders, so null
            // is turned into an empty string here.
            val multiRDays = reminder.multiRepDays ?: ""
            val reNotifyInfo = reminder.reNotifyDT
            // A duration of 0 or null means the reminder has no own setting and uses the user's
            // ring length.
            if (alDur == null || alDur == 0) {
                alDur = ringtoneLength
            }
            // 9999 marks "no own volume", and 9999 is also the default when the preference is
            // absent.
            if (alVol == null || alVol == 9999) {
                alVol = prefs.getInt("ringVolevenSilent", 9999)
            }
            // A blank tone falls back to the stored user ringtone, or the literal "empty" when
            // none is stored.
            if (alTone == null || alTone.isBlank()) {
                alTone = prefs.getString("userRingtone", "empty")
            }
            val soonListD: ArrayList<String>?
            if (soon != null && soon != "") {
                // Converts a not-yet-migrated comma list the same way as the migration above. This
                // keeps both the list and the string passed to scheduleReminder in minutes.
                if (soon.contains(",")) {
                    soon = soon.replace("7,", "10080.").replace("5,", "7200.").replace("3,", "4320.")
                        .replace("2,", "2880.").replace("1,", "1440.").replace(",", ".")
                }
                // Splitting "1440.60." gives "1440", "60" and a trailing empty piece, which the
                // filter drops. The resulting list drives both the cancel and the schedule loops.
                soonListD = soon.split(".").filterTo(ArrayList()) { it.isNotEmpty() }
            } else {
                // With no advance values, no advance alarms are cancelled or scheduled for this
                // reminder.
                soonListD = null
            }
            // Cancelled first because scheduleReminder only sets alarms that pass its time checks.
            // Without this step, a slot that is now in the past or outside the window would keep
            // its old alarm.
            cancelAlarms(baseIdLong, am, preAlarmNumInt, spSnzRpTimes, soonListD)
            scheduleReminder(baseIdLong, title, memo, ymdQ, hmQ, snoozeNum, preAlarmNumInt,
                specialDate, ymd2h, alertType, spSnzRpTimes, am, reboot1, startDay, soon, vibe, soonListD,
                alDur, alVol, alTone, ttsInAdv, only1, spmSnooze, spmNotify, spmTTS, spmAlarm, spmAdv,
                multiRDays, endDay, reNotifyInfo, rep2Num, doneTime, holiSkipOri, skipInfo
            )
        }
        // backup
        val backup = user.backupVer.toLong()
        // Subtracting 100 has an effect only for values of 100 or more, and those never reach the
        // enqueue below.
        val backupLocal = if (backup >= 100L) backup - 100L else backup
        // A backupVer from 1 to 99 is the backup interval in days. KEEP leaves any existing unique
        // work with this name untouched, so repeated runs do not reset its period.
        if (backup != 0L && backup <= 99L) {
            val backupRequest = PeriodicWorkRequest.Builder(
                BackupLocalWork::class.java, backupLocal, TimeUnit.DAYS
            ).setInputData(workDataOf("autoL" to 1)).build()
            val wmgrTest = WorkManager.getInstance(applicationContext)
            wmgrTest.enqueueUniquePeriodicWork("backupLocalAuto", ExistingPeriodicWorkPolicy.KEEP, backupRequest)
        } else {
            // On a restore, a non-zero value outside 1 to 99 is reset through
            // ObjectBox.resetAutoBackup.
            if (backup != 0L && restore1 == 1) {
                ObjectBox.resetAutoBackup()
            }
        }
        // Set only after the loop, so on the first run after an old version, cancelAlarms still
        // used the pre-182 advance-code layout to clear old alarms.
        if (update182 == 0) {
            prefs.edit().putInt("update182", 1).apply()
        }
        query.close()
        val currentTime = LocalDateTime.now()
        if (reboot1 == 1) {
            createRepairChannel()
            // The time is formatted as a 12-digit yyyyMMddHHmm number, the same form as the stored
            // datetime, so numeric order equals time order.
            val nowRaw = currentTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)).toLong()
            // Ten hours before now in the same numeric form. Missed alarms older than this get no
            // notice.
            val min10Raw = currentTime.minusHours(10).format(
                DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)
            ).toLong()
            // Enabled, not-done reminders whose stored datetime is already past, meaning alarms
            // that were due while the device was off or the app was not running.
            val queryBuilder1 = ObjectBox.store.boxFor(Remind::class.java).query(
                RemindEntityInfo.doneProperty.equal(0).and(RemindEntityInfo.onoffalarmProperty.equal(1)).and(
                    RemindEntityInfo.datetimeProperty.less(nowRaw))
            )
            queryBuilder1.order(RemindEntityInfo.datetimeProperty)
            val query1 = queryBuilder1.build()
            val remindsList1 = query1.find()

            // Maps reminder id to the due time as a yyyyMMddHHmm number.
            val preAlarm1h = LinkedHashMap<Long, Long>()

            if (remindsList1.isNotEmpty()) {
                try {
                    for (reminder in remindsList1) {
                        val baseIdLong1h = reminder.id
                        val preAlarmInt1h = reminder.repeat2
                        var eventTimeRaw1h = reminder.datetime
                        val eventDate2ndh = reminder.rep2Date
                        val multiDays1h = reminder.multiRepDays ?: ""
                        // A missing custom interval count is treated as 2.
                        val rep2Num1L = reminder.rep2Num?.toLong() ?: 2L
                        // Length 20 matches "yyyy-MM-dd EEE HH:mm". For a repeating reminder,
                        // rep2Date is stepped back one repeat period to get the occurrence that
                        // was due. A null rep2Date makes !! throw, and the catch below then ends
                        // the scan for all remaining reminders.
                        if (preAlarmInt1h != 0 && eventDate2ndh!!.length == 20) {
                            var evLDT1h = LocalDateTime.parse(
                                eventDate2ndh,
                                DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                            when (preAlarmInt1h) {
                                // 1 day before
                                1 -> evLDT1h = evLDT1h.minusDays(1)
                                // 1 business day before: Friday if Monday
                                2 -> {
                                    // dayOfWeek value 1 is Monday. For example, Monday 09:00 goes
                                    // back three days to Friday 09:00, and any other day goes back
                                    // one day.
                                    evLDT1h = if (evLDT1h.dayOfWeek.value == 1) {
                                        evLDT1h.minusDays(3)
                                    } else {
                                        evLDT1h.minusDays(1)
                                    }
                                }
                                // 1 week before
                                3 -> evLDT1h = evLDT1h.minusDays(7)
                                // 1 month before
                                4 -> evLDT1h = evLDT1h.minusMonths(1)
                                // 1 year before
                                5 -> evLDT1h = evLDT1h.minusYears(1)
                                // first same weekday of the previous month
                                6 -> {
                                    evLDT1h = getFirstWeekdayOfPreviousMonth(evLDT1h)
                                }
                                // second same weekday of the previous month
                                7 -> {
                                    // Adding 7, 14 or 21 days to the first matching weekday gives
                                    // the second, third or fourth one.
                                    evLDT1h = getFirstWeekdayOfPreviousMonth(evLDT1h).plusDays(7)
                                }
                                // third same weekday of the previous month
                                8 -> {
                                    evLDT1h = getFirstWeekdayOfPreviousMonth(evLDT1h).plusDays(14)
                                }
                                // fourth same weekday of the previous month
                                9 -> {
                                    evLDT1h = getFirstWeekdayOfPreviousMonth(evLDT1h).plusDays(21)
                                }
                                // 2 weeks before
                                10 -> evLDT1h = evLDT1h.minusDays(14)
                                // 2 to 6 days before
                                12 -> evLDT1h = evLDT1h.minusDays(2)
                                13 -> evLDT1h = evLDT1h.minusDays(3)
                                14 -> evLDT1h = evLDT1h.minusDays(4)
                                15 -> evLDT1h = evLDT1h.minusDays(5)
                                16 -> evLDT1h = evLDT1h.minusDays(6)
                                // 2 months before
                                17 -> evLDT1h = evLDT1h.minusMonths(2)
                                // 3 months before
                                18 -> evLDT1h = evLDT1h.minusMonths(3)
                                // 6 months before
                                19 -> evLDT1h = evLDT1h.minusMonths(6)
                                // previous one of the selected weekdays
                                20 -> {
                                    // multiRepDays is a dot-separated list of selected weekdays.
                                    // TemporalAdjusters.previous looks strictly before the date,
                                    // so the same day is never returned.
                                    val self1h = multiDays1h.split(".")
                                        .filterTo(ArrayList()) { it.isNotEmpty() }
                                    val dayOfWeek = ReminderHelper.findPreviousWeekday(evLDT1h, self1h)
                                    evLDT1h = evLDT1h.with(TemporalAdjusters.previous(dayOfWeek))
                                }
                                // 3 weeks before
                                21 -> evLDT1h = evLDT1h.minusDays(21)
                                // custom interval of days, weeks, months or years
                                32 -> evLDT1h = evLDT1h.minusDays(rep2Num1L)
                                // 33 counts in weeks, so a count of 3 steps back 21 days.
                                33 -> evLDT1h = evLDT1h.minusDays(7L * rep2Num1L)
                                34 -> evLDT1h = evLDT1h.minusMonths(rep2Num1L)
                                35 -> evLDT1h = evLDT1h.minusYears(rep2Num1L)
                            }
                            // A repeat type not listed above leaves the parsed rep2Date unchanged
                            // and uses it as the due time.
                            eventTimeRaw1h = evLDT1h.format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US))
                                .toLong()
                        }
                        // Only occurrences due within the last ten hours get a notice.
                        if (eventTimeRaw1h > min10Raw) {
                            preAlarm1h[baseIdLong1h] = eventTimeRaw1h
                        }
                    }
                } catch (e: Exception) {
                }
                // Sorted by due time in ascending order. toMap keeps that order, so the oldest
                // entries come first.
                val sortedPreAlarm = preAlarm1h.toList().sortedBy { it.second }.toMap()
                // Only the latest ten entries are handled.
                var skipCount = 0L
                // With 13 entries, skipCount becomes 3 and the three oldest are passed over,
                // leaving the ten most recent.
                val size = sortedPreAlarm.size.toLong()
                if (size > 10L) {
                    skipCount = size - 10L
                }
                try {
                    sortedPreAlarm.forEach { (remindId, _) ->
                        if (skipCount > 0L) {
                            skipCount--
                        } else {
                            // The notice id is the reminder id times 10000 plus 100, for example
                            // 70100 for id 7. A repeated pass replaces the same notice instead of
                            // adding another. alarm 0 means no action buttons.
                            val remind = ObjectBox.store.boxFor(Remind::class.java).get(remindId)
                            showNotification(
                                applicationContext.getString(R.string.comingsoon), remind.title,
                                remindId.toInt() * 10000 + 100, 0, remindId, null, null, null, vibe,
                                null, null, null, null, null, null, null, 0
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
            query1.close()
            // Re-show coming-soon notices after reboot.
            var revivePre: String? = prefs.getString("reviveInAdv", "")
            // Advance-notice entries are kept in two places, the user row and a preference string.
            // Both are merged below.
            var revivePost: String? = user.prevADV
            if (revivePre == null) {
                revivePre = ""
            }
            if (revivePost == null) {
                revivePost = ""
            }
            // The user row's list comes before the preference list, joined by a comma when both
            // are present.
            val revivefinal: String
            if (!revivePost.isBlank() && revivePre.isBlank()) {
                revivefinal = revivePost
            } else if (!revivePost.isBlank() && !revivePre.isBlank()) {
                revivefinal = "$revivePost,$revivePre"
            } else if (revivePost.isBlank() && !revivePre.isBlank()) {
                revivefinal = revivePre
            } else {
                revivefinal = ""
            }
            if (revivefinal != "" && revivefinal != ",") {
                // Reversing before distinct keeps the last occurrence of each entry and handles
                // the newest first. For example, "a,b,a" is processed as a, then b.
                val reviveArray2 = revivefinal.split(",").filterTo(ArrayList()) { it.isNotEmpty() }
                val reviveList = reviveArray2.reversed().distinct()
                reviveArray2.toString()
                reviveList.toString()
                for (id in reviveList) {
                    // Each entry has the form "<alarm id>-<minutes>". Dropping the last four
                    // digits of the alarm id gives the reminder id, so "70201-1440" means reminder
                    // 7 with 1440 minutes of advance.
                    val dashIndex = id.indexOf("-")
                    val headPart = id.substring(0, dashIndex)
                    val tailPart = id.substring(dashIndex + 1)
                    val baseinthead = headPart.substring(0, headPart.length - 4)
                    val baseIdRein = baseinthead.toLong()
                    // A missing reminder returns null, so the property read inside the try throws
                    // and only that entry is skipped.
                    val remin = ObjectBox.store.boxFor(Remind::class.java).get(baseIdRein)
                    try {
                        val state = remin.onoffalarm
                        val rein = LocalDateTime.parse(
                            remin.ymd + " " + remin.hm,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                        val alTime = tailPart.toInt()
                        // The time the advance notice was due: event time minus the advance
                        // minutes.
                        val alM5 = rein.minusMinutes(alTime.toLong())
                        val rYMD = alM5.toLocalDate()
                        val nowYMD = currentTime.toLocalDate()
                        // Two look-back windows: 15 hours for notices due today and 6 hours for
                        // notices due on an earlier day.
                        val min10t = currentTime.minusHours(15L)
                        val min6hh = currentTime.minusHours(6L)
                        // Shown only when the event is still ahead, its advance time has passed,
                        // and onoffalarm is not 2.
                        if (rein.isAfter(currentTime) && alM5.isBefore(currentTime) && state != 2) {
                            // The full alarm id from the entry becomes the notification id, giving
                            // one notice per entry.
                            val alTimeInt = headPart.toInt()
                            if (rYMD.isEqual(nowYMD) && alM5.isAfter(min10t)) {
                                val comingHm = when (alTime) {
                                    5 -> applicationContext.getString(R.string.in5m)
                                    10 -> applicationContext.getString(R.string.in10m)
                                    15 -> applicationContext.getString(R.string.in15m)
                                    30 -> applicationContext.getString(R.string.in30m)
                                    60 -> applicationContext.getString(R.string.in1h)
                                    120 -> applicationContext.getString(R.string.in2h)
                                    180 -> applicationContext.getString(R.string.in3h)
                                    360 -> applicationContext.getString(R.string.in6h)
                                    720 -> {
                                        val hour = currentTime.hour
                                        val minute = currentTime.minute
                                        // && binds before ||, so this holds unless the time is
                                        // exactly 00:00 or 12:00. Then the label depends on
                                        // whether now plus 12 hours is still today: at 09:00 it is
                                        // (21:00), which gives daysto0d; at 15:00 it is not, which
                                        // gives daysto1d.
                                        if (hour != 0 && hour != 12 || minute != 0) {
                                            if (nowYMD.isEqual(currentTime.plusHours(12L).toLocalDate())) {
                                                applicationContext.getString(R.string.daysto0d)
                                            } else {
                                                applicationContext.getString(R.string.daysto1d)
                                            }
                                        } else {
                                            applicationContext.getString(R.string.in12h)
                                        }
                                    }

                                    1440 -> applicationContext.getString(R.string.daysto1d)
                                    2880 -> applicationContext.getString(R.string.daysto2d)
                                    4320 -> applicationContext.getString(R.string.daysto3d)
                                    5760 -> applicationContext.getString(R.string.daysto4d)
                                    7200 -> applicationContext.getString(R.string.daysto5d)
                                    10080 -> applicationContext.getString(R.string.daysto1w)
                                    20160 -> applicationContext.getString(R.string.daysto2w)
                                    else -> applicationContext.getString(R.string.comingsoon)
                                }
                                showNotification(
                                    comingHm, remin.title, alTimeInt, 0, null,
                                    null, null, null,
                                    null, null, null, null, null,
                                    null, null, null, 0
                                )
                            } else if (rYMD.isBefore(nowYMD) && alM5.isAfter(min6hh)) {
                                val comingHm = when (alTime) {
                                    5 -> applicationContext.getString(R.string.in5m)
                                    10 -> applicationContext.getString(R.string.in10m)
                                    15 -> applicationContext.getString(R.string.in15m)
                                    30 -> applicationContext.getString(R.string.in30m)
                                    60 -> applicationContext.getString(R.string.in1h)
                                    120 -> applicationContext.getString(R.string.in2h)
                                    180 -> applicationContext.getString(R.string.in3h)
                                    360 -> applicationContext.getString(R.string.in6h)
                                    720 -> applicationContext.getString(
                                        R.string.in12h
                                    )

                                    1440 -> applicationContext.getString(
                                        R.string.daysto1d
                                    ) + "(" + applicationContext.getString(
                                        R.string.today
                                    ) + ")"

                                    2880 -> applicationContext.getString(
                                        R.string.daysto2d
                                    ) + "(" + applicationContext.getString(
                                        R.string.daysto1d
                                    ) + ")"

                                    4320 -> applicationContext.getString(
                                        R.string.daysto3d
                                    ) + "(" + applicationContext.getString(
                                        R.string.daysto2d
                                    ) + ")"

                                    5760 -> applicationContext.getString(
                                        R.string.daysto4d
                                    ) + "(" + applicationContext.getString(
                                        R.string.daysto3d
                                    ) + ")"

                                    7200 -> applicationContext.getString(
                                        R.string.daysto5d
                                    ) + "(" + applicationContext.getString(
                                        R.string.daysto4d
                                    ) + ")"
                                    10080 -> applicationContext.getString(R.string.daysto1w)
                                    20160 -> applicationContext.getString(R.string.daysto2w)
                                    else -> applicationContext.getString(R.string.comingsoon)
                                }
                                showNotification(comingHm, remin.title, alTimeInt, 0,
                                    null, null, null, null,
                                    null, null, null, null,
                                    null, null, null, null, 0)
                            }
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
            // An update run reaches this block only because update1 forced reboot1, so the
            // "rebooted" notice is limited to real reboot runs.
            if (update1 == 0) {
                // Alert "Rebooted all alarms" message as a notification
                val title = applicationContext.getString(R.string.rebooted1)
                val bodywhy = applicationContext.getString(R.string.rebooted2)
                // Notice id 999 with iconType 1, so it uses the app logo as its large icon.
                showNotification(
                    title, bodywhy, 999, 1, null, null,
                    null, null, null, null,
                    null, null, null,
                    null, null, null, 0
                )
            }
        }
        // On restore, every reminder is rescheduled when the restored user row has no defSnTime or
        // a value below 245.
        if (restore1 == 1 && defSnTime == null || restore1 == 1 && defSnTime != null && defSnTime < 245) {
            rescheduleAllReminders()
        }
        val update447 = prefs.getInt("update447", 0)
        // The block runs for an update from below 447 not yet migrated, or for any repair, or for
        // a restore whose defSnTime is null or below 447.
        if (update1 == 1 && (versionCode < 447 && update447 == 0) ||
            (repair1 == 1 || restore1 == 1 && defSnTime == null || restore1 == 1 && defSnTime != null && defSnTime < 447)
        ) {
            // Selects reminders with a title or note color of 0 or null.
            val query447 = ObjectBox.store.boxFor(Remind::class.java).query(
                RemindEntityInfo.titleColorProperty.equal(0).or(RemindEntityInfo.titleColorProperty.isNull())
                    .or(RemindEntityInfo.noteColorProperty.equal(0)).or(RemindEntityInfo.noteColorProperty.isNull())
            ).build()
            val remindsList447 = query447.find()
            if (remindsList447.isNotEmpty()) {
                for (r in remindsList447) {
                    val id = r.id
                    var colorT = r.titleColor
                    var colorM = r.noteColor
                    // 0 and null both become 1, while a color that is already set is kept. Rows
                    // with id 0 are not written.
                    if (colorT == null || colorT == 0)
                        colorT = 1
                    if (colorM == null || colorM == 0)
                        colorM = 1
                    if (id != 0L)
                        ObjectBox.updateRemindColors(id, colorT, colorM)
                }
            }
            val queryH447 = ObjectBox.store.boxFor(History::class.java).query(
                HistoryEntityInfo.titleColor.equal(0).or(HistoryEntityInfo.titleColor.isNull())
                    .or(HistoryEntityInfo.noteColor.equal(0)).or(HistoryEntityInfo.noteColor.isNull())
            ).build()
            val historiesList447 = queryH447.find()
            if (historiesList447.isNotEmpty()) {
                for (r in historiesList447) {
                    val id = r.id
                    val colorT = r.titleColor
                    val colorM = r.noteColor
                    // The same default of 1 for history rows. Only the two colors are passed, and
                    // every other argument is null.
                    val colorT2 = if (colorT != null && colorT != 0) colorT else 1
                    val colorM2 = if (colorM != null && colorM != 0) colorM else 1
                    if (id != 0L)
                        ObjectBox.saveHistoryRecord(
                            id, null, null, null, null, null,
                            null, null, colorT2, colorM2)
                }
            }
            query447.close()
            queryH447.close()
            // The flag is set on repair and restore runs too, so a later update does not repeat
            // this step.
            prefs.edit().putInt("update447", 1).apply()
        }
        if (restore1 == 1) {
            // On restore, the ObjectBox data is reloaded after all queries above have been closed.
            ObjectBox.reloadData(applicationContext)
        }
        if (repair1 == 1) {
            // doWork runs off the main thread and a Toast needs a Looper thread, so it is posted
            // to the main looper.
            Handler(Looper.getMainLooper()).post {
                val text = applicationContext.getString(R.string.repair_done)
                Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show()
            }
        }
        val update448trial = prefs.getInt("updateTo448trial", 0)
        // Runs once on an update from below 448. A stored value of 2 for each of the three
        // preferences unlocks the matching key through updateReminderKey.
        if (update1 == 1 && (versionCode < 448 && update448trial == 0)) {
            prefs.edit().putInt("updateTo448trial", 1).apply()
            val tryColorTitle = prefs.getInt("trialTitleColor", 0)
            val trySearch = prefs.getInt("trialSearch", 0)
            val tryCklistWidget = prefs.getInt("trialCheckList1Widget", 0)
            if (tryColorTitle == 2) {
                updateReminderKey(1)
            }
            if (trySearch == 2) {
                updateReminderKey(2)
            }
            if (tryCklistWidget == 2) {
                updateReminderKey(3)
            }
        }
        // A value of 0 or 1 is raised to 2 on update runs only.
        if (prefs.getInt("showStep1", 0) <= 1 && update1 == 1) {
            prefs.edit().putInt("showStep1", 2).apply()
        }
        // Delayed by two seconds and skipped when no MainActivity instance exists. The refresh
        // runs on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            MainActivity.mInstance?.refreshTime()
        }, 2000L)

        // set Daily_Set work memory reference time
        prefs.edit().putString("dailySetTime", currentTime.toString()).apply()

        // Store titles of completed reminders as preset titles.
        val update648 = updatePre.getInt("update648", 0)
        if (update1 == 1 && versionCode < 648 && (update648 == 0)) {
            updatePre.edit().putInt("update648", 1).apply()
            val queryBuilder648 = ObjectBox.store.boxFor(Remind::class.java).query()
            queryBuilder648.equal(RemindEntityInfo.doneProperty, 1L)
            // Newest completed reminders come first, so the loop below keeps the most recent
            // titles.
            queryBuilder648.order(RemindEntityInfo.datetimeProperty, QueryBuilder.DESCENDING)
            val query648 = queryBuilder648.build()
            // The count is taken before the list is read. If it is 0, the whole block is skipped
            // and no demo titles are added.
            val reminderCount648 = query648.count()
            val remindsList648 = query648.find()
            if (reminderCount648 != 0L) {
                try {
                    var counter = 0
                    for (r in remindsList648) {
                        val postTitle = r.title
                        ObjectBox.savePreTitleRecord(0L, postTitle, 0, 0)
                        counter++
                        if (counter >= 20)
                            break // at most 20 titles
                    }
                    // When fewer than five reminders are done, five demo titles are added after
                    // the real ones.
                    if (reminderCount648 < 5L) {
                        var title = applicationContext.getString(R.string.demo_title1)
                        ObjectBox.savePreTitleRecord(0L, title, 0, 0)
                        title = applicationContext.getString(R.string.demo_title2)
                        ObjectBox.savePreTitleRecord(0L, title, 0, 0)
                        title = applicationContext.getString(R.string.demo_title3)
                        ObjectBox.savePreTitleRecord(0L, title, 0, 0)
                        title = applicationContext.getString(R.string.demo_title4)
                        ObjectBox.savePreTitleRecord(0L, title, 0, 0)
                        title = applicationContext.getString(R.string.demo_title5)
                        ObjectBox.savePreTitleRecord(0L, title, 0, 0)
                    }
                } catch (e: Exception) {
                    // Any failure while saving is reported to Crashlytics, and the titles already
                    // saved are kept.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        val update661 = updatePre.getInt("update661", 0)
        if (update1 == 1 && versionCode < 661 && (update661 == 0)) {
            updatePre.edit().putInt("update661", 1).apply()
            // reminderCount is the number of active reminders from the main query. It can be 0
            // here when no reminder is active. The stored value is never below 5.
            if (reminderCount > 5L) {
                prefs.edit().putInt("countSetReminder", reminderCount.toInt()).apply()
            } else {
                prefs.edit().putInt("countSetReminder", 5).apply()
            }
        }
        val holidayDemoPrefs = applicationContext.getSharedPreferences("G9fe5b6tizrx",
            Context.MODE_PRIVATE)
        val holidayDemoPrefs2 = holidayDemoPrefs.getBoolean("bxepx53sder", false)
        // The holiday cleanup runs only while this boolean in a separate preferences file is
        // false. The same flag also gates notification buttons and repeat scheduling.
        if (!holidayDemoPrefs2) {
            val currYear = LocalDate.now().year
            // Holidays for this year and next, ordered by their stamp.
            val queryBuilderPubHoli = ObjectBox.store.boxFor(PubHoli::class.java).query(
                PubHoliEntityInfo.holiYearProperty.equal(currYear).or(PubHoliEntityInfo.holiYearProperty.equal(currYear + 1))
            )
            queryBuilderPubHoli.order(PubHoliEntityInfo.holiStampProperty)
            val queryPubHoli = queryBuilderPubHoli.build()
            val pubHoliList = queryPubHoli.find()
            if (pubHoliList.isNotEmpty()) {
                for (h in pubHoliList) {
                    val baseIdH = h.remindId
                    val holiName = h.holiName
                    // A holiday with no linked reminder (null or 0) has nothing to clean.
                    if (baseIdH == null || baseIdH == 0L)
                        continue
                    try {
                        val remin = ObjectBox.store.boxFor(Remind::class.java).get(baseIdH)
                        val preAlarmHoli = remin.preAlarm
                        val snzRpTimesHoli = remin.snzRpTime
                        val comSoonHoli = remin.comSoon
                        val onoffalarm = remin.onoffalarm
                        var holiTitle = remin.title
                        var holiMemo = remin.memo
                        if (onoffalarm == null || onoffalarm != 1)
                            continue // already turned off
                        // A reminder with a blank memo and a title equal to the holiday name has
                        // its alarms cancelled through ReminderHelper and the row removed.
                        if (holiMemo.isBlank()) {
                            if (holiTitle == holiName) {
                                ReminderHelper.cancelAlarms(
                                    applicationContext, baseIdH, am,
                                    preAlarmHoli, snzRpTimesHoli, 0, comSoonHoli)
                                ObjectBox.store.boxFor(Remind::class.java).remove(baseIdH)
                                continue
                            }
                        }
                        // Otherwise the holiday name is removed from the title and memo text and
                        // the labels are saved. A blank name leaves the reminder unchanged.
                        if (holiName == null || holiName.isBlank())
                            continue
                        else {
                            if (holiMemo.contains(holiName)) {
                                holiMemo = holiMemo.replace(holiName, "")
                            }
                            if (holiTitle.contains(holiName)) {
                                holiTitle = holiTitle.replace(holiName, "")
                            }
                            ObjectBox.updateRemindLabels(
                                baseIdH, holiTitle,
                                holiMemo, null, 0)
                        }
                    } catch (e: Exception) {
                        e.toString()
                    }
                }
            }
            queryPubHoli.close()
        }
        // Exact alarms could not be scheduled: fire a permission notice instead.
        if (exactFallback == 1) {
            // Scheduled once even if several alarms fell back to inexact timing.
            scheduleTestAlarm(applicationContext)
        }
        return Result.success()
    }

    /**
     * The request codes use this layout for reminder id N: N for the repeat alarm, N*10000 for the
     * single main alarm, N*10000+1 upward for snooze slots, N*10000+100 for the pre-alarm, and
     * N*10000+201 upward for advance notices. The codes stay in this layout only while N*10000
     * fits in an Int.
     */
    fun cancelAlarms(id: Long, am: AlarmManager,
                     preAlarm: Int, snzRpTimes: Int, soon: ArrayList<String>?) {
        val reId = id.toInt()
        val baseIdInt = reId * 10000
        val baseIdPreAlarm = baseIdInt + 100
        var baseIdSoon = baseIdInt + 200
        // PendingIntent matching ignores extras, so a bare intent with the same receiver class and
        // request code matches the scheduled one. Cancelling both the PendingIntent and the alarm
        // removes it completely.
        Intent(
            applicationContext, RepeatReceiver::class.java)
            .let { repeatIntent ->
                PendingIntent.getBroadcast(
                    applicationContext, reId, repeatIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }?.also {
                it.cancel()
                am.cancel(it)
            }

        // There are snzRpTimes+1 codes (0..snzRpTimes), the same count setSnoozeAlarms creates.
        // For snzRpTimes 3, the codes are 70001 to 70004 for id 7.
        if (snzRpTimes > 0) {
            var baseIdIntPlus = baseIdInt
            for (x in 0..snzRpTimes) {
                baseIdIntPlus += 1
                Intent(
                    applicationContext, AlarmReceiver::class.java)
                    .let { snoozeIntent ->
                        PendingIntent.getBroadcast(
                            applicationContext, baseIdIntPlus, snoozeIntent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }?.also {
                        it.cancel()
                        am.cancel(it)
                    }
            }
        }

        // The main alarm uses the base code itself. setSnoozeAlarms uses this code when there is
        // no snooze interval.
        Intent(
            applicationContext, AlarmReceiver::class.java)
            .let { alarmIntent ->
                PendingIntent.getBroadcast(
                    applicationContext, baseIdInt, alarmIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            }?.also {
                it.cancel()
                am.cancel(it)
            }
        if (preAlarm != 0) {
            Intent(
                applicationContext, AlarmReceiver::class.java)
                .let { preAlarmIntent ->
                    PendingIntent.getBroadcast(
                        applicationContext, baseIdPreAlarm,
                        preAlarmIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }?.also {
                    it.cancel()
                    am.cancel(it)
                }
        }
        // Before the 182 migration is recorded, advance notices used codes stepping by 100 from
        // 200 (300, 400, and so on). After it, they step by 1 (201, 202, and so on).
        val prefs = applicationContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val update182 = prefs.getInt("update182", 0)
        val versionCode: Int = prefs.getInt("VersionCode", 182)
        if (versionCode < 182 && update182 == 0) {
            if (soon != null) {
                for (soonItem in soon) {
                    baseIdSoon += 100
                    Intent(
                        applicationContext, SoonReceiver::class.java)
                        .let { soonIntent ->
                            PendingIntent.getBroadcast(
                                applicationContext, baseIdSoon,
                                soonIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }?.also {
                            it.cancel()
                            am.cancel(it)
                        }
                }
            }
        } else {
            if (soon != null) {
                for (soonItem in soon) {
                    baseIdSoon += 1
                    Intent(
                        applicationContext, SoonReceiver::class.java)
                        .let { soonIntent ->
                            PendingIntent.getBroadcast(
                                applicationContext, baseIdSoon,
                                soonIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }?.also {
                            it.cancel()
                            am.cancel(it)
                        }
                }
            }
        }
    }

    /**
     * Creating a channel that already exists is allowed, so this is called before every post. The
     * channel is silent, without vibration or lights, and fully visible on the lock screen.
     */
    fun createRepairChannel() {
        val notificationManager = applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        val repairChannel = NotificationChannel(
            "repair_channel1", applicationContext.getString(
                R.string.repair_robot
            ),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        repairChannel.setSound(null, null)
        repairChannel.enableVibration(false)
        repairChannel.enableLights(false)
        repairChannel.description = applicationContext.getString(
            R.string.repair_robot2
        )
        repairChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(repairChannel)
    }

    /**
     * Builds and posts a notice on the repair channel. When alarm is 1 and either preference flag
     * is set, it adds snooze, done and re-notify action buttons whose request codes are derived
     * from idInt. The calls in this worker pass alarm 0, so only the text and tap action are used
     * from here.
     */
    fun showNotification(
        title: String?, memo: String?, idInt: Int, iconType: Int,
        baseIdlong: Long?, snz: Int?, cRepeat2: Int?, alertType: Int?, vibe: Int?,
        alVol: Int?,
        alDur: Int?,
        userSound: String?, ymd: String?, hm: String?,
        only1: Int?, stopSnNoti: Int?, alarm: Int
    ) {
        try { // if this fails alert won't occur
            val intent = Intent(applicationContext, MainActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, idInt, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val bigPictureIcon: Bitmap?

            val holidayDemoPrefs = applicationContext.getSharedPreferences(
                "G9fe5b6tizrx",
                Context.MODE_PRIVATE
            )
            val holidayDemoPrefs2 = holidayDemoPrefs.getBoolean("bxepx53sder", false)
            val tryidayDemoPrefs = applicationContext.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
            val tryidayDemoPrefs2 = tryidayDemoPrefs.getBoolean("trybx53sder", false)
            // 0 allows the "re-notify in 15 minutes" action
            val toExLimit = if (cRepeat2 != 0 && (holidayDemoPrefs2 || tryidayDemoPrefs2)) {
                if (only1 == 0) {
                    val ymdHm = "$ymd $hm"
                    if (ymdHm.length == 20 && !LocalDateTime.parse(
                            ymdHm,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)
                        ).plusHours(10).isBefore(LocalDateTime.now())
                    ) {
                        0
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                0
            }
            var reCode2 = 1
            var reCode3 = 2
            var reCode4 = 3
            var tickReCode = 4
            var baseReId = 0
            // With an alarm notice, the reminder part of idInt is kept and its last four digits
            // are replaced. For idInt 70003, the codes become 70092 to 70095 and baseReId becomes
            // 3, the snooze slot. idInt must have more than four digits here.
            if (alarm == 1) {
                val intStartDigit = idInt.toString()
                val baseIdPart = intStartDigit.substring(0, intStartDigit.length - 4)
                reCode2 = baseIdPart.plus("0092").toInt()
                reCode3 = baseIdPart.plus("0093").toInt()
                reCode4 = baseIdPart.plus("0094").toInt()
                tickReCode = baseIdPart.plus("0095").toInt()
                baseReId = intStartDigit.substring(intStartDigit.length - 2).toInt()
            }
            // These three StopAlarmReceiver intents differ only in their action and the stopSnz
            // and tickDone extras: stop snoozing, stop snoozing and mark done, or mark done.
            val broadcastActionReNotify = Intent(
                applicationContext,
                StopAlarmReceiver::class.java
            )
                .putExtra("alarmId", idInt)
                .putExtra("stopSnz", 1)
                .putExtra("snzRpTime", snz)
                .putExtra("remindId", baseIdlong)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 0)
                .putExtra("reNotify", 0)
                .setAction("com.daltedex.reminderflex.stopSoozeFromNotice")
            val broadcastStopSnooze = PendingIntent.getBroadcast(
                applicationContext, reCode2,
                broadcastActionReNotify, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val broadcastActionsnTickDone = Intent(
                applicationContext,
                StopAlarmReceiver::class.java
            )
                .putExtra("alarmId", idInt)
                .putExtra("stopSnz", 1)
                .putExtra("snzRpTime", snz)
                .putExtra("remindId", baseIdlong)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 1)
                .putExtra("reNotify", 0)
                .setAction("com.daltedex.reminderflex.stopSnoozeDoneFromNotice")
            val broadcastStopSnoozeDone = PendingIntent.getBroadcast(
                applicationContext, reCode3,
                broadcastActionsnTickDone, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val broadcastActionTickDone = Intent(
                applicationContext,
                StopAlarmReceiver::class.java
            )
                .putExtra("alarmId", idInt)
                .putExtra("stopSnz", 0)
                .putExtra("snzRpTime", 0)
                .putExtra("remindId", baseIdlong)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 1)
                .putExtra("reNotify", 0)
                .setAction("com.daltedex.reminderflex.doneFromNotice")
            val broadcastDone = PendingIntent.getBroadcast(
                applicationContext, reCode4,
                broadcastActionTickDone, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Carries everything ReNotifyReceiver needs to raise the alarm again for the 15-minute
            // action.
            val brodForRenotify = Intent(
                applicationContext,
                ReNotifyReceiver::class.java
            )
                .putExtra("alarmId", idInt)
                .putExtra("ntitle", title)
                .putExtra("memo", memo)
                .putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("baseIdlong", baseIdlong)
                .putExtra("vibe", vibe)
                .putExtra("lockScreen", 0)
                .putExtra("alVol", alVol)
                .putExtra("alDur", alDur)
                .putExtra("alTone", userSound)
                .putExtra("ymd", ymd)
                .putExtra("hm", hm)
                .putExtra("only1", only1)
                .setAction("com.daltedex.reminderflex.s15mBtnFromNotice")
            val pendingTap15m = PendingIntent.getBroadcast(
                applicationContext, tickReCode,
                brodForRenotify, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // iconType 1 uses the app logo as the large icon, and any other value uses the
            // alarm-clock picture.
            val iconRes = if (iconType == 1) R.drawable.logo256 else R.drawable.alarmclockforlarge2
            val getDrawable = ContextCompat.getDrawable(
                applicationContext,
                iconRes
            ) as BitmapDrawable?
            bigPictureIcon = getDrawable?.bitmap
            val builder = NotificationCompat.Builder(applicationContext,
                "repair_channel1")
            builder.setSmallIcon(R.drawable.snooze_24px)
            builder.setContentTitle(title)
            builder.setContentText(memo)
            builder.setStyle(NotificationCompat.BigTextStyle())
            builder.setColor(
                applicationContext
                    .resources
                    .getColor(R.color.teal_700, null)
            )
            builder.setContentIntent(pendingIntent)
            builder.priority = NotificationCompat.PRIORITY_DEFAULT
            builder.setAutoCancel(true)
            builder.setDefaults(Notification.DEFAULT_ALL)
            if (alarm == 1 && (holidayDemoPrefs2 || tryidayDemoPrefs2)) {
                // While snoozes remain (the slot number is at most snz), the stop-snooze buttons
                // are shown. Otherwise a done button is shown, plus the 15-minute button when
                // toExLimit allows it.
                if (stopSnNoti != 0 && snz != null && snz != 0 && baseReId <= snz) {
                    builder.addAction(
                        R.drawable.snooze_24px,
                        applicationContext.getString(R.string.stop_snooze), broadcastStopSnooze
                    )
                    builder.addAction(
                        R.drawable.snooze_24px, applicationContext.getString(
                            R.string.tickdone_snooze
                        ), broadcastStopSnoozeDone
                    )
                } else {
                    builder.addAction(
                        R.drawable.snooze_24px,
                        applicationContext.getString(R.string.tickdone), broadcastDone
                    )
                    if (toExLimit == 0) {
                        builder.addAction(
                            R.drawable.snooze_24px,
                            applicationContext.getString(R.string.re15m), pendingTap15m
                        )
                    }
                }
            }
            try {
                builder.setLargeIcon(bigPictureIcon)
            } catch (_: Exception) {
            }
            try {
                // Posting again with the same idInt replaces the earlier notice instead of adding
                // one.
                notificationManager.notify(idInt, builder.build())
            } catch (_: Exception) {
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Sets the main alarm for one occurrence. With a snooze interval, it sets one alarm per slot
     * from the event time onward. Without one, it sets a single alarm, possibly moved to a
     * re-notify time. Each alarm uses setAlarmClock when the matching per-type flag is on and
     * exact-while-idle otherwise, falling back to inexact set() and exactFallback on Android 12+
     * without exact permission.
     */
    fun setSnoozeAlarms(
        am: AlarmManager, baseIdSnz: Int, title: String?, memo: String?, alertType: Int?, cRepeat2: Int?,
        baseIdlong: Long?, snzRpTimes: Int, vibe: Int?, snzInterval: Int, alDur: Int?, alVol: Int?,
        alTone: String?, ymd: String?, hm: String?, reboot: Int, spmFlag: Int, pastLimit: Long,
        spmAlarm: Int?, showIntent: PendingIntent, calendar: Calendar, alarmId: Int, nowMillis: Long,
        before: Int, only1: Int?, triggerFloor: Long, reNotifyDT: String?, doneTime: String?,
        comSoon: String?
    ) {
        // On reboot runs, alarms on Android 12+ are moved to at least 15 seconds from now, so an
        // alarm due during startup still fires instead of being dropped as past.
        val minTrigger = System.currentTimeMillis() + 15000
        var isBefore = before
        if (snzInterval != 0) {
            try {
                val now = LocalDateTime.now()
                val today = now.toLocalDate()
                val eventTime = LocalDateTime.parse(
                    "$ymd $hm",
                    DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)
                )
                val eventDate = eventTime.toLocalDate()
                // Already completed today: no snoozes.
                if (eventTime.isBefore(now) && eventDate.isEqual(today) && doneTime != null && doneTime.length == 16) {
                    val done = LocalDateTime.parse(doneTime, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))
                    if (done.isEqual(eventTime) || done.isAfter(eventTime)) {
                        isBefore = 0
                    }
                }
            } catch (e: Exception) {
            }
            var snoozeId = baseIdSnz
            // Slots run from 0 to interval*times minutes. For interval 5 and times 3, they are 0,
            // 5, 10 and 15 minutes after the event, with ids base+1 to base+4, matching
            // cancelAlarms.
            for (minutes in 0..snzInterval * snzRpTimes step snzInterval) {
                snoozeId++
                val intent1 = Intent(applicationContext, AlarmReceiver::class.java).putExtra("ntitle", title)
                    .putExtra("memo", memo).putExtra("alarmId", snoozeId).putExtra("alertType", alertType)
                    .putExtra("cRepeat2", cRepeat2).putExtra("baseIdlong", baseIdlong).putExtra("snzRpTime", snzRpTimes)
                    .putExtra("vibe", vibe).putExtra("alDur", alDur).putExtra("alVol", alVol)
                    .putExtra("alTone", alTone).putExtra("ymd", ymd).putExtra("hm", hm).putExtra("only1", only1)
                    .putExtra("cSoon", comSoon)
                val broadcast = PendingIntent.getBroadcast(
                    applicationContext, snoozeId, intent1,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // calendar holds the event time, including its random millisecond part.
                var triggerAt = calendar.timeInMillis + minutes * 60000
                // Slot 1 is the alarm at the event time itself, and higher slots are the snoozes.
                // This relies on the base ending in 0000.
                val slot = snoozeId % 100
                // On reboot runs with an interval of at least 3 minutes, slots up to four minutes
                // late are still set, and on Android 12+ they are moved to now plus 15 seconds.
                if (reboot == 1 && snzInterval >= 3) {
                    if (triggerAt > pastLimit && isBefore == 1) {
                        if (slot == 1 && spmFlag == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (triggerAt < minTrigger) {
                                    triggerAt = minTrigger
                                }
                                if (am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                                } else {
                                    am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                                    exactFallback = 1
                                }
                            } else {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                            }
                        } else if (slot != 1 && spmAlarm != null && spmAlarm == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (triggerAt < minTrigger) {
                                    triggerAt = minTrigger
                                }
                                if (am.canScheduleExactAlarms()) {
                                    am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                                } else {
                                    am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                                    exactFallback = 1
                                }
                            } else {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (triggerAt < minTrigger) {
                                triggerAt = minTrigger
                            }
                            if (am.canScheduleExactAlarms()) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                                exactFallback = 1
                            }
                        } else {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                        }
                    }
                } else if (triggerAt > nowMillis - 1205L && isBefore == 1) {
                    if (slot == 1 && spmFlag == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                                exactFallback = 1
                            }
                        } else {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                        }
                    } else if (slot != 1 && spmAlarm != null && spmAlarm == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (am.canScheduleExactAlarms()) {
                                am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                                exactFallback = 1
                            }
                        } else {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), broadcast)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (am.canScheduleExactAlarms()) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                            exactFallback = 1
                        }
                    } else {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, broadcast)
                    }
                }
            }
        } else {
            // isReNotify below is 1 when a re-notify time is stored, because xor 1 turns this 0
            // into 1.
            val noReNotify = if (reNotifyDT != null && !reNotifyDT.isBlank()) 0 else 1
            val intent1 = Intent(applicationContext, AlarmReceiver::class.java).putExtra("ntitle", title)
                .putExtra("memo", memo).putExtra("alarmId", alarmId).putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2).putExtra("baseIdlong", baseIdlong).putExtra("vibe", vibe)
                .putExtra("alDur", alDur).putExtra("alVol", alVol).putExtra("alTone", alTone).putExtra("ymd", ymd)
                .putExtra("hm", hm).putExtra("only1", only1).putExtra("isReNotify", noReNotify xor 1)
                .putExtra("cSoon", comSoon)
            val broadcast = PendingIntent.getBroadcast(
                applicationContext, alarmId, intent1,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val reNotifyCal: Calendar?
            // reNotifyDT has the form "yyyy-MM-dd HH:mm:ss"
            if (reNotifyDT != null && !reNotifyDT.isBlank() && reNotifyDT.length == 19) {
                val year = reNotifyDT.substring(0, 4).toInt()
                val month = reNotifyDT.substring(5, 7).toInt()
                val day = reNotifyDT.substring(8, 10).toInt()
                val hour = reNotifyDT.substring(11, 13).toInt()
                val minute = reNotifyDT.substring(14, 16).toInt()
                val second = reNotifyDT.substring(17, 19).toInt()
                // A random 1 to 999 ms is added to the time, as in scheduleReminder.
                val randomMillis = (1..999).random()
                reNotifyCal = Calendar.getInstance()
                reNotifyCal.timeInMillis = System.currentTimeMillis()
                reNotifyCal.set(Calendar.YEAR, year)
                reNotifyCal.set(Calendar.MONTH, month - 1)
                reNotifyCal.set(Calendar.DAY_OF_MONTH, day)
                reNotifyCal.set(Calendar.HOUR_OF_DAY, hour)
                reNotifyCal.set(Calendar.MINUTE, minute)
                reNotifyCal.set(Calendar.SECOND, second)
                reNotifyCal.set(Calendar.MILLISECOND, randomMillis)
            } else {
                reNotifyCal = null
            }
            // A valid re-notify time replaces the event time as the trigger.
            var timeInMillis = calendar.timeInMillis
            if (reNotifyCal != null && reNotifyDT != null && !reNotifyDT.isBlank()) {
                timeInMillis = reNotifyCal.timeInMillis
            }
            // A stored re-notify time bypasses the floor check. Either way, isBefore must be 1.
            // Only calendar, not the re-notify time, is compared with triggerFloor.
            if ((reNotifyDT != null && !reNotifyDT.isBlank() || calendar.timeInMillis > triggerFloor) && isBefore == 1) {
                // spmFlag 0 uses exact-while-idle, and 1 uses setAlarmClock. Each path returns
                // after its single set call.
                if (spmFlag == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (reboot == 1 && timeInMillis < minTrigger) {
                            timeInMillis = minTrigger
                        }
                        if (am.canScheduleExactAlarms()) {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                            return
                        }
                        am.set(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                        exactFallback = 1
                        return
                    }
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                    return
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (reboot == 1 && timeInMillis < minTrigger) {
                        timeInMillis = minTrigger
                    }
                    if (am.canScheduleExactAlarms()) {
                        am.setAlarmClock(AlarmManager.AlarmClockInfo(timeInMillis, showIntent), broadcast)
                        return
                    }
                    am.set(AlarmManager.RTC_WAKEUP, timeInMillis, broadcast)
                    exactFallback = 1
                    return
                }
                am.setAlarmClock(AlarmManager.AlarmClockInfo(timeInMillis, showIntent), broadcast)
            }
        }
    }

    /**
     * Schedules one reminder from its stored fields: the main and snooze alarms through
     * setSnoozeAlarms, then the pre-alarm, the advance notices, and for repeating reminders the
     * next date plus a RepeatReceiver alarm set ahead of it. Alarms are set only for events within
     * the next eight days, and only for times later than triggerFloor.
     */
    fun scheduleReminder(
        baseIdlong: Long, title: String?, memo: String?, ymd: String, hm: String,
        snzInterval: Int, preAlarm: Int, cRepeat2: Int, rep2Date: String?, alertType: Int,
        snzRpTimes: Int, am: AlarmManager, reboot: Int, startDay: String?, comSoon: String?,
        vibe: Int?, soon: ArrayList<String>?, alDur: Int?, alVol: Int?, alTone: String?,
        ttsInAdv: Int?, only1: Int?, spmSnooze: Int?, spmNotify: Int?, spmTTS: Int?,
        spmAlarm: Int?, spmAdv: Int?, multiRepDays: String?, endDay: String?, reNotifyDT: String?,
        rep2Num: Int?, doneTime: String?, holiSkip: Int?, skipInfo: String?
    ) {
        // alertType selects which user flag turns on alarm-clock mode for the main slot: 0 uses
        // spmSnooze, 1 uses spmTTS, 2 uses spmNotify. Any other type gets 0.
        val spmFlag = when (alertType) {
            0 -> if (spmSnooze == null || spmSnooze != 1) 0 else 1
            1 -> if (spmTTS == null || spmTTS != 1) 0 else 1
            2 -> if (spmNotify == null || spmNotify != 1) 0 else 1
            else -> 0
        }
        val limitDate = LocalDate.now().plusDays(8)
        val eventDate = LocalDate.parse(ymd, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        val soonDate: LocalDate
        val hasSoon: Int
        if (comSoon != null && comSoon != "") {
            // Reads the first value before the first dot, so a non-empty comSoon must contain a
            // dot. That first value sets how many days early the advance notices start: 10080
            // gives 7 days, and 1440 or any unlisted value gives 1 day.
            val firstSoon = comSoon.substring(0, comSoon.indexOf(".")).toInt()
            soonDate = eventDate.minusDays(
                when (firstSoon) {
                    2880 -> 2L
                    4320 -> 3L
                    5760 -> 4L
                    7200 -> 5L
                    10080 -> 7L
                    20160 -> 14L
                    else -> 1L
                }
            )
            hasSoon = 1
        } else {
            hasSoon = 0
            soonDate = eventDate
        }
        // Only alarms within the next 8 days are set.
        var before = if (eventDate.isBefore(limitDate)) 1 else 0
        // Advance alarms have their own gate. An event 10 days out with a 14-day first advance is
        // outside the window, but its advance date is not.
        val soonBefore = if (hasSoon == 1 && soonDate.isBefore(limitDate)) 1 else 0
        val year = ymd.substring(0, 4).toInt()
        val month = ymd.substring(5, 7).toInt()
        val day = ymd.substring(8, 10).toInt()
        val hour = hm.substring(0, 2).toInt()
        val minute = hm.substring(3, 5).toInt()
        // The random millisecond is reused for the repeat alarm's calendar below.
        val randomMillis = (1..999).random()
        val baseIdInt = baseIdlong.toInt()
        val baseIdSnz = baseIdInt * 10000
        var baseIdSoon = baseIdSnz + 200
        // Starting from the current time and overwriting each field leaves no stale value. Seconds
        // are 0 and the milliseconds random.
        val instance = Calendar.getInstance()
        instance.timeInMillis = System.currentTimeMillis()
        instance.set(Calendar.YEAR, year)
        instance.set(Calendar.MONTH, month - 1)
        instance.set(Calendar.DAY_OF_MONTH, day)
        instance.set(Calendar.HOUR_OF_DAY, hour)
        instance.set(Calendar.MINUTE, minute)
        instance.set(Calendar.SECOND, 0)
        val baseIdPreAlarm = baseIdSnz + 100
        instance.set(Calendar.MILLISECOND, randomMillis)
        val baseIdLong = baseIdInt.toLong()
        val currentTimeMillis = System.currentTimeMillis()
        // Four minutes back is the floor on reboot runs. Otherwise the floor is about one second
        // back, so only alarms that are due now or later are set.
        val pastLimit = System.currentTimeMillis() - 240000
        val minTrigger = System.currentTimeMillis() + 15000
        val triggerFloor = if (reboot == 0) currentTimeMillis - 1005L else pastLimit
        // setAlarmClock requires a PendingIntent for the system's alarm UI. All reminders share
        // request code 2 for it.
        val showIntent = PendingIntent.getActivity(
            applicationContext, 2, Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // alarmId is baseIdSnz, the main-alarm code that cancelAlarms clears.
        setSnoozeAlarms(
            am, baseIdSnz, title, memo, alertType, cRepeat2, baseIdLong, snzRpTimes, vibe, snzInterval,
            alDur, alVol, alTone, ymd, hm, reboot, spmFlag, pastLimit, spmAlarm, showIntent, instance,
            baseIdSnz, currentTimeMillis, before, only1, triggerFloor, reNotifyDT, doneTime, comSoon
        )
        if (preAlarm != 0) {
            // Only 5 to 120 minutes have their own label, and any other value is labelled
            // comingsoon.
            val string = when (preAlarm) {
                5 -> applicationContext.getString(R.string.in5m)
                10 -> applicationContext.getString(R.string.in10m)
                15 -> applicationContext.getString(R.string.in15m)
                30 -> applicationContext.getString(R.string.in30m)
                60 -> applicationContext.getString(R.string.in1h)
                120 -> applicationContext.getString(R.string.in2h)
                else -> applicationContext.getString(R.string.comingsoon)
            }
            val preAlarmIntent = Intent(applicationContext, AlarmReceiver::class.java).putExtra("ntitle", string)
                .putExtra("memo", title).putExtra("alarmId", baseIdPreAlarm).putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2).putExtra("baseIdlong", baseIdLong).putExtra("vibe", vibe)
                .putExtra("preAlarm", preAlarm).putExtra("alDur", alDur).putExtra("alVol", alVol)
                .putExtra("alTone", alTone)
            val preAlarmPending = PendingIntent.getBroadcast(
                applicationContext, baseIdPreAlarm, preAlarmIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // For example, an event at 09:00 with preAlarm 30 triggers at 08:30. The times are Int
            // arithmetic widened to Long.
            var triggerAt = instance.timeInMillis - preAlarm * 60000
            if (triggerAt > triggerFloor && before == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (reboot == 1 && triggerAt < minTrigger) {
                        triggerAt = minTrigger
                    }
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, preAlarmPending)
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, triggerAt, preAlarmPending)
                        exactFallback = 1
                    }
                } else {
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, preAlarmPending)
                }
            }
        }
        if (soon != null) {
            soon.toString()
            for (soonItem in soon) {
                // The first advance notice gets code base+201, matching cancelAlarms after the 182
                // migration.
                baseIdSoon++
                val csMin = soonItem.toInt()
                val soonIntent = Intent(applicationContext, SoonReceiver::class.java).putExtra("ntitle", title)
                    .putExtra("csMin", csMin).putExtra("alarmId", baseIdSoon).putExtra("alertType", alertType)
                    .putExtra("ttsInAdv", ttsInAdv)
                val soonPending = PendingIntent.getBroadcast(
                    applicationContext, baseIdSoon, soonIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                // For example, a 1440-minute entry triggers exactly one day before the event time.
                var triggerAt = instance.timeInMillis - csMin * 60000
                if (triggerAt > triggerFloor && soonBefore == 1) {
                    // spmAdv 1 sets advance notices as alarm clocks. Otherwise they use
                    // exact-while-idle.
                    if (spmAdv == null || spmAdv != 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (reboot == 1 && triggerAt < minTrigger) {
                                triggerAt = minTrigger
                            }
                            if (am.canScheduleExactAlarms()) {
                                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, soonPending)
                            } else {
                                am.set(AlarmManager.RTC_WAKEUP, triggerAt, soonPending)
                                exactFallback = 1
                            }
                        } else {
                            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, soonPending)
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (reboot == 1 && triggerAt < minTrigger) {
                            triggerAt = minTrigger
                        }
                        if (am.canScheduleExactAlarms()) {
                            am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), soonPending)
                        } else {
                            am.set(AlarmManager.RTC_WAKEUP, triggerAt, soonPending)
                            exactFallback = 1
                        }
                    } else {
                        am.setAlarmClock(AlarmManager.AlarmClockInfo(triggerAt, showIntent), soonPending)
                    }
                }
            }
        }
        if (cRepeat2 != 0) {
            val premium = applicationContext.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
                .getBoolean("bxepx53sder", false)
            // Returns the next occurrence and a second date string, both computed by
            // ReminderHelper. rep2Date and multiRepDays must not be null here.
            val nextDates = ReminderHelper.computeNextDateStrings(
                cRepeat2, rep2Date!!, startDay, ymd, hm, multiRepDays!!, rep2Num, doneTime,
                snzInterval, holiSkip, premium, only1, skipInfo
            )
            var nextDate: String? = nextDates.first
            val nextDate2nd = nextDates.second
            // endDay is a 14-character "yyyy-MM-dd EEE" date. When the next occurrence falls after
            // it, the current occurrence is scheduled again as a non-repeating one (cRepeat2 100).
            if (endDay != null && !endDay.isBlank() && endDay.length == 14) {
                val nextDay = nextDate!!.substring(0, 14)
                if (LocalDate.parse(endDay, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
                        .isBefore(LocalDate.parse(nextDay, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)))
                ) {
                    // Repetition ended: set the last occurrence as a single reminder.
                    setSnoozeAlarms(
                        am, baseIdSnz, title, memo, alertType, 100, baseIdLong, snzRpTimes, vibe, snzInterval,
                        alDur, alVol, alTone, ymd, hm, reboot, spmFlag, pastLimit, spmAlarm, showIntent,
                        instance, baseIdSnz, currentTimeMillis, before, only1, triggerFloor, reNotifyDT,
                        doneTime, comSoon
                    )
                    // Keeping rep2Date as the stored next date and setting before to 0 means the
                    // RepeatReceiver alarm below is not set.
                    nextDate = rep2Date
                    before = 0
                }
            }
            // Stores the new next date and second date before the repeat alarm is set for it.
            ObjectBox.updateRemindRepeat(baseIdlong, nextDate, null, null, nextDate2nd)
            // Positions match "yyyy-MM-dd EEE HH:mm": the hour is at 15 to 17 and the minute at 18
            // to 20.
            val nextYear = nextDate!!.substring(0, 4).toInt()
            val nextMonth = nextDate.substring(5, 7).toInt()
            val nextDay = nextDate.substring(8, 10).toInt()
            val nextHour = nextDate.substring(15, 17).toInt()
            val nextMinute = nextDate.substring(18, 20).toInt()
            // Largest advance notice that matters for the repeat type.
            val maxSoon = when (cRepeat2) {
                // Daily-style types take the first advance value below 720 minutes in list order,
                // weekly takes the first below 5760, and two- or three-week types the first below
                // 10100. Monthly and longer types take the first value. With no list, the result
                // is 0.
                1, 2, 12, 13, 14, 15, 16, 20, 32 ->
                    soon?.asSequence()?.map { it.toInt() }?.firstOrNull { it < 720 } ?: 0
                3 ->
                    soon?.asSequence()?.map { it.toInt() }?.firstOrNull { it < 5760 } ?: 0
                4, 5, 6, 7, 8, 9, 17, 18, 19, 33, 34, 35 ->
                    if (soon != null && soon.isNotEmpty()) soon.first().toInt() else 0
                10, 21 ->
                    soon?.asSequence()?.map { it.toInt() }?.firstOrNull { it < 10100 } ?: 0
                else -> 0
            }
            // For example, with preAlarm 30, a daily type and soon of [1440, 60], maxSoon is 60
            // and lead is 65. A next time of 09:00 puts the repeat alarm at 07:55.
            val lead = (if (preAlarm > maxSoon) preAlarm else maxSoon) + 5
            val instance1 = Calendar.getInstance()
            instance1.timeInMillis = System.currentTimeMillis()
            instance1.set(Calendar.YEAR, nextYear)
            instance1.set(Calendar.MONTH, nextMonth - 1)
            instance1.set(Calendar.DAY_OF_MONTH, nextDay)
            instance1.set(Calendar.HOUR_OF_DAY, nextHour)
            // Calendar is lenient, so a negative minute rolls back into the previous hour or day.
            instance1.set(Calendar.MINUTE, nextMinute - lead)
            instance1.set(Calendar.SECOND, 0)
            instance1.set(Calendar.MILLISECOND, randomMillis)
            val autoRepeat = Intent(applicationContext, RepeatReceiver::class.java).putExtra("baseIdlong", baseIdlong)
                .putExtra("reboot", reboot)
            // Request code is the reminder id itself, the same code cancelAlarms uses for
            // RepeatReceiver.
            val autoRepeatPending = PendingIntent.getBroadcast(
                applicationContext, baseIdInt, autoRepeat,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            var timeInMillis = instance1.timeInMillis
            // Only reminders within the eight-day window get the repeat alarm. Each set path
            // returns immediately afterwards.
            if (before == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (reboot == 1 && timeInMillis < minTrigger) {
                        timeInMillis = minTrigger
                    }
                    if (am.canScheduleExactAlarms()) {
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, autoRepeatPending)
                        return
                    }
                    am.set(AlarmManager.RTC_WAKEUP, timeInMillis, autoRepeatPending)
                    exactFallback = 1
                    return
                }
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, autoRepeatPending)
            }
        }
    }

    companion object {
        /**
         * Maps the day to the same DayOfWeek (the else branch is never taken, since value is 1 to
         * 7) and returns the first such weekday in the previous month at the same time. For
         * example, a Wednesday 10:00 gives the first Wednesday of the month before at 10:00.
         */
        @JvmStatic
        fun getFirstWeekdayOfPreviousMonth(time: LocalDateTime): LocalDateTime {
            val week = when (time.dayOfWeek.value) {
                1 -> DayOfWeek.MONDAY
                2 -> DayOfWeek.TUESDAY
                3 -> DayOfWeek.WEDNESDAY
                4 -> DayOfWeek.THURSDAY
                5 -> DayOfWeek.FRIDAY
                6 -> DayOfWeek.SATURDAY
                7 -> DayOfWeek.SUNDAY
                else -> DayOfWeek.MONDAY
            }
            return time.minusMonths(1).with(TemporalAdjusters.firstInMonth(week))
        }

        /**
         * Posts a notice through AlarmReceiver 30 seconds from now, flagged with needPermission.
         * setAndAllowWhileIdle needs no exact-alarm permission, so it works on devices where exact
         * alarms were refused. Reusing request code 10097 replaces any pending one.
         */
        @JvmStatic
        fun scheduleTestAlarm(context: Context) {
            val title = context.getString(R.string.permission12a)
            val memo = context.getString(R.string.permission12b)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java).putExtra("ntitle", title).putExtra("memo", memo)
                .putExtra("alarmId", 10097).putExtra("alertType", 0).putExtra("vibe", 1).putExtra("needPermission", 1)
            val broadcast = PendingIntent.getBroadcast(
                context, 10097, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000, broadcast)
        }
    }
}
