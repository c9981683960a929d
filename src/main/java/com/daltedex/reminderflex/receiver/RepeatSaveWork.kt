/*
 * Runs as a WorkManager job that saves a reminder's next repeat date, or rebuilds every alarm when
 * that input is incomplete. doWork reads remindId, nRep2Date and nRep2DateOri from the input data.
 * A zero id or an empty date enqueues ResetAllAlarmsWork instead of calling
 * ObjectBox.updateRemindRepeat. Both outcomes report success. getForegroundInfoAsync supplies the
 * silent notification WorkManager shows when it runs this work in the foreground.
 */
package com.daltedex.reminderflex.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.google.common.util.concurrent.ListenableFuture

class RepeatSaveWork(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val inputData = inputData
        val remindId: Long = inputData.getLong("remindId", 0L)
        val nRep2Date: String? = inputData.getString("nRep2Date")
        val nRep2DateOri: String? = inputData.getString("nRep2DateOri")

        // A remindId of 0 is the getLong default, so a missing id and a null or empty nRep2Date
        // all count as incomplete input.
        if (remindId == 0L || nRep2Date == null || nRep2Date.equals("")) {
            //remindId か nRep2Date が取得できなかったとき、すべてのアラームを再設定する

            val resetAllAlarmsWorkRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ResetAllAlarmsWork::class.java)
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            // The unique name with REPLACE cancels any pending or running repeatRepair work so
            // that only the newest full reset runs; the request is expedited, and it runs as
            // normal work once the expedited quota is used up.
            WorkManager.getInstance(applicationContext).enqueueUniqueWork("repeatRepair", ExistingWorkPolicy.REPLACE, resetAllAlarmsWorkRequest)

            return Result.success()
        } else {

            // The two middle arguments are always null here, and nRep2DateOri itself may be null.
            ObjectBox.updateRemindRepeat(remindId, nRep2Date, null, null, nRep2DateOri)

            return Result.success()
        }

    }

    /**
     * WorkManager calls this when the work has to run as a foreground service, for example
     * expedited work on older platform versions; the future is already completed when it is
     * returned.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo> {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(NotificationChannel("repeat_alarm_channel3", applicationContext.getString(R.string.rep_alarm_setter), NotificationManager.IMPORTANCE_HIGH).apply {
            setSound(null, null)
            enableVibration(false)
            enableLights(false)
            description = applicationContext.getString(R.string.setting_repeat_alarms)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        })

        val future = SettableFuture.create<ForegroundInfo>()
        val rangeNotificationId = 6000..6999
        // A new random id from 6000 to 6999 is chosen on each call, so two workers in the
        // foreground at once usually, but not always, get separate notifications.
        val notificationId: Int = rangeNotificationId.random()
        val notification = NotificationCompat.Builder(applicationContext, "repeat_alarm_channel3")
        notification.setSmallIcon(R.drawable.alarmclockforlarge2)
            .setContentTitle(applicationContext.getString(R.string.setting_repeat_alarms))
            .setColor(applicationContext.resources.getColor(R.color.teal_700, null))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setAutoCancel(true)
            .setSound(null)
            .setVibrate(null)
            .setSilent(true)
        future.set(ForegroundInfo(notificationId, notification.build(), 0))
        return future
    }

}
