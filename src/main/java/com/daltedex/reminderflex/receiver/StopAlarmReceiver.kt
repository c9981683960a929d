/*
 * Handles the stop, snooze and done actions sent from alarm screens and notifications. It stops
 * the ringing service and cancels the follow-up broadcasts and notifications whose ids are derived
 * from the incoming alarm id. It then hands the reminder to a service for saving or for a repeat
 * change. The alarm id carries the remind id in its leading digits and a snooze index in its last
 * two digits. Extras from the intent decide which branches run, and the action only sets the
 * snooze flag.
 */
package com.daltedex.reminderflex.receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import com.daltedex.reminderflex.model.ObjectBox
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class StopAlarmReceiver() : BroadcastReceiver() {
    /**
     * Set to 1 by the two snooze actions and read only in the repeating-reminder branch, where it
     * stamps the current time.
     */
    var snoozeRequested = 0
    @SuppressLint("MissingPermission")
    override fun onReceive(context: Context, intent: Intent) {

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wiggler = (pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flextag::wakeLockStart"))
        // Timed partial wake lock keeps the CPU awake for up to 3000 ms while this work runs, and
        // its timeout releases it.
        wiggler.acquire(3000)

        var alarmIdfromNoti = intent.getIntExtra("alarmId", 0)
        val stopSnz = intent.getIntExtra("stopSnz", 0)
        val snzRpTime = intent.getIntExtra("snzRpTime", 0)
        val remindIdfromAlert = intent.getLongExtra("remindId", 0)
        val cRepeat = intent.getIntExtra("cRepeat2", 0)
        val tickDone = intent.getIntExtra("tickDone", 0)
        val reNotify = intent.getIntExtra("reNotify", 0)
        // Example: alarm id 123401 gives notification id 128401.
        val notificationId: Int = alarmIdfromNoti + 5000
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        when (intent.action) {
            "com.daltedex.reminderflex.stopAlarm" -> {
            }
            "com.daltedex.reminderflex.stopAlarmSnooze" -> { snoozeRequested = 1
            }
            "com.daltedex.reminderflex.doneForAlarm" -> {
            }
            "com.daltedex.reminderflex.doneFromNotice" -> {
            }
            "com.daltedex.reminderflex.stopSnoozeDoneForAlarm" -> {
            }
            "com.daltedex.reminderflex.stopSnoozeDoneFromNotice" -> {
            }
            "com.daltedex.reminderflex.stopSnoozeFromRenotify" -> {
            }
            "com.daltedex.reminderflex.stopSnoozeDoneFromRenotify" -> {
            }
            "com.daltedex.reminderflex.stopSoozeFromNotice" -> snoozeRequested = 1

        }

        // Only a plain stop, one that is neither a snooze stop nor a re-notify, stops the ringing
        // service and the follow-up broadcast.
        if (stopSnz != 1 && reNotify == 0) {
            context.stopService(Intent(context, RingService::class.java))
            val intent2 = Intent(context, NotificationAfterAlarmReceiver::class.java)
            // A PendingIntent matches on component and request code, not on extras, so this
            // rebuilt one can cancel the broadcast registered under notificationId.
            val pendingIntent2 = PendingIntent.getBroadcast(
                context,
                notificationId,
                intent2,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            if (pendingIntent2 != null) {
                pendingIntent2.cancel()
                alarmManager.cancel(pendingIntent2)
            }
            notificationManager.cancel(notificationId)
        }
        notificationManager.cancel(alarmIdfromNoti)
        // Last two digits of the notification id. With 128401 the suffix is "01", so notification
        // 128400 (alarm id + 4999) is also cancelled.
        val notiIdSuffix = notificationId.toString().substring(notificationId.toString().length - 2)
        if (notiIdSuffix != "00"){notificationManager.cancel(alarmIdfromNoti + 4999)}
        // The remind id is held in the leading digits of the alarm id
        val length = alarmIdfromNoti.toString().length
        // With alarm id 123401 (six digits), the first two characters of "128401" give remind id
        // 12. Ids of four digits or fewer give 0.
        var alrmId =
            if (length > 4) (notificationId.toString().substring(0, length - 4)).toLong() else 0L
        // The remindId extra wins when it is set and differs. If the derived id is 0, the extra is
        // used even when it is 0 too.
        if ((remindIdfromAlert != 0L || alrmId == 0L) && remindIdfromAlert != alrmId) alrmId = remindIdfromAlert
        if (stopSnz == 0) {

        } else {
            // Snoozes left are snzRpTime minus the alarm id's last two digits, e.g. 3 - 01 = 2, so
            // the loop cancels ids 123402 to 123404. A negative count makes the range empty.
            val snoozeCount =
                snzRpTime - Integer.parseInt(alarmIdfromNoti.toString().substring(alarmIdfromNoti.toString().length - 2))
            // On re-notify the count starts one lower, so the current alarm id itself is the first
            // one cancelled.
            if (reNotify == 1) alarmIdfromNoti -= 1
            for (i in 0..snoozeCount) {
                alarmIdfromNoti += 1
                val pendingIntent = PendingIntent.getBroadcast(
                    context, alarmIdfromNoti, Intent(context, AlarmReceiver::class.java),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                if (pendingIntent != null) {
                    pendingIntent.cancel()
                    alarmManager.cancel(pendingIntent)
                }
                notificationManager.cancel(notificationId)
            }

            // Non-repeating reminders are saved through SaveToDBService. Repeating ones only get
            // their snooze field cleared on re-notify and, when snooze was requested, a
            // "yyyy-MM-dd HH:mm" memo of now.
            if (cRepeat == 0) {
                val intent3 = Intent(context, SaveToDBService::class.java).putExtra("remindId", alrmId).putExtra("snzRpTime", snzRpTime).putExtra("tickDone", tickDone)
                context.startForegroundService(intent3)
            } else {
                if (reNotify == 1){ObjectBox.updateRemindSnooze(alrmId, "", 1)}
                if (snoozeRequested == 1){
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US)
                    val now = LocalDateTime.now()
                    ObjectBox.updateRemindRepeatMemo(alrmId, now.format(formatter))
                }

            }
        }
        if (tickDone == 1) {
            // The stopSnz case is skipped here because the snooze branch above already started
            // SaveToDBService with the same extras.
            if (cRepeat == 0 && stopSnz == 0) {

                val intent3 = Intent(context, SaveToDBService::class.java).putExtra("remindId", alrmId).putExtra("snzRpTime", snzRpTime).putExtra("tickDone", tickDone)
                context.startForegroundService(intent3)
            } else if (cRepeat != 0) {
                val intent4 = Intent(context, ChangeRepeatService::class.java).putExtra("remindId", alrmId).putExtra("snzRpTime", snzRpTime).putExtra("tickDone", tickDone)
                context.startForegroundService(intent4)
            }
        }
    }
}
