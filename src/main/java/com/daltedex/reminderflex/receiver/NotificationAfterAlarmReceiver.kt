/*
 * Handles the broadcast sent after an alarm and posts a silent follow-up notification on the
 * "notification_after_alarm" channel; tapping its body opens MainActivity. The alarm id and three
 * pending-intent request codes are derived from the alNotifyId extra. It builds pending broadcasts
 * to StopAlarmReceiver (stop, stop with tick-done, done) and to ReNotifyReceiver (two one-tap
 * snooze delays). Only the buttons chosen by the tOrF/tOrF2 flags, the snooze repeat count and
 * notReNotify are attached. After posting, it cancels the notification whose id is one lower, so a
 * chain of follow-ups for one alarm shows only the latest.
 */
package com.daltedex.reminderflex.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity

class NotificationAfterAlarmReceiver : BroadcastReceiver() {

    /**
     * Assigned at the start of each onReceive, before any use.
     */
    lateinit var notificationManager: NotificationManager

    override fun onReceive(context: Context, intent: Intent)
    {
        val alNotifyId = intent.getIntExtra("alNotifyId", 0)
        val ntitle = intent.getStringExtra("ntitle")
        val memo = intent.getStringExtra("memo")
        // The extras carry alarmId offset by 5000; for example, alNotifyId 1235005 gives alarmId
        // 1230005.
        val alarmId = alNotifyId - 5000

        val baseIdlong = intent.getLongExtra("remindId", 0)

        val snzRpTime = intent.getIntExtra("snzRpTime", 0)
        val cRepeat2 =  intent.getIntExtra("cRepeat2", 0)
        val lockScreen = 0

        val tOrF = intent.getBooleanExtra("tOrF", false)
        val tOrF2 = intent.getBooleanExtra("tOrF2", false)
        val vibeOnly = intent.getIntExtra("vibe", 0)
        val alertType = 1
        val alVol = intent.getIntExtra("alVol", 9999)
        val alDur =  intent.getIntExtra("alDur", 0)
        val alTone =  intent.getStringExtra("alTone")
        val ymd =  intent.getStringExtra("ymd")
        val hm =  intent.getStringExtra("hm")
        val notReNotify = intent.getIntExtra("notReNotify", 0)


        // Drops the last four digits of alarmId. For example, 1230005 gives "123", so the request
        // codes below become 1230092, 1230093 and 1230095. A four-digit alarmId leaves an empty
        // prefix, giving 92, 93 and 95.
        val num3digitsDouble78 = alarmId.toString().let {
            it.substring(0, it.length - 4)
        }
        // The suffixes keep the stop, tick-done-stop and snooze pending intents of one alarm apart
        // from each other. Alarms with different prefixes also get different codes.
        val alarmclSt_pendingIntentId = "${num3digitsDouble78}0092".toInt()
        val reNotifyPendingIntentId = "${num3digitsDouble78}0093".toInt()
        val alarmScPendingIntentId = "${num3digitsDouble78}0095".toInt()

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel("notification_after_alarm", context.getString(R.string.after_alarm), NotificationManager.IMPORTANCE_DEFAULT).also {
                it.description = context.getString(R.string.after_alarm2)
            }
        )

        // Snooze minutes and button labels; defaults unless the one-tap snooze buttons are shown
        var snMin1 = 15
        var snMinStr1 = "+15min"
        var snMin2 = 30
        var snMinStr2 = "+30min"
        var hide2ndOneTapSnoozeBtn = 0
        // Stored snooze settings are read only when tOrF is set and re-notify is allowed. A blank
        // stored label falls back to "15m" or "30m", while the minutes still come from the stored
        // ints. Each label gets a "+" prefix and a fixed symbol suffix.
        if (tOrF && notReNotify == 0) {
            val setMin = context.getString(R.string.set_min)
            val preference = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

            snMin1 = preference.getInt("oneTapSnoozeForNotify1", 15)
            snMin2 = preference.getInt("oneTapSnoozeForNotify2", 30)
            hide2ndOneTapSnoozeBtn = preference.getInt("hide2ndOneTapSnBtn", 0)
            val snName1 = preference.getString("displayTextOneTapSnoozeForNotify1", "15$setMin").let {
                if (it.isNullOrEmpty() || it.isBlank()) "15m" else it
            }
            val snName2 = preference.getString("displayTextOneTapSnoozeForNotify2", "30$setMin").let {
                if (it.isNullOrEmpty() || it.isBlank()) "30m" else it
            }
            snMinStr1 = "+" + snName1 + "\uD83D\uDD14"
            snMinStr2 = "+" + snName2 + "\uD83D\uDD14"
        }

