/*
 * Reads preAlarm, snzRpTime and comSoon from the stored Remind and passes them with the id to
 * cancelAlarms. It then calls tickDone with the same id and comSoon, the value 2 and the current
 * timestamp. Alarm cancellation always runs before the store update.
 */
package com.daltedex.reminderflex.activity

import android.app.AlarmManager
import app.reminder.ui.ReminderAdapter
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.ReminderHelper

// Cancels the reminder's alarms and marks it as done
suspend fun MainActivity.scheduleAlarmCoroutine(vrRemindId: Long, alarmMgr2: AlarmManager) {
    val dbBox2 = ObjectBox.store.boxFor(Remind::class.java).get(vrRemindId)
    val vrPreAlarm1 = dbBox2.preAlarm
    val vrSnzRpTime1 = dbBox2.snzRpTime
    val vrComSoon1 = dbBox2.comSoon
    ReminderHelper.cancelAlarms(this@scheduleAlarmCoroutine, vrRemindId, alarmMgr2, vrPreAlarm1, vrSnzRpTime1, 0, vrComSoon1)
    val currDtTime6 = ReminderAdapter.currentTimestamp()
    ObjectBox.tickDone(vrRemindId, 2, currDtTime6, 0, vrComSoon1)
}
