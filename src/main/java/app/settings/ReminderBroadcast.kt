package app.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** Broadcasts of the app about its alarms. */
class ReminderBroadcast {
    /**
     * When the next alarm clock is one of this app's (set in super-precise mode), tells the app's
     * own receivers that it changed, so they pick up the new settings.
     */
    fun syncAlarmClock(context: Context, pendingIntent: PendingIntent?, packageName: String) {
        if (pendingIntent?.creatorPackage == packageName) {
            try {
                context.sendBroadcast(Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED).setPackage(packageName))
            } catch (e: SecurityException) {
                // The platform may refuse this system action from an app; the caller carries on.
            }
        }
    }
}