        val alarmClockIconBitmap : Bitmap? =
            (ContextCompat.getDrawable(context, R.drawable.alarmclockforlarge2) as BitmapDrawable?)
                ?.bitmap

        // The last two digits of alNotifyId are compared with snzRpTime below and decide whether
        // the previous notification is cancelled. For example, 1235005 gives "05", which becomes
        // 5.
        val lastTwoDigits = alNotifyId.toString().let {
            it.substring(it.length - 2)
        }
        val numbersForCheck = lastTwoDigits.toInt()

        //-------------IntentForMain-------------
        val intentForMain = Intent(context, MainActivity::class.java)
        // Uses alNotifyId as its request code. This does not clash with tickDonePendingIntent,
        // which uses the same code, because one is an activity intent and the other a broadcast.
        val contentPendingIntent = PendingIntent.getActivity(
            context, alNotifyId, intentForMain, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        //-------------Alarm clock Stop, Tick & Done, Snooze-------------
        val alarmclStPendingIntent = PendingIntent.getBroadcast(
            context, alarmclSt_pendingIntentId, Intent(context, StopAlarmReceiver::class.java)
                    .putExtra("alarmId", alarmId)
                    .putExtra("stopSnz", 2)
                    .putExtra("snzRpTime", snzRpTime)
                    .putExtra("remindId", baseIdlong)
                    .putExtra("cRepeat2", cRepeat2)
                    .putExtra("tickDone", 0)
                    .putExtra("reNotify", 0)
                    .setAction("com.daltedex.reminderflex.stopAlarmSnooze")
            ,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Same stop as above but with tickDone 1, under its own 0093 code and action so both can
        // exist at once.
        val reNotifyPendingIntent = PendingIntent.getBroadcast(
            context, reNotifyPendingIntentId, Intent(context, StopAlarmReceiver::class.java)
                    .putExtra("alarmId", alarmId)
                    .putExtra("stopSnz", 2)
                    .putExtra("tickDone", 1)
                    .putExtra("snzRpTime", snzRpTime)
                    .putExtra("remindId", baseIdlong)
                    .putExtra("cRepeat2", cRepeat2)
                    .putExtra("reNotify", 0)
                    .setAction("com.daltedex.reminderflex.stopSnoozeDoneForAlarm")
            ,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Done button: stopSnz 0, snzRpTime 0 and tickDone 1, keyed by alNotifyId.
        val tickDonePendingIntent = PendingIntent.getBroadcast(
            context, alNotifyId, Intent(context, StopAlarmReceiver::class.java)
                    .putExtra("alarmId", alarmId)
                    .putExtra("stopSnz", 0)
                    .putExtra("cRepeat2", cRepeat2)
                    .putExtra("snzRpTime", 0)
                    .putExtra("remindId", baseIdlong)
                    .putExtra("reNotify", 0)
                    .putExtra("tickDone", 1)
                    .setAction("com.daltedex.reminderflex.doneForAlarm")
            ,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // First one-tap snooze, passing snMin1 as otsMin.
        val alarmScPendingIntent = PendingIntent.getBroadcast(
            context, alarmScPendingIntentId, Intent(context, ReNotifyReceiver::class.java)
                    .putExtra("tickDone", 1)
                    .putExtra("alarmId", alarmId)
                    .putExtra("ntitle", ntitle)
                    .putExtra("memo", memo)
                    .putExtra("alertType", alertType)
                    .putExtra("cRepeat2", cRepeat2)
                    .putExtra("baseIdlong", baseIdlong)
                    .putExtra("vibe", vibeOnly)
                    .putExtra("lockScreen", lockScreen)
                    .putExtra("alVol", alVol)
                    .putExtra("alDur", alDur)
                    .putExtra("alTone", alTone)
                    .putExtra("ymd", ymd)
                    .putExtra("hm", hm)
                    .putExtra("only1", 0)
                    .putExtra("otsMin", snMin1)
                    .setAction("com.daltedex.reminderflex.s15mBtnFromAlnotify")
            , PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Shares its request code with the first snooze, but the differing action string keeps the
        // two pending intents distinct, so each keeps its own otsMin. Unlike the first snooze, it
        // sets no tickDone extra.
        val alarmSc_2_pendingIntent = PendingIntent.getBroadcast(
            context, alarmScPendingIntentId, Intent(context, ReNotifyReceiver::class.java)
                    .putExtra("alarmId", alarmId)
                    .putExtra("ntitle", ntitle)
                    .putExtra("memo", memo)
                    .putExtra("alertType", alertType)
                    .putExtra("cRepeat2", cRepeat2)
                    .putExtra("baseIdlong", baseIdlong)
                    .putExtra("vibe", vibeOnly)
                    .putExtra("lockScreen", lockScreen)
                    .putExtra("alVol", alVol)
                    .putExtra("alDur", alDur)
                    .putExtra("alTone", alTone)
                    .putExtra("ymd", ymd)
                    .putExtra("hm", hm)
                    .putExtra("only1", 0)
                    .putExtra("otsMin", snMin2)
                    .setAction("com.daltedex.reminderflex.s30mBtnFromAlnotify")
            ,PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        //-------------Build-------------
        val notificationBuilder = NotificationCompat.Builder(context, "notification_after_alarm")
            .setSmallIcon(R.drawable.not_white_icon_with_background)
            .setContentTitle(ntitle)
            .setContentText(memo)
            .setColor(context.resources.getColor(R.color.teal_700, null))
            .setContentIntent(contentPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setSilent(true)
            .apply {
                // With neither flag set, no buttons are added. While snooze repeats remain
                // (snzRpTime nonzero and the last two digits ≤ snzRpTime), only stop and
                // tick-done-stop are shown. For example, with snzRpTime 3, digits "02" give the
                // stop buttons and "04" give the done/snooze buttons.
                if(tOrF||tOrF2) {
                    if (snzRpTime != 0 && numbersForCheck <= snzRpTime) {
                        this.addAction(R.drawable.not_white_icon_with_background, context.getString(R.string.stop_snooze), alarmclStPendingIntent)
                        this.addAction(R.drawable.not_white_icon_with_background, context.getString(R.string.tickdone_snooze), reNotifyPendingIntent)
                    } else {
                        // Done button plus up to two snooze buttons when re-notify is allowed; the
                        // second is dropped when hide2ndOneTapSnoozeBtn is nonzero.
                        if (tOrF) {
                            this.addAction(R.drawable.not_white_icon_with_background, "${context.getString(R.string.done)}\u2705", tickDonePendingIntent)

                            if (notReNotify == 0){
                            this.addAction(R.drawable.not_white_icon_with_background, snMinStr1, alarmScPendingIntent)
                                if(hide2ndOneTapSnoozeBtn==0) {
                                    this.addAction(R.drawable.not_white_icon_with_background,snMinStr2, alarmSc_2_pendingIntent)
                                }
                            }

                        } else if (tOrF2) {
                            // In this branch tOrF is false, so the stored settings were never
                            // read. The single snooze button therefore always uses the default 15
                            // minutes.
                            this.addAction(R.drawable.not_white_icon_with_background, context.getString(R.string.tickdone), tickDonePendingIntent)
                            if (notReNotify == 0){
                                this.addAction(R.drawable.not_white_icon_with_background, context.getString(R.string.re15m), alarmScPendingIntent)
                            }
                        }
                    }
                }
            }

        try{
            notificationBuilder.setLargeIcon(alarmClockIconBitmap)
        } catch (e: Exception) {}

        // The notification is posted under alNotifyId. Unless the last two digits are "00", the
        // one with the next lower id is cancelled; for example, 1235005 removes 1235004.
        notificationManager.notify(alNotifyId, notificationBuilder.build())
        if(lastTwoDigits != "00"){
            notificationManager.cancel(alNotifyId-1)
        }


    }
}
