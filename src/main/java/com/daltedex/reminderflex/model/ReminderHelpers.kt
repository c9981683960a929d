package com.daltedex.reminderflex.model

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.receiver.ObsDsetReceiver
import com.daltedex.reminderflex.receiver.ResetAllAlarmsWork
import io.objectbox.BoxStore
import java.time.LocalDate
import java.time.chrono.JapaneseDate
import java.time.chrono.ThaiBuddhistDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows a "yyyy-MM-dd EEE" date (only its first 10 characters are read) in the user's date format,
 * the code SettingDateformatFragment stores: 1 "yyyy-MM-dd EEE", 2 "EEE, MMM dd, yyyy",
 * 3 "EEE, dd MMM yyyy", 4 "yyyy/MM/dd EEE", 5 Japanese era, 6 Thai Buddhist, 7 "EEE, dd-MM-yyyy",
 * 8 Japanese, 9 Chinese, 10 "EEE, dd.MM.yyyy", 11 "EEE, dd/MM/yyyy", 12 Korean. Formats 3, 10
 * and 11 follow the app language ("lang") for German, Turkish and French, as that screen does.
 */
fun formatDate(context: Context, dateFormat: Int, date: String): String {
    val localDate = LocalDate.parse(date.substring(0, 10), DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
    val appLanguage = PreferenceManager.getDefaultSharedPreferences(context)
        .getString("lang", Locale.getDefault().language)
    val us = Locale.US
    // Japanese, Chinese and Korean drop the leading zero of month and day
    val month = localDate.monthValue
    val day = localDate.dayOfMonth
    val year = localDate.year
    return when (dateFormat) {
        2 -> localDate.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", us))
        3 -> if (appLanguage == "de") {
            localDate.format(DateTimeFormatter.ofPattern("EEE, dd. MMM yyyy", Locale("de")))
        } else {
            localDate.format(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy", us))
        }
        4 -> localDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd EEE", us))
        5 -> JapaneseDate.from(localDate).format(DateTimeFormatter.ofPattern("(Gy)", Locale.JAPAN)) + " " +
            "${year}年${month}月${day}日 " + localDate.format(DateTimeFormatter.ofPattern("(EEE)", Locale.JAPAN))
        6 -> ThaiBuddhistDate.from(localDate).format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale("th")))
        7 -> localDate.format(DateTimeFormatter.ofPattern("EEE, dd-MM-yyyy", us))
        8 -> "${year}年${month}月${day}日 " + localDate.format(DateTimeFormatter.ofPattern("(EEE)", Locale.JAPAN))
        9 -> "${year}年${month}月${day}日 " + localDate.format(DateTimeFormatter.ofPattern("EEEE", Locale.CHINA))
        10 -> when (appLanguage) {
            "tr" -> localDate.format(DateTimeFormatter.ofPattern("dd.MM.yyyy EEE", Locale("tr")))
            "de" -> localDate.format(DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy", Locale("de")))
            else -> localDate.format(DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy", us))
        }
        11 -> if (appLanguage == "fr") {
            localDate.format(DateTimeFormatter.ofPattern("EEE dd/MM/yyyy", Locale("fr")))
        } else {
            localDate.format(DateTimeFormatter.ofPattern("EEE, dd/MM/yyyy", us))
        }
        12 -> "${year}년 ${month}월 ${day}일 " + localDate.format(DateTimeFormatter.ofPattern("(EEE)", Locale.KOREA))
        else -> localDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", us))
    }
}

/**
 * Returns "date*label": the date in the user's format, a "*", then how far it lies from today
 * (today, tomorrow, yesterday, "in N days" or "N days ago"). The date is read from date
 * ("yyyy-MM-dd EEE") or, when that is null, from day. Mode 2, or a null today, leaves the label
 * empty, so the result ends with the "*".
 */
fun formatRelativeDate(
    dateFormat: Int, date: String?, context: Context, today: LocalDate?, day: LocalDate?, mode: Int,
): String {
    val target = if (date != null) {
        LocalDate.parse(date.substring(0, 10), DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
    } else {
        day!!
    }
    val dateText = formatDate(context, dateFormat, target.format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US)))
    if (mode == 2 || today == null) {
        return "$dateText*"
    }
    val between = ChronoUnit.DAYS.between(today, target)
    val label = when {
        between == 0L -> context.getString(R.string.today)
        between == 1L -> context.getString(R.string.tomorrow)
        between == -1L -> context.getString(R.string.yesterday)
        between > 1L -> context.getString(R.string.inday) + " " + between + " " + context.getString(R.string.days)
        else -> context.getString(R.string.days_ago_front) + " " + (-between) + " " + context.getString(R.string.days_ago)
    }
    return "$dateText*$label"
}

/**
 * Arms the daily re-arm (ResetAllAlarmsWork with dailySet 1, once a day) and the watchdog alarm
 * that checks it has run. KEEP leaves a daily work that is already queued on its schedule.
 */
fun scheduleDailyReminders(context: Context) {
    val dailyRequest = PeriodicWorkRequest.Builder(ResetAllAlarmsWork::class.java, 1L, TimeUnit.DAYS)
        .setInputData(Data.Builder().putInt("dailySet", 1).build())
        .build()
    WorkManager.getInstance(context)
        .enqueueUniquePeriodicWork("dailySetWork", ExistingPeriodicWorkPolicy.KEEP, dailyRequest)
    scheduleObsAlarm(context)
}

/**
 * Sets the watchdog alarm for ObsDsetReceiver one day ahead. The receiver calls this again, so
 * the alarm repeats; an alarm already set is replaced (same request code and receiver).
 */
fun scheduleObsAlarm(context: Context) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val pendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        Intent(context, ObsDsetReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    alarmManager.setAndAllowWhileIdle(
        AlarmManager.RTC_WAKEUP,
        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L),
        pendingIntent
    )
}

/**
 * Records in the User row that the 10-day trial of feature key (1 to 9, TrialPremiumWork's
 * whichPremium) has ended: tryPremium keeps the ended keys as "1.3.", each once.
 */
fun updateReminderKey(key: Int) {
    val user = ObjectBox.store.boxFor(User::class.java).get(1L) ?: return
    val ended = user.tryPremium ?: ""
    if (!ended.split(".").contains(key.toString())) {
        ObjectBox.updateUser(tryPremium = "$ended$key.")
    }
}

/**
 * Re-arms every reminder: queues ResetAllAlarmsWork with repair 1, which cancels and sets each
 * alarm again. The context is the one the store was opened with (ObjectBox.reloadData).
 */
fun rescheduleAllReminders() {
    val context = BoxStore.getContext() as Context
    val repairRequest = OneTimeWorkRequest.Builder(ResetAllAlarmsWork::class.java)
        .setInputData(Data.Builder().putInt("repair", 1).build())
        .build()
    WorkManager.getInstance(context).enqueueUniqueWork("repairAllWork", ExistingWorkPolicy.REPLACE, repairRequest)
}
