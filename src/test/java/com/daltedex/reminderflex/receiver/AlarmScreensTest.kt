/*
 * Runs RingService, LockscreenActivity and TtsService under Robolectric with the extras of a
 * ringing alarm, and checks their notifications, broadcasts, alarm volume handling and stored
 * stamps. ringIntent builds the shared extras, including snooze minutes and their labels, and the
 * lock screen tests copy those into their own intent and override some. Tests that ring register a
 * default alarm tone with ShadowMediaPlayer first, since the shadow player needs media info for
 * each data source it plays. AlarmTestSupport opens the store before each test and closes it
 * after.
 */
package com.daltedex.reminderflex.receiver

import android.app.NotificationManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.receiver.AlarmTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class AlarmScreensTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /**
     * Shared ringing extras: 15 and 30 recur as numbers in otsMin1 and otsMin2 and as text labels
     * in notiMin and lockMin, which the lock screen tests partly replace.
     */
    private fun ringIntent(alarmId: Int, remindId: Long) = Intent(context, RingService::class.java)
        .putExtra("alarmId", alarmId).putExtra("remindId", remindId).putExtra("ntitle", "Wake up").putExtra("memo", "now")
        .putExtra("tOrF", true).putExtra("alDur", 60).putExtra("alVol", 9999).putExtra("alTone", "empty")
        .putExtra("otsMin1", 15).putExtra("otsMin2", 30).putExtra("notiMin1", "+15m").putExtra("notiMin2", "+30m")
        .putExtra("lockMin1", "15m").putExtra("lockMin2", "30m")

    /** The default alarm tone, as a device has it. */
    private fun addDefaultAlarmTone() = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), ShadowMediaPlayer.MediaInfo(1000, 0))

    @Test
    fun ringServiceRingsInTheForegroundWithStopAndSnoozeActionsAndTheLockScreen() {
        val remind = AlarmTestSupport.saveReminder("Wake up", LocalDateTime.now(), alertType = 1)
        // Reminder id times 10000 plus one, so reminder 2 gives alarm id 20001.
        val alarmId = (remind.id * 10000 + 1).toInt()
        // Registered before the service starts, so the default tone already has media info when
        // the service plays it.
        addDefaultAlarmTone()
        // startCommand(0, 1) passes flags 0 and start id 1.
        val controller = Robolectric.buildService(RingService::class.java, ringIntent(alarmId, remind.id)).create().startCommand(0, 1)

        // The shadow keeps the last notification passed to startForeground.
        val notification = shadowOf(controller.get()).lastForegroundNotification
        assertEquals("alarm_channel6", notification.channelId)
        assertEquals(listOf("com.daltedex.reminderflex.stopAlarm", "com.daltedex.reminderflex.s15mBtnForAlarm",
            "com.daltedex.reminderflex.s30mBtnFromNotice"), notification.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        // The full-screen intent of the ringing notification opens the lock screen.
        assertEquals(LockscreenActivity::class.java.name, shadowOf(notification.fullScreenIntent).savedIntent.component!!.className)
        assertEquals("Wake up", RingService.currentTitle)

        // Destroying the service resets the static currentTitle to empty and sends the killLock
        // broadcast checked below.
        controller.destroy()
        assertEquals("", RingService.currentTitle)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.any { it.action == "com.daltedex.reminderflex.action.killLock" })
    }

    @Test
    fun aSecondAlarmWhileTheFirstRingsStillPutsTheUsersAlarmVolumeBack() {
        val remind = AlarmTestSupport.saveReminder("Wake up", LocalDateTime.now(), alertType = 1)
        val alarmId = (remind.id * 10000 + 1).toInt()
        addDefaultAlarmTone()
        val audio = context.getSystemService(AudioManager::class.java)
        // The user's alarm volume is 6 before ringing, while the intent below asks for alVol 1.
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 6, 0)
        val controller = Robolectric.buildService(RingService::class.java, ringIntent(alarmId, remind.id).putExtra("alVol", 1)).create()
        // A second start command arrives while the first alarm is still ringing. After destroy,
        // the volume must read 6 again, the value from before either start.
        controller.startCommand(0, 1).startCommand(0, 2)
        controller.destroy()

        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_ALARM))
    }

    @Test
    fun lockScreenShowsTheAlarmAndItsSnoozeButtonHandsItToReNotify() {
        val remind = AlarmTestSupport.saveReminder("Wake up", LocalDateTime.now(), alertType = 1)
        val alarmId = (remind.id * 10000 + 1).toInt()
        // putExtras copies every extra of ringIntent, and the two puts after it replace the
        // notiMin labels.
        val intent = Intent(context, LockscreenActivity::class.java).putExtras(ringIntent(alarmId, remind.id))
            .putExtra("notiMin1", "15m").putExtra("notiMin2", "30m")
        val activity = Robolectric.buildActivity(LockscreenActivity::class.java, intent).setup().get()

        // titleText shows the memo extra, now, rather than the title.
        assertEquals("now", activity.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, activity.binding.firstButton.visibility)
        // fourthButton stays hidden here. The next test shows it visible when snzRpTime 3 and
        // cRepeat2 1 are sent.
        assertEquals(View.GONE, activity.binding.fourthButton.visibility)
        activity.binding.firstButton.performClick()

        // last picks the newest broadcast aimed at ReNotifyReceiver. The first button sends otsMin
        // 15 and marks the lock screen with 1.
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.component?.className == ReNotifyReceiver::class.java.name }
        assertEquals(15, sent.getIntExtra("otsMin", 0))
        assertEquals(1, sent.getIntExtra("lockScreen", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun lockScreenStopSnoozeOfARepeatingReminderStampsTheLockTime() {
        val remind = AlarmTestSupport.saveReminder("Stretch", LocalDateTime.now(), alertType = 1, repeat2 = 1, snooze = 5, snzRpTime = 3)
        val alarmId = (remind.id * 10000 + 1).toInt()
        val intent = Intent(context, LockscreenActivity::class.java).putExtras(ringIntent(alarmId, remind.id))
            .putExtra("snzRpTime", 3).putExtra("cRepeat2", 1)
        val activity = Robolectric.buildActivity(LockscreenActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, activity.binding.fourthButton.visibility)
        activity.binding.fourthButton.performClick()

        // stamped "yyyy-MM-dd HH:mm" on the IO dispatcher
        val stamp = { ObjectBox.store.boxFor(Remind::class.java).get(remind.id).stopSnNoti }
        // Polls up to 250 times at 20 ms, about five seconds, until the stamp has 16 characters,
        // the length of yyyy-MM-dd HH:mm as in 2030-01-02 09:30.
        for (i in 0 until 250) if (stamp()?.length != 16) Thread.sleep(20)
        assertEquals(16, stamp()?.length)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun ttsServiceSpeaksTheTitleInTheForeground() {
        val controller = Robolectric.buildService(TtsService::class.java, Intent(context, TtsService::class.java)
            .putExtra("alarmId", 10001).putExtra("ntitle", "Take the bins out")).create().startCommand(0, 1)
        val service = controller.get()
        val tts: ShadowTextToSpeech = shadowOf(service.tts)
        // The test reports a successful engine init itself through the listener the shadow stored.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        // Advances the main looper clock by 1600 ms, running anything posted within that time,
        // such as speech queued after init.
        ShadowLooper.idleMainLooper(1600, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertEquals("Take the bins out", tts.lastSpokenText)
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        assertEquals("tts_service_channel1", notification.channelId)
        assertEquals("com.daltedex.reminderflex.action.stoptts", shadowOf(notification.actions[0].actionIntent).savedIntent.action)
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())
    }
}
