package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.ForegroundServiceStartNotAllowedException
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.google.firebase.crashlytics.FirebaseCrashlytics

import h0.m_2

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The CPU stays awake while notifications and services are started. The 5-second timeout
        // ends the lock; there is no explicit release.
        val wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "flextag::wakeLockStart")
        wakeLock.acquire(5000)

        val title1 = 0
        val id = intent.getIntExtra("alarmId", 0)
        var nTitle = intent.getStringExtra("ntitle")
        val memo1 = intent.getStringExtra("memo")
        val alertType = intent.getIntExtra("alertType", 0)
        val cRepeat2 = intent.getIntExtra("cRepeat2", 0)
        val snzRpTime = intent.getIntExtra("snzRpTime", 0)
        val remindId = intent.getLongExtra("baseIdlong", 0)
        val preAlarm = intent.getIntExtra("preAlarm", 0)
        val vibe = intent.getIntExtra("vibe", 0)
        val ttsNot = intent.getIntExtra("ttsNot", 0)
        val needPermission = intent.getIntExtra("needPermission", 0)
        val dVolume = intent.getIntExtra("alVol", 9999)
        val duration = intent.getIntExtra("alDur", 0)
        val sRingtone = intent.getStringExtra("alTone")
        val ymd = intent.getStringExtra("ymd")
        val hm = intent.getStringExtra("hm")
        val only1 = intent.getIntExtra("only1", 0)
        val isReNotify = intent.getIntExtra("isReNotify", 0)
        val coolSoon = intent.getStringExtra("cSoon")

        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val prefs = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val tOrF = prefs.getBoolean("bxepx53sder", false)
        val tryPrefs3 = context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)
        val tOrF2 = tryPrefs3.getBoolean("trybx53sder", false)
        val prefs2 = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        var dndMode = 0
        // zen_mode 0 is DND off. If the read fails, dndMode stays 0 and the code treats DND as
        // off.
        try { dndMode = Settings.Global.getInt(context.contentResolver, "zen_mode") } catch (e: Exception) { }

        // While done/snooze buttons are enabled and the reminder is not one-time, the earlier
        // notification at base + "0000" is removed before this one is posted.
        if ((tOrF || tOrF2) && only1 == 0) {
            val codeId = id.toString()
            // The id is taken as a base id followed by a 4-digit suffix, so it needs at least 4
            // digits or substring throws. For example, 12340003 gives base "1234" and cancels
            // notification 12340000.
            val remindId2 = codeId.substring(0, codeId.length - 4) // get base id from the long id
            mNotificationManager.cancel((remindId2 + "0000").toInt())
        }

        // 1 hides the one-tap re-snooze buttons and 0 shows them. Only repeating reminders with
        // buttons enabled can reach 1.
        val notReNotify = if (cRepeat2 != 0 && (tOrF || tOrF2)) {
            if (only1 == 0) {
                val ymdAndHm = "$ymd $hm"
                // "yyyy-MM-dd EEE" (14) plus a space plus "HH:mm" (5) makes 20 characters. Any
                // other length skips parsing and hides the re-snooze buttons. A 20-character
                // string that does not match the pattern throws from parse.
                if (ymdAndHm.length == 20) {
                    // running late behavior
                    val dDate: LocalDateTime = LocalDateTime.parse(ymdAndHm, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
                    // Locale.US lets the English day abbreviation parse on any device locale. Up
                    // to 10 hours late gives 0 and keeps the one-tap snooze buttons; later than
                    // that gives 1 and drops them.
                    if (!dDate.plusHours(10).isBefore(LocalDateTime.now())) 0 else 1 // differently handle if less than 10 hours late
                } else 1
            } else 1 // is only once without repeat - no repeat button
        } else 0

        val onetap1: Int; val onetap2: Int; val onetap1Txt: String; val onetap2Txt: String; val onetapDone1: String; val onetapDone2: String

        // The one-tap snooze minutes and labels come from settings, defaulting to 15 and 30. A
        // blank stored label falls back to "15m"/"30m".
        if (tOrF && notReNotify == 0) {
            val minunit = context.getString(R.string.set_min)
            onetap1 = prefs2.getInt("oneTapSnoozeForNotify1", 15)
            onetap2 = prefs2.getInt("oneTapSnoozeForNotify2", 30)
            val dispOTS1 = prefs2.getString("displayTextOneTapSnoozeForNotify1", "${15}$minunit")
            val dispOTS2 = prefs2.getString("displayTextOneTapSnoozeForNotify2", "${30}$minunit")
            onetap1Txt = if (dispOTS1 == null || dispOTS1.isBlank()) "15m" else dispOTS1
            onetap2Txt = if (dispOTS2 == null || dispOTS2.isBlank()) "30m" else dispOTS2
            onetapDone1 = "+$onetap1Txt🔔"
            onetapDone2 = "+$onetap2Txt🔔"
        } else { onetap1 = 15; onetap2 = 30; onetap1Txt = "15min"; onetap2Txt = "30min"; onetapDone1 = "+15min"; onetapDone2 = "+30min" }

        val idCode = id.toString()
        // Same 4-digit split as above. For id 12340003, idb1..idb4 become 12340092..12340095,
        // endCode is "03" and endCodeToInt is 3. Appending exactly four digits keeps each request
        // code the same length as id.
        val remindId2 = idCode.substring(0, idCode.length - 4) // get base id from the long id
        val idb1 = (remindId2 + "0092").toInt()
        val idb2 = (remindId2 + "0093").toInt()
        val idb3 = (remindId2 + "0094").toInt()
        val idb4 = (remindId2 + "0095").toInt()
        val endCode = idCode.substring(idCode.length - 2) // get last 2 digits of idCode
        val endCodeToInt = endCode.toInt()

        var intent: Intent

        if (ttsNot == 1) { intent = Intent(context, SettingsActivity::class.java)
            intent.putExtra("goHowto", 5) } else { intent = Intent(context, MainActivity::class.java)
        }
        val pendingIntent: PendingIntent; val intentToDone1: PendingIntent; val intentToDone2: PendingIntent; val intentToSnooze15: PendingIntent
        val intentToSnooze30: PendingIntent; val tickDoneAlarm: PendingIntent

        // The request code is the alarm id, so each reminder gets its own content intent.
        // needPermission 1 overrides the target with how-to 14.
        pendingIntent = PendingIntent.getActivity(context, id, if (needPermission == 1)
            Intent(context, SettingsActivity::class.java).putExtra("goHowto", 14)
        else intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        intentToDone1 = PendingIntent.getBroadcast(
            context, idb1, Intent(context, StopAlarmReceiver::class.java)
                .putExtra("alarmId", id)
                .putExtra("stopSnz", 1)
                .putExtra("snzRpTime", snzRpTime)
                .putExtra("remindId", remindId)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 0)
                .putExtra("reNotify", 0).setAction("com.daltedex.reminderflex.stopSoozeFromNotice"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        intentToDone2 = PendingIntent.getBroadcast(
            context, idb2, Intent(context, StopAlarmReceiver::class.java)
                .putExtra("alarmId", id)
                .putExtra("stopSnz", 1)
                .putExtra("snzRpTime", snzRpTime)
                .putExtra("remindId", remindId)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 1)
                .putExtra("reNotify", 0).setAction("com.daltedex.reminderflex.stopSnoozeDoneFromNotice"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // The extras are tickDone 1 with stopSnz 0. This is attached to the Done / tick-done
        // button.
        intentToSnooze15 = PendingIntent.getBroadcast(
            context, idb3, Intent(context, StopAlarmReceiver::class.java)
                .putExtra("alarmId", id)
                .putExtra("stopSnz", 0)
                .putExtra("snzRpTime", 0)
                .putExtra("remindId", remindId)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("tickDone", 1)
                .putExtra("reNotify", 0).setAction("com.daltedex.reminderflex.doneFromNotice"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        intentToSnooze30 = PendingIntent.getBroadcast(
            context, idb4, Intent(context, ReNotifyReceiver::class.java)
                .putExtra("alarmId", id)
                .putExtra("ntitle", nTitle)
                .putExtra("memo", memo1)
                .putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("baseIdlong", remindId)
                .putExtra("vibe", vibe)
                .putExtra("lockScreen", 0)
                .putExtra("alVol", dVolume)
                .putExtra("alDur", duration)
                .putExtra("alTone", sRingtone)
                .putExtra("ymd", ymd)
                .putExtra("hm", hm)
                .putExtra("only1", only1)
                .putExtra("otsMin", onetap1).setAction("com.daltedex.reminderflex.s15mBtnFromNotice"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // This shares request code idb4 with intentToSnooze30. Its action differs, and
        // PendingIntent matching compares the action, so the two stay separate and keep their own
        // otsMin (onetap2 here, onetap1 there).
        tickDoneAlarm = PendingIntent.getBroadcast(
            context, idb4, Intent(context, ReNotifyReceiver::class.java)
                .putExtra("alarmId", id)
                .putExtra("ntitle", nTitle)
                .putExtra("memo", memo1)
                .putExtra("alertType", alertType)
                .putExtra("cRepeat2", cRepeat2)
                .putExtra("baseIdlong", remindId)
                .putExtra("vibe", vibe)
                .putExtra("lockScreen", 0)
                .putExtra("alVol", dVolume)
                .putExtra("alDur", duration)
                .putExtra("alTone", sRingtone)
                .putExtra("ymd", ymd)
                .putExtra("hm", hm)
                .putExtra("only1", only1)
                .putExtra("otsMin", onetap2).setAction("com.daltedex.reminderflex.s30mBtnFromNotice"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val hide2ndOneTapBtn = prefs2.getInt("hide2ndOneTapSnBtn", 0)
        // 0 posts a notification, 1 rings through RingService, and 2 posts a notification and
        // speaks through TtsService.
        when (alertType) {

            //////////////// notifications ///////////////////////

            0 -> { val muteNotifyDND = prefs2.getInt("muteNotifyDND", 0)
                val icon1 = ContextCompat.getDrawable(context, R.drawable.alarmclockforlarge2) as BitmapDrawable?
                val bitmap = icon1?.bitmap

                // Recreating an existing channel id does not change its importance; only the name
                // and description update.
                val notificationChannel = NotificationChannel("primary_notification_channel2", context.getString(R.string.main_alerts),
                    NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableLights(true)
                notificationChannel.description = context.getString(R.string.basic_notify)
                mNotificationManager.createNotificationChannel(notificationChannel)
                val notifyBuilder = NotificationCompat.Builder(context, "primary_notification_channel2")
                notifyBuilder.setSmallIcon(R.drawable.appiconmonochrome2)
                notifyBuilder.setContentTitle(nTitle)
                notifyBuilder.setContentText(memo1)
                notifyBuilder.setStyle(m_2(0))
                notifyBuilder.setColor(ResourcesCompat.getColor(context.resources, R.color.teal_700, null))
                notifyBuilder.setContentIntent(pendingIntent).setPriority(1)
                // CATEGORY_MESSAGE is used only when muteNotifyDND is set and DND is active, so
                // DND can silence the reminder.
                if (muteNotifyDND == 0 || (muteNotifyDND == 1 && dndMode == 0))
                    notifyBuilder.setCategory(Notification.CATEGORY_ALARM)
                else
                    notifyBuilder.setCategory(Notification.CATEGORY_MESSAGE)
                notifyBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                if (tOrF || tOrF2) { //unif // if has button done / snooze / re
                    // The id's last two digits are compared with the snooze repeat count. With
                    // snzRpTime 3, ids ending 01..03 get Stop-snooze and Done-and-stop buttons;
                    // other ids fall through to the normal buttons.
                    if (snzRpTime != 0 && endCodeToInt <= snzRpTime) {
                        notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.stop_snooze), intentToDone1)
                        notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.tickdone_snooze), intentToDone2)
                    } else if (ttsNot == 0) { //notts
                        if (tOrF) { //done
                            notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.done)+"✅", intentToSnooze15)

                            if(notReNotify == 0) { //re snooze
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, onetapDone1, intentToSnooze30)
                                if (hide2ndOneTapBtn == 0)
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, onetapDone2, tickDoneAlarm) }
                        } else if (tOrF2) { //done
                            notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.tickdone), intentToSnooze15)

                            if (notReNotify == 0) //re snooze
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.re15m), intentToSnooze30)
                        }
                    }
                }
                // A failure here is ignored, so the notification still posts, just without the
                // large icon.
                try { notifyBuilder.setLargeIcon(bitmap) }
                catch (e: Exception) { }
                // Posting under id replaces any earlier notification with the same id.
                mNotificationManager.notify(id, notifyBuilder.build())
            }

            //////////////// alarm ///////////////////////

            1 -> { val muteAlarmDND = prefs2.getInt("muteAlarmDND", 0)
                val ringOnSilent = prefs2.getInt("ringOnSilent", 0)
                val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val currentNotiId = RingService.notifyId

                // With DND on, this rings only when ringOnSilent is 1 and muteAlarmDND is 0. With
                // DND off, it rings for every 0/1 combination of the two settings.
                if ((muteAlarmDND == 0 && ringOnSilent == 1) ||
                    (muteAlarmDND == 1 && ringOnSilent == 1 && dndMode == 0) ||
                    (dndMode == 0 && ringOnSilent == 0)) {

                    val currentNtitle = RingService.ntitle

                    // When RingService already holds a title, the new title is cut to its first 10
                    // characters and joined to it. For example, "Take medicine now" and "Meeting"
                    // give "Take medic | Meeting".
                    if(currentNtitle != "") {
                        if(nTitle != null && nTitle.length >= 10) { nTitle = nTitle.substring(0, 10) }
                        nTitle = "$nTitle | $currentNtitle"
                    }

                    intent = Intent(context, RingService::class.java)
                        .putExtra("alarmId", id)
                        .putExtra("remindId", remindId)
                        .putExtra("ntitle", nTitle)
                        .putExtra("memo", memo1)
                        .putExtra("snzRpTime", snzRpTime)
                        .putExtra("cRepeat2", cRepeat2)
                        .putExtra("tOrF", tOrF)
                        .putExtra("tOrF2", tOrF2)
                        .putExtra("vibe", vibe)
                        .putExtra("alDur", duration)
                        .putExtra("alVol", dVolume)
                        .putExtra("alTone", sRingtone)
                        .putExtra("notReNotify", notReNotify)
                        .putExtra("ymd", ymd)
                        .putExtra("hm", hm)
                        .putExtra("only1", only1)
                        .putExtra("otsMin1", onetap1)
                        .putExtra("otsMin2", onetap2)
                        .putExtra("notiMin1", onetapDone1)
                        .putExtra("notiMin2", onetapDone2)
                        .putExtra("lockMin1", onetap1Txt)
                        .putExtra("lockMin2", onetap2Txt)
                        .putExtra("hideSnBtn2", hide2ndOneTapBtn)
                        .putExtra("isReNotify", isReNotify)
                    // The running RingService is stopped first, so the restart carries this
                    // alarm's extras and the merged title.
                    context.stopService(intent)

                    // On Android 12+ a background foreground-service start can throw. The failure
                    // is recorded and replaced by a notification that opens how-to 7, so the
                    // reminder is not lost silently.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        try { context.startForegroundService(intent) }
                        catch (e: ForegroundServiceStartNotAllowedException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            showCantStartNotification(context, id, dndMode, mNotificationManager)
                        }
                    } else { context.startForegroundService(intent) }
                }
                // Without snooze repeats, the notification for this id is cleared and the ring
                // takes over.
                if ((tOrF || tOrF2) && snzRpTime == 0) {
                    mNotificationManager.cancel(id) // if has no snooze repeat, remove alert on Android
                }

                // When RingService reports a notification id, it is reused; otherwise the id is id
                // + 5000 (12340000 gives 12345000). The same value is the request code, so a later
                // alarm with that id replaces this pending close.
                val alNotifyId0 = id + 5000 // id of the notification shown after the alarm closes
                val alNotifyId = if(currentNotiId != 0) currentNotiId else alNotifyId0

                val pendingClose = PendingIntent.getBroadcast(context, alNotifyId,
                    Intent(context, NotificationAfterAlarmReceiver::class.java)
                        .putExtra("alNotifyId", alNotifyId)
                        .putExtra("ntitle", nTitle)
                        .putExtra("memo", memo1)
                        .putExtra("remindId", remindId)
                        .putExtra("snzRpTime", snzRpTime)
                        .putExtra("cRepeat2", cRepeat2)
                        .putExtra("tOrF", tOrF)
                        .putExtra("tOrF2", tOrF2)
                        .putExtra("vibe", vibe)
                        .putExtra("alDur", duration)
                        .putExtra("alVol", dVolume)
                        .putExtra("alTone", sRingtone)
                        .putExtra("notReNotify", notReNotify)
                        .putExtra("ymd", ymd)
                        .putExtra("hm", hm)
                        .putExtra("only1", only1), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                val cli = System.currentTimeMillis()
                // duration is in seconds. 60 schedules the close 60,000 ms from now, and 0
                // schedules it for now.
                val toClose = cli + (duration * 1000L)
                // Exact alarms on Android 12+ need the exact-alarm permission. Without it, set()
                // is used, and the system may deliver the close late.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(am.canScheduleExactAlarms())
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, toClose, pendingClose)
                    else am.set(AlarmManager.RTC_WAKEUP, toClose, pendingClose)
                } else
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, toClose, pendingClose)
            }
            2 -> { //give notification and speak
                createChannel(context, mNotificationManager)
                val muteTTSDND = prefs2.getInt("muteTTSDND", 0)
                val ttsSpeaksOnSilent = prefs2.getInt("ttsSpeaksOnSilent", 0)
                val icon1 = ContextCompat.getDrawable(context, R.drawable.alarmclockforlarge2) as BitmapDrawable?
                val bitmap = icon1?.bitmap
                val notifyBuilder = NotificationCompat.Builder(context, "text_to_speech_channel8")
                notifyBuilder.setSmallIcon(R.drawable.appiconmonochrome2)
                notifyBuilder.setContentTitle(nTitle)
                notifyBuilder.setContentText(memo1)
                notifyBuilder.setStyle(m_2(0))
                notifyBuilder.setColor(ResourcesCompat.getColor(context.resources, R.color.teal_700, null))
                notifyBuilder.setContentIntent(pendingIntent).setPriority(NotificationCompat.PRIORITY_HIGH)
                // The message category is used when DND is active and either TTS is muted under
                // DND or is not allowed to speak on silent.
                if ((dndMode != 0 && muteTTSDND == 1) || (dndMode != 0 && ttsSpeaksOnSilent == 0))
                    notifyBuilder.setCategory(Notification.CATEGORY_MESSAGE)
                else
                    notifyBuilder.setCategory(Notification.CATEGORY_ALARM)
                notifyBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                if (tOrF || tOrF2) { //done snooze re // if has button
                    if (snzRpTime != 0 && endCodeToInt <= snzRpTime) {
                        notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.stop_snooze), intentToDone1)
                        notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.tickdone_snooze), intentToDone2) }
                    else {
                        if (tOrF) { //done
                            notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.done)+"✅", intentToSnooze15)

                            if(notReNotify == 0) { //re snooze
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, onetapDone1, intentToSnooze30)
                                if (hide2ndOneTapBtn == 0)
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, onetapDone2, tickDoneAlarm) }
                        }
                        else if (tOrF2) { //done
                            notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.tickdone), intentToSnooze15)

                            if (notReNotify == 0) //re snooze
                                notifyBuilder.addAction(R.drawable.appiconmonochrome2, context.getString(R.string.re15m), intentToSnooze30)
                        }
                    }
                }
                try { notifyBuilder.setLargeIcon(bitmap) }
                catch (e: Exception) { }
                mNotificationManager.notify(id, notifyBuilder.build())
                intent = Intent(context, TtsService::class.java) //start speaking with TtsService ///////////
                    .putExtra("alarmId", id)
                    .putExtra("ntitle", nTitle)
                    .putExtra("memo", memo1)
                    .putExtra("preAlarm", preAlarm)

                val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val ringerMode = am.ringerMode
                // In silent or vibrate mode, the reminder speaks only when ttsSpeaksOnSilent is 1,
                // and, while muteTTSDND is 1, only if DND is off.
                if ((ringerMode != AudioManager.RINGER_MODE_NORMAL)
                    && !(ttsSpeaksOnSilent == 1 && muteTTSDND == 0)
                    && !(ttsSpeaksOnSilent == 1 && muteTTSDND == 1 && dndMode == 0)) { // silent or vibrate, not allowed to speak
                    val firstTTS = prefs2.getInt("firstTTS", 0)
                    // The flag is written before the warning posts, so the warning is attempted at
                    // most once even if posting fails.
                    if(firstTTS == 0) { prefs2.edit().putInt("firstTTS", 1).apply()
                        try { //first reminder will tell user to disable silent mode
                            intent = Intent(context, SettingsActivity::class.java)
                                .putExtra("scrollTo", 5)
                            // The fixed code 10097 is used for both the PendingIntent and the
                            // notification, so there is only ever one warning.
                            val pendingIntent1 = PendingIntent.getActivity(context, 10097, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            val notifyBuilder1 = NotificationCompat.Builder(context, "text_to_speech_channel8")
                            notifyBuilder1.setSmallIcon(R.drawable.appiconmonochrome2)
                            notifyBuilder1.setContentTitle(context.getString(R.string.silent_warn_tts_noti1))
                            notifyBuilder1.setContentText(context.getString(R.string.silent_warn_tts_noti2))
                            notifyBuilder1.setStyle(m_2(0))
                            notifyBuilder1.setColor(ResourcesCompat.getColor(context.resources, R.color.teal_700, null))
                            notifyBuilder1.setContentIntent(pendingIntent1).setPriority(NotificationCompat.PRIORITY_HIGH)
                            notifyBuilder1.setCategory(Notification.CATEGORY_MESSAGE)
                            notifyBuilder1.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
                            // The warning posts 3 s after the reminder notification, on the main
                            // looper.
                            Handler(Looper.getMainLooper()).postDelayed( { mNotificationManager.notify(10097, notifyBuilder1.build()) }, 3000) // delay 3 secs
                        } catch (e: Exception) { } }//nothing to do
                    // On this silent path the widget refresh happens here, because alertType 2 is
                    // not refreshed at the end.
                    CheckList1Widget().sendUpdateBroadcast(context)
                }
                else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        try { context.startForegroundService(intent) }
                        catch (e: ForegroundServiceStartNotAllowedException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            showCantStartNotification(context, id, dndMode, mNotificationManager)
                        }
                    } else { context.startForegroundService(intent) }
                }
            }
        }

        if(alertType == 0)
        CheckList1Widget().sendUpdateBroadcast(context)

