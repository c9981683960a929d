package lockscreen

import com.daltedex.reminderflex.model.ObjectBox

/**
 * Stamps the reminder with the time ("yyyy-MM-dd HH:mm") its alarm was handled, in the same field
 * StopAlarmReceiver stamps when a snooze is stopped.
 */
fun lockTimeSaver(remindId: Long, time: String) {
    ObjectBox.updateRemindRepeatMemo(remindId, time)
}
