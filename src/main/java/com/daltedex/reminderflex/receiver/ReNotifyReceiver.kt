package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Re-shows a reminder that has already rung. It either posts a silent notification with stop and
 * done actions and schedules AlarmReceiver again otsMin minutes from now, or, when snoozing is not
 * allowed, posts a plain notice and schedules nothing.
 */
class ReNotifyReceiver : BroadcastReceiver() {

    lateinit var notificationManager : NotificationManager

    override fun onReceive(context: Context, intent: Intent) {

        val alarmId = intent.getIntExtra("alarmId", 0)
        val ntitle = intent.getStringExtra("ntitle")
        val memo = intent.getStringExtra("memo")
        val alertType = intent.getIntExtra("alertType", 0)
        val cRepeat2 = intent.getIntExtra("cRepeat2", 0)
        val vibe = intent.getIntExtra("vibe", 0)
        val lockScreen = intent.getIntExtra("lockScreen", 0)
        val alVol = intent.getIntExtra("alVol", 9999)
        val alDur = intent.getIntExtra("alDur", 0)
        val alTone = intent.getStringExtra("alTone")
        val ymd = intent.getStringExtra("ymd")
        val hm = intent.getStringExtra("hm")
        val only1 = intent.getIntExtra("only1", 0)
        val otsMin = intent.getIntExtra("otsMin", 15)

        var removeNotiId = intent.getIntExtra("removeNotiId", 0)

        when (intent.action) {
            "com.example.reminderflex.s15mBtnFromNotice" -> {}
            "com.example.reminderflex.s30mBtnFromNotice" -> {}
            "com.example.reminderflex.s15mBtnFromAlnotify" -> {}
            "com.example.reminderflex.s30mBtnFromAlnotify" -> {}
            "com.example.reminderflex.s15mBtnForAlarm" -> {}
            else -> {}
        }

        // If the extra is absent, removeNotiId is 0, so this is false for any non-negative
        // alarmId.
        val isRemoveNotice = alarmId < removeNotiId

        var isCantSnoozeInTwoDays = false
        var repeatRemindId = 0L
        var notifyId = alarmId

        //一度鳴ったアラームの　alarmId をもとにsharedもrepeatも処理する

        var remindIdBefor = ""
        var remindId = ""
        var ONEtimeStr = "0000"

        try {
            var alarmIdString = alarmId.toString()
            // Example: alarmId 1230005 gives ONEtimeStr "005", remindId "123" and notifyId
            // 1230000. alarmId 1230000 gives ONEtimeStr "000" and keeps 1230000. ONEtimeStr takes
            // the last three digits, while remindId drops the last four.
            ONEtimeStr = alarmIdString.substring(alarmIdString.length - 3)

            //alarmId から末尾4桁を除いた部分を取り出す
            remindIdBefor = alarmIdString.substring(0, alarmIdString.length - 4)
            remindId = remindIdBefor
            // An alarmId of four digits or fewer makes the substring or this conversion throw, and
            // the catch takes over.
            repeatRemindId = remindId.toLong()

            // ONEtimeStr が "000" なら alarmId をそのまま通知IDに使う
            notifyId = if (ONEtimeStr != "000") (remindId + "0000").toInt() else alarmId
        } catch (ae: Exception) {
            // Snoozing is disabled here, so the branch below that builds request codes from
            // remindId never runs with an unparsed remindId.
            remindId = remindIdBefor
            notifyId = alarmId
            isCantSnoozeInTwoDays = true
        }

        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an existing id does not duplicate it; only its name and
        // description are updated.
        notificationManager.createNotificationChannel(NotificationChannel("renotify_channel", context.getString(R.string.renotify_channel), NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = context.getString(R.string.renotify_channel2)
        })

        // Passed on as stopSnz: 2 for alarm reminders, 1 for every other alertType.
        val alertIs = if (alertType == 1) {
            //alarm
            2
        } else 1

        // An alarm reminder not on the lock screen may still be ringing. Its sound service is
        // stopped, along with the follow-up alarm and notification kept under alarmId + 5000.
        if (alertType == 1 && lockScreen == 0) {
            context.stopService(Intent(context, RingService::class.java))

            //alarmId + 5000 のアラームと通知をキャンセル
            val intent5s = Intent(context, NotificationAfterAlarmReceiver::class.java)
            val notificationAlarmId = alarmId + 5000
            val alarmManager5s = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // This matches the earlier follow-up only if it used the same request code and the
            // same receiver with no action or data; extras are not compared.
            val pendingIntent5s = PendingIntent.getBroadcast(context, notificationAlarmId, intent5s, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            if (pendingIntent5s != null) {
                pendingIntent5s.cancel()
                alarmManager5s.cancel(pendingIntent5s)
            }
            notificationManager.cancel(notificationAlarmId)
        }

        val contentIntent = Intent(context, MainActivity::class.java)
        // Using notifyId as the request code keeps one content intent per reminder.
        val pendingContentIntent = PendingIntent.getActivity(context, notifyId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val largeIcon = ContextCompat.getDrawable(context, R.drawable.alarmclockforlarge2) as BitmapDrawable?
        var aImage: Bitmap? = null
        if (largeIcon != null) {
            aImage = largeIcon.bitmap
        }

        if (cRepeat2 != 0) {
            // 繰り返しリマインダーに対する、スヌーズのセット
            val ymdhm = ymd + " " + hm
            // ymd must be "yyyy-MM-dd EEE" (14 chars) and hm "HH:mm" (5), so with the space the
            // total is 20. The day name is English because of Locale.US, and it must agree with
            // the date or parsing throws.
            if (ymdhm.length == 20) {
                // Ten hours are added, so snoozing stays possible until the scheduled time is more
                // than ten hours past.
                val datetime = LocalDateTime.parse(ymdhm, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", java.util.Locale.US)).plusHours(10)
                val today = LocalDateTime.now()
                if (only1 == 1 || datetime.isBefore(today)) {
                    //強制的にスヌーズ不可にする
                    isCantSnoozeInTwoDays = true
                }
            } else {
                isCantSnoozeInTwoDays = true
                val errorYmdhm = "ymdhmがおかしい：$ymdhm"
            }
        }

        if (!isCantSnoozeInTwoDays) {
            // The notification that rang was posted under alarmId; it is removed before reposting
            // under notifyId.
            notificationManager.cancel(alarmId) //repeat以外でもalarmIdをつかう

            if (isRemoveNotice) {
                notificationManager.cancel(removeNotiId)

                if (alertType == 1) {
                    // Alarm reminders also have a follow-up notification at the id plus 5000.
                    notificationManager.cancel(removeNotiId + 5000)
                }
            }

            val cBtnIntent = Intent(context, StopAlarmReceiver::class.java)
                .putExtra("alarmId", notifyId)
                .putExtra("stopSnz", alertIs)
                .putExtra("snzRpTime", 1)
                .putExtra("remindId", repeatRemindId)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 0)
                .putExtra("reNotify", 1)
                .setAction("com.example.reminderflex.stopSnoozeFromRenotify")

            // Example: remindId "123" gives request codes 1230092 and 1230093, distinct from the
            // content intent's 1230000.
            val cBtnPendingIntent = PendingIntent.getBroadcast(context, (remindId + "0092").toInt(), cBtnIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val cBtnIntent2 = Intent(context, StopAlarmReceiver::class.java)
                .putExtra("alarmId", notifyId)
                .putExtra("stopSnz", alertIs)
                .putExtra("tickDone", 1)
                .putExtra("snzRpTime", 1)
                .putExtra("remindId", repeatRemindId)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("reNotify", 1)
                .setAction("com.example.reminderflex.stopSnoozeDoneFromRenotify")

            val cBtnPendingIntent2 = PendingIntent.getBroadcast(context, (remindId + "0093").toInt(), cBtnIntent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val builder1 = NotificationCompat.Builder(context, "renotify_channel")

            // Posted silently. The first action stops the snooze (tickDone 0); the second also
            // marks the reminder done (tickDone 1).
            builder1.setSmallIcon(R.drawable.alarmclockforlarge2)
                .setContentTitle(ntitle)
                .setContentText(memo)
                .setColor(context.resources.getColor(R.color.teal_700, null))
                .setContentIntent(pendingContentIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setSilent(true)
                .addAction(R.drawable.alarmclockforlarge2, context.getString(R.string.stop_snooze), cBtnPendingIntent)
                .addAction(R.drawable.alarmclockforlarge2, context.getString(R.string.tickdone_snooze), cBtnPendingIntent2)
            try {
                builder1.setLargeIcon(aImage)
            } catch (e: Exception) {
            }

            // Uses the same id as any earlier notification for this reminder, so that one is
            // replaced.
            notificationManager.notify(notifyId, builder1.build())

            val otsLdt = LocalDateTime.now().plusMinutes(otsMin.toLong())

            //データベース登録に使うymdhm
            val otsStr = otsLdt.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", java.util.Locale.US))
            // Fields are cut from fixed positions of the pattern above, e.g. year at 0..4 and
            // seconds at 17..19. Calendar months start at 0, hence monthI - 1.
            val yearI = otsStr.substring(0, 4).toInt()
            val monthI = otsStr.substring(5, 7).toInt()
            val dayI = otsStr.substring(8, 10).toInt()
            val hourI = otsStr.substring(11, 13).toInt()
            val minI  = otsStr.substring(14, 16).toInt()
            val secI = otsStr.substring(17, 19).toInt()
            // The trigger lands 1 to 999 ms after the whole second, never exactly on it.
            val millisI = (1..999).random()

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.set(Calendar.YEAR, yearI)
            calendar.set(Calendar.MONTH, monthI - 1)
            calendar.set(Calendar.DAY_OF_MONTH, dayI)
            calendar.set(Calendar.HOUR_OF_DAY, hourI)
            calendar.set(Calendar.MINUTE, minI)
            calendar.set(Calendar.SECOND, secI)
            calendar.set(Calendar.MILLISECOND, millisI)

            //      ------reNotify のアラーム・通知登録
            val userT = ObjectBox.store.boxFor(User::class.java).get(1L)
            var spmNotify : Int? = userT.spmNotify
            var spmTTS : Int? = userT.spmTTS
            var spmAlarm : Int? = userT.spmAlarm
            var spmSnoozeGlobal : Int? = userT.spmSnooze

            // Shared only when spmSnooze is 1 and the flag for this alertType (0 notify, 1 alarm,
            // 2 TTS) is 1. Null flags and other alertType values count as not shared.
            var isEachReminderShared : Boolean = false
            if (spmSnoozeGlobal == 1) {
                if (alertType == 0) {
                    if (spmNotify == 1) {
                        isEachReminderShared = true
                    } else {isEachReminderShared = false}
                } else if (alertType == 1) {
                    if (spmAlarm == 1) {
                        isEachReminderShared = true
                    } else {isEachReminderShared = false}
                } else if (alertType == 2) {
                    if (spmTTS == 1) {
                        isEachReminderShared = true
                    } else {isEachReminderShared = false}
                } else {isEachReminderShared = false}
            } else {isEachReminderShared = false}

            //alarmのセット
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            alarmIntent.putExtra("ntitle", ntitle)
                .putExtra("memo", memo)
                .putExtra("alarmId", notifyId)
                .putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("vibe", vibe)
                .putExtra("alDur", alDur)
                .putExtra("alVol", alVol)
                .putExtra("alTone", alTone)
                .putExtra("ymd", ymd)
                .putExtra("hm", hm)
                .putExtra("only1", only1)
                .putExtra("isReNotify", 1)

            // Uses the same request code and receiver as any AlarmReceiver alarm under notifyId,
            // so it replaces that alarm and its extras.
            val alarmPendingIntent = PendingIntent.getBroadcast(context, notifyId, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            val intentMainActivity = Intent(context, MainActivity::class.java)
            // Only used as the alarm-clock show intent; request code 2 is shared by every
            // reminder.
            val pendingIntentMainActivity = PendingIntent.getActivity(context, 2, intentMainActivity, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // Not shared uses an exact while-idle alarm; shared uses setAlarmClock, which the
            // system shows as an upcoming alarm. On Android 12 and later without exact-alarm
            // permission, both fall back to set, which may be delayed.
            if (!isEachReminderShared) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            calendar.timeInMillis,
                            alarmPendingIntent
                        )
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmPendingIntent)
                    }
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis, alarmPendingIntent)
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setAlarmClock(
                            AlarmManager.AlarmClockInfo(
                                calendar.timeInMillis,
                                pendingIntentMainActivity
                            ), alarmPendingIntent)
                    } else {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, alarmPendingIntent)
                    }
                } else {
                    alarmManager.setAlarmClock(
                        AlarmManager.AlarmClockInfo(
                            calendar.timeInMillis,
                            pendingIntentMainActivity
                        ), alarmPendingIntent)
                }
            }


            // Stores the next trigger time otsStr with status 1 for this reminder.
            ObjectBox.updateRemindSnooze(repeatRemindId, otsStr, 1)

            val intentScheduled = Intent("com.example.reminderflex.renotifyIsActive").setPackage("com.example.reminderflex")
            context.sendBroadcast(intentScheduled)
        } else {
            // Snoozing not allowed: no actions are added and nothing is scheduled. The notice
            // replaces whatever is posted under notifyId.
            val builder1 = NotificationCompat.Builder(context, "renotify_channel")

            builder1.setSmallIcon(R.drawable.alarmclockforlarge2)
                .setContentTitle(ntitle)
                .setContentText(context.getString(R.string.cant_snooze))
                .setColor(context.resources.getColor(R.color.teal_700, null))
                .setContentIntent(pendingContentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true) //クリックしたら消える
            try {
                builder1.setLargeIcon(aImage)
            } catch (e: Exception) {
            }
            notificationManager.notify(notifyId, builder1.build())
        }
    }
}
