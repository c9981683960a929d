package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.android.volley.AuthFailureError
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.HashMap

/**
 * Receives FCM data messages and token refreshes for this app. Message handling writes only to
 * SharedPreferences, WorkManager, AlarmManager and the notification tray.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val logTag = "flextag " + "FirebaseMessagingService"

    /**
     * Handles data messages from the app's sender: unlocks or revokes PRO, stores a direct message,
     * flags the invite dialog or shows a news notification.
     */
    override fun onMessageReceived(rM: RemoteMessage) {
        super.onMessageReceived(rM)

        // Only messages with a data payload are handled. A notification-only message does nothing
        // here.
        if (rM.getData().size > 0) {
            val from = rM.from
            val title = rM.data["title"]
            val message = rM.data["message"]
            val type = rM.data["type"]
            val moveToNews = rM.data["move_to_news"]
            val sp_lifetime = getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            val preferencePro = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

            // Branches are tried in order and each one returns, so a message triggers at most one
            // action. The sender, title and message must all match exactly.
            if (from == "YOUR_FCM_SENDER_ID" && title == "E_57" && message == "jesx54divc8dau97ert") {
                val editor = sp_lifetime.edit()
                editor.putBoolean("bxepx53sder", true)
                editor.apply()
                ObjectBox.resetLaunchMode()
                val intent =
                    Intent(this, AlarmReceiver::class.java).putExtra("ntitle", "You are PRO now!")
                        .putExtra("memo", "Please restart Reminder FLEX.")
                        .putExtra("alarmId", 1000).putExtra("ttsNot", 2)

                // Request code 0 with FLAG_UPDATE_CURRENT means a still-pending broadcast for the
                // same intent has its extras replaced, so no second one is added.
                val pi = PendingIntent.getBroadcast(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Fires about one second later on the elapsed-realtime clock and wakes the device
                // if needed.
                alarmManager[AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000] =
                    pi
                return
            } else if (from == "YOUR_FCM_SENDER_ID" && title == "E_57" && message == "d5364yedrh8dexoo") {
                val editor = sp_lifetime.edit()
                editor.putBoolean("bxepx53sder", false)
                editor.apply()
                // Both preferences are reset to 0 before the settings reset and the alarm rebuild
                // that follow.
                val editor2 = preferencePro.edit()
                editor2.putInt("ttsEarphone", 0)
                editor2.apply()
                val editor3 = preferencePro.edit()
                editor3.putInt("darkMode", 0)
                editor3.apply()
                ObjectBox.resetLaunchMode()
                // REPLACE cancels any still-queued "rebootWork", so only one alarm reset runs.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork("rebootWork", ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.Builder(ResetAllAlarmsWork::class.java).build())
                return
            } else if (from == "YOUR_FCM_SENDER_ID" && type == "D_mg1") {
                // If title or message is missing, putString with null removes the stored key.
                val editor = sp_lifetime.edit()
                editor.putString("dialogDirectMessageFromFireBaseTitle", title)
                editor.apply()
                val editor2 = sp_lifetime.edit()
                editor2.putString("dialogDirectMessageFromFireBaseMessage", message)
                editor2.apply()
                return
            } else if (from == "YOUR_FCM_SENDER_ID" && type == "R_gT") {
                val editor = sp_lifetime.edit()
                editor.putInt("inviteTomatoDialog", 1)
                editor.apply()
                return
            } else if (from == "YOUR_FCM_SENDER_ID" && moveToNews == "yes") {
                // The title and body come from the notification payload, not the data map, and may
                // be null.
                val intents =
                    Intent(this, SettingsActivity::class.java).putExtra("goHowto", 15)
                // Request code and notification id are both fixed at 10097, so a newer news
                // message replaces the previous one.
                val pendingIntent = PendingIntent.getActivity(
                    this, 10097,
                    intents, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val channelId = "firebase_message_channel"
                val notificationBuilder =
                    NotificationCompat.Builder(this, channelId)
                notificationBuilder.setContentTitle(rM.notification?.title)
                notificationBuilder.setContentText(rM.notification?.body)
                notificationBuilder.setSmallIcon(R.drawable.not_white_icon_with_background)
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setContentIntent(pendingIntent)
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Since android Oreo notification channel is needed.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        getString(R.string.fb_notification_channel),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
                notificationManager.notify(10097, notificationBuilder.build())
            }
        }
    }

    /**
     * POSTs the given params as a form body to the token endpoint with no extra headers.
     */
    class TokenUpdateRequest(
        private val params: HashMap<String, String>,
        responseListener: Response.Listener<String?>?,
        errorListener: Response.ErrorListener?
    ) :
        StringRequest(
            Method.POST, "https://app-backend.example/androiddata/newfiretoken_update.php",
            responseListener, errorListener
        ) {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): Map<String, String> {
            return HashMap()
        }

        @Throws(AuthFailureError::class)
        override fun getParams(): Map<String, String> {
            return params
        }
    }

    /**
     * The token is always stored locally. It is sent to the server only while the boolean flag is
     * true.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        val sp_lifetime = getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)

        val editor = sp_lifetime.edit()
        editor.putString("fireBToken", token)
        editor.apply()

        if (sp_lifetime.getBoolean("bxepx53sder", false)) {
            val requestQueue = Volley.newRequestQueue(this)

            val map = HashMap<String, String>()
            // The first token seen is kept as a stable id for the server
                val tokenAsIDtoDB =
                    getSharedPreferences("G9fe5b6tizrx", MODE_PRIVATE).getString(
                        "fireBTokenAsID", "fireBTID is not exist"
                    )
                // The first token stored becomes a permanent id. Later tokens keep that id and are
                // sent alongside it.
                if (tokenAsIDtoDB == "fireBTID is not exist") {
                    val editor = sp_lifetime.edit()
                    editor.putString("fireBTokenAsID", token)
                    editor.apply()
                    map["fireBTokenAsID"] = token
                } else {
                    map["fireBTokenAsID"] = tokenAsIDtoDB!!
            }

            map["fireBToken"] = token

            // Responses and errors are both ignored.
            val updateReq = TokenUpdateRequest(
                map, Response.Listener { _ -> }, Response.ErrorListener { _ -> })
            requestQueue.add(updateReq)
        }
    }
}
