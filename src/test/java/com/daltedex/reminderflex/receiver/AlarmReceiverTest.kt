/*
 * Calls AlarmReceiver.onReceive directly with the extras of a main alarm and checks what each
 * alert type leaves behind. Type 0 leaves a notification with its actions; type 1 starts
 * RingService and schedules a NotificationAfterAlarmReceiver alarm; type 2 posts a notification
 * and starts TtsService. Each test opens the store through AlarmTestSupport before it runs and
 * closes it after, and saves a reminder first so the baseIdlong extra names a stored row. The
 * shadows of the notification manager, application and alarm manager record the receiver's output.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.daltedex.reminderflex.receiver.AlarmTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /** The intent RepeatReceiver.scheduleRepeatAlarms arms for the main alarm of a reminder without snooze. */
    private fun fire(remindId: Long, alertType: Int): Int {
        // The alarm id is the reminder id times 10000, so reminder 3 gives 30000. toInt overflows
        // for reminder ids above 214748.
        val alarmId = (remindId * 10000).toInt()
        // Called on a plain instance rather than through a broadcast, so onReceive runs
        // synchronously on the test thread.
        AlarmReceiver().onReceive(context, Intent(context, AlarmReceiver::class.java)
            .putExtra("ntitle", "Pills").putExtra("memo", "two of them").putExtra("alarmId", alarmId)
            .putExtra("alertType", alertType).putExtra("cRepeat2", 0).putExtra("baseIdlong", remindId)
            .putExtra("snzRpTime", 0).putExtra("vibe", 0).putExtra("alDur", 60).putExtra("alVol", 9999)
            .putExtra("alTone", "empty").putExtra("ymd", "2030-01-01 Tue").putExtra("hm", "09:00"))
        return alarmId
    }

    @Test
    fun notificationAlertPostsDoneAndOneTapSnoozeActions() {
        AlarmTestSupport.setPro()
        val remind = AlarmTestSupport.saveReminder("Pills", LocalDateTime.now())
        val alarmId = fire(remind.id, 0)

        val nm = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Notifications are posted under the alarm id, which is why fire returns it.
        val notification = nm.getNotification(alarmId)
        assertNotNull(notification)
        assertEquals("primary_notification_channel2", notification.channelId)
        // Done plus the two one-tap snoozes (15 and 30 min by default) for a PRO user
        assertEquals(3, notification.actions.size)
        // savedIntent is the intent wrapped in each action's PendingIntent, read through its
        // shadow.
        val done = shadowOf(notification.actions[0].actionIntent).savedIntent
        assertEquals("com.daltedex.reminderflex.doneFromNotice", done.action)
        assertEquals(StopAlarmReceiver::class.java.name, done.component!!.className)
        val snooze = shadowOf(notification.actions[1].actionIntent).savedIntent
        assertEquals(ReNotifyReceiver::class.java.name, snooze.component!!.className)
        assertEquals(15, snooze.getIntExtra("otsMin", 0))
        assertEquals(30, shadowOf(notification.actions[2].actionIntent).savedIntent.getIntExtra("otsMin", 0))
        // broadcastIntents holds every broadcast sent during the test, so any one of them can
        // carry the alarmed action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.daltedex.reminderflex.action.alarmed" })
    }

    @Test
    fun alarmAlertStartsRingServiceAndArmsTheAfterAlarmNotice() {
        val remind = AlarmTestSupport.saveReminder("Wake", LocalDateTime.now(), alertType = 1)
        // Taken before firing so the scheduled trigger time can be checked against a lower bound.
        val before = System.currentTimeMillis()
        val alarmId = fire(remind.id, 1)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(RingService::class.java.name, started.component!!.className)
        assertEquals(alarmId, started.getIntExtra("alarmId", 0))
        // single fails unless exactly one scheduled alarm targets NotificationAfterAlarmReceiver.
        val alarm = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.component!!.className == NotificationAfterAlarmReceiver::class.java.name }
        // Since before was read ahead of the call, this one-minute lower bound holds however long
        // onReceive took.
        assertTrue(alarm.triggerAtMs >= before + 60_000)
    }

    @Test
    fun speechAlertPostsNotificationAndStartsTtsService() {
        val remind = AlarmTestSupport.saveReminder("Speak", LocalDateTime.now(), alertType = 2)
        val alarmId = fire(remind.id, 2)

        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(alarmId)
        assertEquals("text_to_speech_channel8", notification.channelId)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(TtsService::class.java.name, started.component!!.className)
        // The title comes from the intent that fire built, Pills, not from the saved reminder
        // named Speak.
        assertEquals("Pills", started.getStringExtra("ntitle"))
    }
}
