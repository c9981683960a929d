/*
 * Robolectric tests that call three notice receivers directly with hand-built intents and check
 * what they leave behind: notifications through the shadow NotificationManager, alarms through the
 * shadow AlarmManager, broadcasts, and the stored Remind and User rows. Ids follow one scheme:
 * remind id times 10000 gives the notice id, plus 1 the alarm id and plus 201 a soon notice, while
 * the alarm id plus 5000 gives the after-alarm notice. Each test gets a freshly opened store from
 * setUp.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.AlarmTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class NoticeReceiversTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /**
     * Getters rather than stored fields, so each access resolves the services of the current
     * test's application.
     */
    private val nm get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    private val am get() = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun reNotifyPostsASilentNoticeAndRearmsTheAlarmOtsMinLater() {
        val remind = AlarmTestSupport.saveReminder("Laundry", LocalDateTime.now())
        // With remind id 3 the alarm id is 30001, and the notice checked below is 30000.
        val alarmId = (remind.id * 10000 + 1).toInt()
        // Taken before the call so the rearm window below is measured from a time no later than
        // the scheduling.
        val before = System.currentTimeMillis()
        ReNotifyReceiver().onReceive(context, Intent(context, ReNotifyReceiver::class.java)
            .setAction("com.daltedex.reminderflex.s30mBtnFromNotice").putExtra("alarmId", alarmId)
            .putExtra("ntitle", "Laundry").putExtra("memo", "m").putExtra("alertType", 0).putExtra("cRepeat2", 0)
            .putExtra("baseIdlong", remind.id).putExtra("otsMin", 30))

        val notifyId = (remind.id * 10000).toInt()
        val notice = nm.getNotification(notifyId)
        assertEquals("renotify_channel", notice.channelId)
        // The list comparison also fixes the order of the two renotify buttons.
        assertEquals(listOf("com.daltedex.reminderflex.stopSnoozeFromRenotify", "com.daltedex.reminderflex.stopSnoozeDoneFromRenotify"),
            notice.actions.map { shadowOf(it.actionIntent).savedIntent.action })
        // single fails if the receiver armed more or fewer than one alarm.
        val alarm = am.scheduledAlarms.single()
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)
        assertEquals(1, fired.getIntExtra("isReNotify", 0))
        // otsMin 30 puts the trigger 30 minutes after before, and the one-minute margin on each
        // side absorbs time spent inside onReceive.
        assertTrue(alarm.triggerAtMs in before + 29 * 60_000..before + 31 * 60_000)
        // onoffalarm is still 1, as saveReminder stored it, so re-notifying leaves the reminder
        // switched on.
        assertEquals(1, ObjectBox.store.boxFor(Remind::class.java).get(remind.id).onoffalarm)
        // The broadcast must both carry this action and be limited to the app's package.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.action == "com.daltedex.reminderflex.renotifyIsActive" && it.`package` == "com.daltedex.reminderflex" })
    }

    @Test
    fun afterAlarmNoticeOffersDoneAndSnoozeForAPremiumUser() {
        val remind = AlarmTestSupport.saveReminder("Bake", LocalDateTime.now(), alertType = 1)
        // With remind id 3: 30001 + 5000 = 35001.
        val alNotifyId = (remind.id * 10000 + 1).toInt() + 5000
        NotificationAfterAlarmReceiver().onReceive(context, Intent(context, NotificationAfterAlarmReceiver::class.java)
            .putExtra("alNotifyId", alNotifyId).putExtra("ntitle", "Bake").putExtra("memo", "bread")
            .putExtra("remindId", remind.id).putExtra("tOrF", true).putExtra("ymd", "2030-01-01 Tue").putExtra("hm", "09:00"))

        val notice = nm.getNotification(alNotifyId)
        assertEquals("notification_after_alarm", notice.channelId)
        // Three actions in this order: done, then the 15-minute and 30-minute snooze buttons.
        assertEquals(listOf("com.daltedex.reminderflex.doneForAlarm", "com.daltedex.reminderflex.s15mBtnFromAlnotify",
            "com.daltedex.reminderflex.s30mBtnFromAlnotify"), notice.actions.map { shadowOf(it.actionIntent).savedIntent.action })
    }

    @Test
    fun soonNoticeTellsHowFarAheadAndKeepsItForRebootRevival() {
        val remind = AlarmTestSupport.saveReminder("Exam", LocalDateTime.now().plusDays(1))
        // Soon notice id: remind id 3 gives 30201.
        val soonId = (remind.id * 10000 + 201).toInt()
        SoonReceiver().onReceive(context, Intent(context, SoonReceiver::class.java)
            .putExtra("alarmId", soonId).putExtra("ntitle", "Exam").putExtra("csMin", 1440).putExtra("alertType", 0))

        val notice = nm.getNotification(soonId)
        assertEquals("soon_notify_channel", notice.channelId)
        // The title is compared with the app's own string resource, so the check holds in whatever
        // locale the resources resolve to.
        assertEquals(context.getString(com.daltedex.reminderflex.R.string.daysto1d), notice.extras.getString("android.title"))
        // The User row with id 1 keeps the last soon notice as "id-minutes", for example
        // 30201-1440, which the test name ties to revival after reboot.
        assertEquals("$soonId-1440", ObjectBox.store.boxFor(User::class.java).get(1L).prevADV)
    }
}
