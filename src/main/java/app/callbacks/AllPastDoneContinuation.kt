/*
 * Marks every not-done reminder whose scheduled time has passed as handled, then refreshes the UI.
 * It loads reminders with done equal to 0 in datetime order. For each one earlier than the current
 * time, it cancels pending notifications, stops ringing if RingService is sounding that reminder,
 * and records it through activity.insertReminder. It then either closes the reminder when repeat2
 * is 0 or schedules its next occurrence. After the loop it hides the menu button on the main
 * thread and broadcasts a checklist widget update, whether or not any reminder was found.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.reminder.ui.ReminderAdapter
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.RemindEntityInfo
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.receiver.RingService
import com.daltedex.reminderflex.widget.CheckList1Widget
import io.objectbox.kotlin.query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

suspend fun allPastDone(activity: MainActivity) {
    val query = ObjectBox.store.boxFor(Remind::class.java).query{
        equal(RemindEntityInfo.doneProperty, 0L)
        order(RemindEntityInfo.datetimeProperty)
    }
    // find() runs the query directly on the calling coroutine's thread, and ordering by datetime
    // means past reminders are handled oldest first.
    val list = query.find()
    if (list.isEmpty()) {
        Log.d(activity.logTag, "クエリ結果がnullでした。")
    }else {
        // Captured once so every reminder is compared against the same instant.
        val now = LocalDateTime.now()
        for (item in list) {
            val id = item.id
            val ymd = item.ymd
            val hm = item.hm
            val title = item.title
            val memo = item.memo
            val onoffalarm = item.onoffalarm
            var snooze = item.snooze
            val repeat2 = item.repeat2
            val rep2Date = item.rep2Date
            var preAlarm = item.preAlarm
            var only1 = item.only1
            var snzRpTime = item.snzRpTime
            var snzEndDay = item.endDay
            val comSoon = item.comSoon
            var history = item.noHistory
            val titleColor = item.titleColor
            val noteColor = item.noteColor
            val datetime = "$ymd $hm"
            val repEndDay = item.repEndDay
            val rep2Num = item.rep2Num
            var reNotifyDT = item.reNotifyDT
            var multiRepDays = item.multiRepDays
            // A null repeat-day list becomes an empty string before it is passed to
            // scheduleReminder.
            if (multiRepDays == null) {
                multiRepDays = ""
            }
           val holiSkip = item.holiSkip
            val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
            // Only the first ten characters of ymd are parsed, joined with hm and read with the
            // yyyy-MM-dd HH:mm pattern. A shorter ymd, or an hm not in HH:mm form, throws and ends
            // the whole pass.
            val baseYmd = "${ymd.substring(0, 10)}"
            val dateTime = LocalDateTime.parse("$baseYmd $hm", formatter)

            val selectedDate = dateTime.toLocalDate()
            val selectedTime = dateTime.toLocalTime()
            // A missing noHistory value counts as 0, which allows the history insert below.
            history = history ?: 0
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (dateTime.isBefore(now)) {
                // One timestamp per reminder, shared by the history insert, tickDone and
                // scheduleReminder so they all record the same moment.
                val backupDatetime = ReminderAdapter.currentTimestamp()

                ReminderAdapter.cancelNotifications(
                    id,
                    snooze,
                    preAlarm,
                    activity,
                    snzRpTime,
                    reNotifyDT
                ) //通知,スヌーズ,プレーンをキャンセル
                // Only the reminder that is currently sounding needs its ringing stopped; other
                // past reminders just have their notifications cancelled.
                if (id == RingService.currentRemindId) {
                    val notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    ReminderAdapter.stopRinging(activity, alarmManager, notificationManager)
                } //ringのキャンセル
                // Equivalent to repeat2 == 0 || history == 0, so a one-off reminder is always
                // logged and a repeating one only when history is 0. For example, repeat2 3 with
                // history 1 is skipped, while repeat2 0 with history 1 is logged.
                if ((repeat2 != 0 && history == 0) || repeat2 == 0) {
                    activity.insertReminder(
                        id, title, memo, backupDatetime, datetime, 0,
                        titleColor, noteColor
                    )
                }

                // A one-off reminder has its alarm intents cancelled and is marked done with 1,
                // while a repeating one is passed to scheduleReminder with its past dateTime.
                if (repeat2 == 0) {
                    ReminderHelper.cancelAlarms(
                        activity,
                        id,
                        alarmManager,
                        preAlarm,
                        snzRpTime,
                        0,
                        comSoon
                    ) //アラームIntentのキャンセル
                    ObjectBox.tickDone(id, 1, backupDatetime, 0, comSoon)
                } //繰り返しなし
                else {
                    ReminderAdapter().scheduleReminder(
                        id,
                        hm,
                        repeat2,
                        activity,
                        dateTime,
                        selectedDate,
                        selectedTime,
                        rep2Date,
                        onoffalarm,
                        only1,
                        alarmManager,
                        preAlarm,
                        snzRpTime,
                        snzEndDay,
                        comSoon,
                        multiRepDays,
                        repEndDay,
                        backupDatetime,
                        rep2Num,
                        holiSkip
                    )
                }
              }
            }

    }

    // The UI change is posted to the main dispatcher without waiting, so the widget broadcast
    // below may run before the button is hidden.
    activity.lifecycleScope.launch(Dispatchers.Main) {
        activity.binding.menuButton.visibility = View.GONE
    }
    CheckList1Widget.sendUpdateBroadcast(activity)
}