//////////////////////////////////////////////////////////////////////////////////// cancelled notification /////
// cancel related notifications that are no longer needed
        val dup3 = id.toString().substring(id.toString().length - 3)
        // For id 12340000 this cancels 12340100. The "01" branch below reaches the same 12340100
        // from 12340001, so both first ids clear one shared notification.
        if (dup3 == "000") { val notificatCancel0 = id + 100
            if(alertType == 0 || alertType == 2) {
                mNotificationManager.cancel(notificatCancel0)
            }
        }

        if (endCode == "01") {
            val notificatCancel0 = id + 99
            if(alertType == 0 || alertType == 2) {
                mNotificationManager.cancel(notificatCancel0)
            }
        }

        // From the third id on (endCode not "00" or "01"), the notification of the previous snooze
        // repeat (id - 1) is cleared. For example, 12340003 clears 12340002.
        if (snzRpTime != 0 && endCode != "01" && endCode != "00") {
            val notificatCancel0 = id - 1
            if(alertType == 0 || alertType == 2) {
                mNotificationManager.cancel(notificatCancel0)
            }
        }


        // Both branches clear the same 15 ids after the base. From 12340000 the loop covers
        // 12340201..12340215, and from 12340001 it covers 12340200..12340214, which is again
        // 12340201..12340215.
        if (!coolSoon.isNullOrBlank() && isReNotify == 0 ) {
            if (dup3 == "000") {
                var bbb = id + 200 + 1
                for (i in 1 .. 15) {
                    mNotificationManager.cancel(bbb)
                    bbb++
                }
            }
            if (dup3 == "001") {
                var bbb = id + 200
                for (i in 1 .. 15) {
                    mNotificationManager.cancel(bbb)
                    bbb++
                }
            }
        }

        var savedDate1: String
        val handler = Handler(Looper.getMainLooper())
        var handled = false
        // The reminder is switched OFF with the "2111-11-11 Wed 11:11 OFF" marker. While
        // MainActivity.resumed is 1, the write waits 1.5 s on the main looper.
        if (cRepeat2 == 100) {
            if (MainActivity.resumed == 1) {
                handler.postDelayed({
                    ObjectBox.updateRemindRepeat(remindId2.toLong(), "2111-11-11 Wed 11:11 OFF", title1, "", null)
                }, 1500)
            } else {
                savedDate1 = "2111-11-11 Wed 11:11 OFF"
                ObjectBox.updateRemindRepeat(remindId2.toLong(), savedDate1, title1, "", null)
            }
            handled = true
        }

        // Non-repeating reminders (cRepeat2 0 or 100) get title1 as the status argument, and other
        // repeat modes get 1.
        if (isReNotify == 1) {
            if (MainActivity.resumed == 1) {
                handler.postDelayed({
                    if (cRepeat2 == 0 || cRepeat2 == 100) {
                        ObjectBox.updateRemindSnooze(remindId2.toLong(), "", title1)
                    } else {
                        ObjectBox.updateRemindSnooze(remindId2.toLong(), "", 1)
                    }
                }, 1500)
            } else {
                if (cRepeat2 == 0 || cRepeat2 == 100) {
                    ObjectBox.updateRemindSnooze(remindId2.toLong(), "", title1)
                } else {
                    ObjectBox.updateRemindSnooze(remindId2.toLong(), "", 1)
                }
            }
            handled = true
        }

        // "alarmed" is broadcast only when neither database update above ran. setPackage limits
        // delivery to this app.
        if (!handled) {
            val i = Intent("com.daltedex.reminderflex.action.alarmed")
            i.setPackage("com.daltedex.reminderflex")
            context.sendBroadcast(i) }
    }

    companion object {
        const val BASE_ID = 0

        fun createChannel(context: Context, mNotificationManager: NotificationManager) {
            val name = context.getString(R.string.text_speech)
            // This channel id must match the builders that post TTS notifications. createChannel
            // must run before they notify.
            val notificationChannel = NotificationChannel("text_to_speech_channel8", name, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(true)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        /**
         * Posting under the reminder's id replaces its notification with the can't-start notice.
         */
        fun showCantStartNotification(context: Context, id: Int, dndMode: Int, mNotificationManager: NotificationManager) {
            val prefs2 = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val muteNotifyDND = prefs2.getInt("muteNotifyDND", 0)
            val intent = Intent(context, SettingsActivity::class.java).putExtra("goHowto", 7)
            // The request code equals the reminder id, so FLAG_UPDATE_CURRENT replaces the extras
            // of any matching PendingIntent already held for that id.
            val intentCantStart = PendingIntent.getActivity(context, id,
                intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val notifyBuilder = NotificationCompat.Builder(context, "primary_notification_channel2")
            notifyBuilder.setSmallIcon(R.drawable.appiconmonochrome2)
            notifyBuilder.setContentTitle(context.getString(R.string.cantstart_alarm))
            notifyBuilder.setContentText(context.getString(R.string.cantstart_exp))
            notifyBuilder.setStyle(m_2(0))
            notifyBuilder.setColor(ResourcesCompat.getColor(context.resources, R.color.teal_700, null))
            notifyBuilder.setContentIntent(intentCantStart)
            notifyBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
            if (muteNotifyDND == 0 || (muteNotifyDND == 1 && dndMode == 0))
            notifyBuilder.setCategory(Notification.CATEGORY_ALARM)
            else notifyBuilder.setCategory(Notification.CATEGORY_MESSAGE)
            notifyBuilder.setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL)
            mNotificationManager.notify(id, notifyBuilder.build())
        }
    }
}
