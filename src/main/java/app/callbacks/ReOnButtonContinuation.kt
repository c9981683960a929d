/*
 * Saves a re-enabled reminder through ObjectBox.reOnButton. For repeating reminders it also arms
 * an alarm that fires RepeatReceiver ahead of the reminder's time. The lead time is the larger of
 * preAlarm and a value picked from next6 according to the repeat code, plus five minutes. The
 * alarm time itself is read from fixed character positions in datetime.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.receiver.RepeatReceiver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Calendar

suspend fun callReOnButton(id: Long, datetime: String, memo:String, repeat: Int, next6:List<String>, preAlarm: Int, activity:MainActivity) {
    ObjectBox.reOnButton(id,datetime,memo)
    //繰り返しの場合新規Intentをセットする
    if(repeat!=0) {
        // datetime must hold the year at indices 0-3, month at 5-6, day at 8-9, hour at 15-16 and
        // minute at 18-19. Any other layout throws StringIndexOutOfBoundsException or
        // NumberFormatException.
        val year = datetime.substring(0, 4).toInt()
        val month = datetime.substring(5, 7).toInt()
        val day = datetime.substring(8, 10).toInt()
        val hour = datetime.substring(15, 17).toInt()
        val minute = datetime.substring(18, 20).toInt()
        val mil = (1..999).random()  //ミリ秒をランダムにずらす
        // Each code group either scans next6 for the first value, read as an Int, below its limit
        // (720, 5760 or 10100), or simply takes the first value. A scan with no match, an empty
        // list, or any other code gives 0. Only values up to the match are parsed, so a
        // non-numeric entry throws only if it is reached.
        val addMin = when(repeat){
            1,2,12,13,14,15,16,20,32 -> next6.asSequence().map{it.toInt()}.firstOrNull { it < 720 } ?: 0
            3 -> next6.asSequence().map{it.toInt()}.firstOrNull { it < 5760 } ?: 0
            4,5,6,7,8,9,17,18,19,33,34,35 -> if(next6.isEmpty()){0}else{next6.first().toInt()}
            10,21 ->next6.asSequence().map{it.toInt()}.firstOrNull { it < 10100 } ?: 0
            else -> 0
        }
        // Worked example: preAlarm 10, repeat 1 and next6 [30, 800] give addMin 30 and alarmAddNum
        // 35, so the alarm is set 35 minutes before the reminder.
        val alarmAddNum = maxOf(preAlarm,addMin) + 5
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1) // 月は0始まりなので1引く
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        // Calendar is lenient by default, so a negative minute rolls back into the previous hour
        // or day. For example, minute 10 minus 35 becomes 35 past the prior hour.
        calendar.set(Calendar.MINUTE, minute - alarmAddNum)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND,mil)

        //AlarmManagerインスタンスを取得
        val alarmManager = activity.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(activity.applicationContext, RepeatReceiver::class.java)
            .putExtra("baseIdlong", id)
        // Request code id.toInt() with the same receiver means a later call for the same id yields
        // a matching PendingIntent, so AlarmManager replaces that id's earlier alarm rather than
        // adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            activity.applicationContext,
            id.toInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Without exact-alarm permission on Android 12 and later, this falls back to an
                // inexact alarm that the system may deliver late.
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                } else {
                    alarmManager.set(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                }
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
            Log.d(activity.logTag, "リピート用Intentセットされました。")
        }catch (e: IllegalStateException){
            // AlarmManager throws this when the app holds too many alarms. The error is reported,
            // the activity's limit dialog is shown, and the PendingIntent is cancelled along with
            // any alarm using it.
            FirebaseCrashlytics.getInstance().recordException(e)
            activity.showLimitDialog()
            if (pendingIntent != null) {
                pendingIntent.cancel()
                alarmManager.cancel(pendingIntent)
            }
        }
    }
}
