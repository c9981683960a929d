package app.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context

/**
 * The system's next alarm clock (AlarmManager.getNextAlarmClock): the intent that shows it, or
 * null when no alarm clock is set.
 */
object NextAlarmClock {
    @JvmStatic
    fun getSyncAlarmClock(): PendingIntent? =
        (Application.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock?.showIntent
}
