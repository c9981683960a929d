/*
 * Handles an advance-notice broadcast for a reminder: it posts a notification saying how soon the
 * reminder is due, and it keeps a short list that lets advance notices be restored after a reboot.
 * onReceive reads the alarmId, ntitle, alertType, ttsInAdv and csMin extras and turns csMin into a
 * lead-time label. For most alert types it posts a plain high-priority notification; for alertType
 * 2 it posts on AlarmReceiver's speech channel and starts TtsService. It then cancels the
 * notification whose id is one lower when the last three digits of the id are 202 or more. Last,
 * it merges the pending keys from SharedPreferences into the User record's list.
 * notificationManager is assigned inside onReceive and read back through getNotificationManager.
 */
package com.daltedex.reminderflex.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.User
import java.time.LocalDateTime

class SoonReceiver : BroadcastReceiver() {

    private lateinit var notificationManager: NotificationManager

    /**
     * Returns the lateinit field, so callers may use it only after onReceive has assigned it;
     * earlier use throws UninitializedPropertyAccessException.
     */
    fun getNotificationManager(): NotificationManager {
        return notificationManager
    }

    override fun onReceive(context: Context, intent: Intent) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val onlyautochecking = PowerManager.PARTIAL_WAKE_LOCK
        val wakeLockStart = powerManager.newWakeLock(onlyautochecking, "flextag::wakeLockStart")
        // Never released explicitly; the 5000 ms timeout ends it.
        wakeLockStart.acquire(5000)
        // Unique notification ID is alarmId number

        val notificationId: Int = intent.getIntExtra("alarmId", 0)
        val ntitle: String? = intent.getStringExtra("ntitle")
        var alertType = intent.getIntExtra("alertType", 0) // 2: incl TTS
        val csMin = intent.getIntExtra("csMin", 0)
        // A ttsInAdv of 1 forces the speech path, whatever alertType held.
        if (intent.getIntExtra("ttsInAdv", 0) == 1) {
            alertType = 2
        }
        val prefs = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val muteNotifyDnd = prefs.getInt("muteNotifyDND", 0)

        var dndmode: Int = 0
        // dndmode stays 0 when the global zen_mode setting can't be read.
        try {
            dndmode = Settings.Global.getInt(context.contentResolver, "zen_mode")
        } catch (_: Exception) {}
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // csMin is the lead time in minutes and must match one of these values exactly; any other
        // value gets the generic comingsoon label.
        val settext: String =
            when (csMin) {
                5 -> context.getString(R.string.in5m)
                10 -> context.getString(R.string.in10m)
                15 -> context.getString(R.string.in15m)
                30 -> context.getString(R.string.in30m)
                60 -> context.getString(R.string.in1h)
                120 -> context.getString(R.string.in2h)
                180 -> context.getString(R.string.in3h)
                360 -> context.getString(R.string.in6h)
                720 -> {
                    val checkNow12 = LocalDateTime.now()
                    val checkN12h = checkNow12.hour
                    val checkN12m = checkNow12.minute
                    // At exactly 00:00 or 12:00 (seconds are not checked) the label is in12h.
                    // Otherwise the label depends on whether now plus 12 hours is still today:
                    // 09:30 gives 21:30 today and daysto0d, while 15:00 gives 03:00 tomorrow and
                    // daysto1d.
                    if ((checkN12h == 0 ||  checkN12h == 12) && checkN12m == 0) {
                        context.getString(R.string.in12h)
                    } else {
                        val currentFutureTime = checkNow12.plusHours(12)
                        val checkDateTemp = checkNow12.toLocalDate()
                        val Diffdate12h = currentFutureTime.toLocalDate()
                        if (checkDateTemp.isEqual(Diffdate12h)) {
                            context.getString(R.string.daysto0d)
                        } else {
                            context.getString(R.string.daysto1d)
                        }
                    }
                }
                1440 -> context.getString(R.string.daysto1d)
                2880 -> context.getString(R.string.daysto2d)
                4320 -> context.getString(R.string.daysto3d)
                5760 -> context.getString(R.string.daysto4d)
                7200 -> context.getString(R.string.daysto5d)
                10080 -> context.getString(R.string.daysto1w)
                20160 -> context.getString(R.string.daysto2w)
                else -> context.getString(R.string.comingsoon)
            }
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.alarmclockforlarge2) as BitmapDrawable?
        val bitmap = drawable?.bitmap
        val targetIntent = Intent(
            context,
            MainActivity::class.java
        )
        // Using notificationId as the request code gives each alarm its own PendingIntent, so one
        // alarm's intent doesn't replace another's.
        val pendingIntent: PendingIntent? =
            PendingIntent.getActivity(
                context,
                notificationId,
                targetIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The two branches are exclusive on alertType, and both post under the same
        // notificationId.
        if (alertType != 2) {
            val channel = NotificationChannel(
                "soon_notify_channel",
                context.getString(R.string.pre_rep),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = context.getString(R.string.pre_rep)
            // Recreating an existing channel id is permitted, so this runs on every broadcast.
            getNotificationManager().createNotificationChannel(channel)
            val builder = NotificationCompat.Builder(
                context,
                "soon_notify_channel"
            )
                .setSmallIcon(R.drawable.my_flex_notification1)
                .setContentTitle(settext)
                .setContentText(ntitle)
                .setStyle(NotificationCompat.BigTextStyle())
                .setColor(context.resources.getColor(R.color.teal_700, null))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
            try {
                builder.setLargeIcon(bitmap)
            } catch (e: Exception) {
            }
            getNotificationManager().notify(notificationId, builder.build())
        }
        if (alertType == 2) {
            AlarmReceiver()
            AlarmReceiver.createChannel(context, getNotificationManager())
            // Posts to text_to_speech_channel8. The notification shows only if createChannel
            // registered that id.
            val builder = NotificationCompat.Builder(context, "text_to_speech_channel8")
                .setSmallIcon(R.drawable.my_flex_notification1)
                .setContentTitle(settext)
                .setContentText(ntitle)
                .setStyle(NotificationCompat.BigTextStyle())
                .setColor(context.resources.getColor(R.color.teal_700, null))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // With muting enabled while system DND is on, post as a message instead of an alarm
            if (muteNotifyDnd == 0 || (muteNotifyDnd == 1 && dndmode == 0)) {
                builder.setCategory(NotificationCompat.CATEGORY_ALARM)
            } else {
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
            }
            builder.setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
            try {
                builder.setLargeIcon(bitmap)
            } catch (e: Exception) {
            }
            getNotificationManager().notify(notificationId, builder.build())
            // The spoken text is the label followed directly by the title, with no separator; a
            // null title is appended as the text null.
            val ttsServiceIntent = Intent(context, TtsService::class.java)
                .putExtra("alarmId", notificationId).putExtra("ntitle", settext + ntitle)
            // Started with startForegroundService, so the platform requires TtsService to enter
            // the foreground promptly.
            context.startForegroundService(ttsServiceIntent)
        }

            val orginal = notificationId.toString()

            try {
                // Takes the last three digits of the id. For example, 40205 gives 205, which is at
                // least 202, so notification 40204 is cancelled. An id with fewer than three
                // digits makes substring throw, and nothing is cancelled.
                val substringAfter = orginal.substring(orginal.length - 3)
                if (substringAfter.toInt() >= 202) {
                    getNotificationManager().cancel(notificationId - 1)
                }
            } catch (_: Exception) {
            }
            // For reboot revive: the advance notification case
            val notifyKeyA = notificationId.toString() + "-" + csMin
            // Keys have the form alarmId-csMin, such as 40205-30; the pending keys come from the
            // reviveInAdv preference, which reads as empty when unset.
            val notifyValue = prefs.getString("reviveInAdv", "")
            var housekeeping = notifyValue
            // Reads the prevADV list held by User id 1; a null list becomes an empty string.
            val database: String? = ObjectBox.store.boxFor(User::class.java).get(1L).prevADV
            val libhous: String = database ?: ""
            // Merge rules: when both lists are non-blank the result is stored,pending; when the
            // pending list is blank the result is the stored list; when only the pending list has
            // keys, those keys are kept. Every branch leaves housekeeping non-null, so the let
            // block below always runs.
            if (libhous.isNotBlank() && housekeeping != null && housekeeping.isNotBlank()) {
                housekeeping = "$libhous,$housekeeping"
            } else if (libhous.isNotBlank() || housekeeping == null || housekeeping.isBlank()) {
                housekeeping = libhous
            }
            housekeeping?.let { housekeepingValue ->
                val listA = housekeepingValue.split(",").filter { it.isNotEmpty() }.toMutableList()

                // Replaces the last digit of the id with 1 and removes keys for the 15 ids from
                // there upward; for example, 40205 clears keys containing 40201- through 40215-.
                // contains also matches these digits inside a longer id.
                var orgAppend = (orginal.dropLast(1) + "1").toInt()
                for (memuId in 1..15) {
                    listA.removeIf { it.contains("$orgAppend-") }
                    orgAppend++
                }
                // The new key goes first, so the list runs from newest to oldest and the cap below
                // keeps the 10 most recent keys.
                listA.add(0, notifyKeyA)
                val listASize = listA.size
                val finallistA: MutableList<String> =
                    if (listASize > 10) {
                        listA.subList(0, 10)
                    } else {
                        listA
                    }
                val finalhous = finallistA.joinToString(separator = ",")
                // Stores the joined list through one positional argument of updateUser, so its
                // slot must match that method's parameter order.
                ObjectBox.updateUser(
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, finalhous, null, null, null,
                    null, null, null)
                // The pending preference is cleared after the merge so its keys are not merged in
                // again on the next broadcast.
                val editor = prefs.edit()
                editor.putString("reviveInAdv", "").apply()
            }
            // End of revive code block
        }
}
