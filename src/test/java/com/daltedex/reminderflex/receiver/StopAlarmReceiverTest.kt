/*
 * Robolectric tests of StopAlarmReceiver's actions: done, stop, stop snooze, and done on a
 * repeating reminder, including one whose reminder was deleted first. Where the receiver starts a
 * service, the test takes that intent from the shadow application and runs the service by hand
 * with Robolectric.buildService, then checks the Remind and History rows. Alarms the receiver
 * should cancel are armed beforehand with matching request codes and receiver classes, so an empty
 * scheduledAlarms shows they were cancelled.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.receiver.AlarmTestSupport.context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class StopAlarmReceiverTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /**
     * Shadow of the application, which records started and stopped services in order.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /**
     * Builds the intent as a notice button would: the action is the package prefix plus the given
     * name, reNotify is 0, and cRepeat and snzRpTime default to 0 for one-off reminders.
     */
    private fun stopIntent(action: String, alarmId: Int, remindId: Long, stopSnz: Int, tickDone: Int, cRepeat: Int = 0, snzRpTime: Int = 0) =
        Intent(context, StopAlarmReceiver::class.java).setAction("com.daltedex.reminderflex.$action")
            .putExtra("alarmId", alarmId).putExtra("stopSnz", stopSnz).putExtra("snzRpTime", snzRpTime)
            .putExtra("remindId", remindId).putExtra("cRepeat2", cRepeat).putExtra("tickDone", tickDone).putExtra("reNotify", 0)

    @Test
    fun doneFromNoticeMarksTheReminderDoneAndWritesHistory() {
        val remind = AlarmTestSupport.saveReminder("Call mum", LocalDateTime.now())
        val alarmId = (remind.id * 10000 + 1).toInt()
        StopAlarmReceiver().onReceive(context, stopIntent("doneFromNotice", alarmId, remind.id, 0, 1))

        // nextStartedService takes the first started intent off the shadow's queue, and starting
        // it here is what runs the save inside the test.
        val save = app.nextStartedService
        assertEquals(SaveToDBService::class.java.name, save.component!!.className)
        Robolectric.buildService(SaveToDBService::class.java, save).create().startCommand(0, 1)

        // done reads 1 once the service has run.
        assertEquals(1, ObjectBox.store.boxFor(Remind::class.java).get(remind.id).done)
        assertTrue(ObjectBox.store.boxFor(History::class.java).all.any { it.remindId == remind.id && it.title == "Call mum" })
    }

    @Test
    fun stopActionStopsRingingAndCancelsTheAfterAlarmNotice() {
        val remind = AlarmTestSupport.saveReminder("Wake", LocalDateTime.now(), alertType = 1)
        val alarmId = (remind.id * 10000 + 1).toInt()
        val am = context.getSystemService(AlarmManager::class.java)
        // Uses the same request code (alarm id + 5000) and target class as the after-alarm notice
        // alarm, so the receiver's cancel matches it.
        val followUp = PendingIntent.getBroadcast(context, alarmId + 5000, Intent(context, NotificationAfterAlarmReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000, followUp)

        StopAlarmReceiver().onReceive(context, stopIntent("stopAlarm", alarmId, remind.id, 0, 0))

        assertEquals(RingService::class.java.name, app.nextStoppedService.component!!.className)
        // No alarms are left, so the follow-up was cancelled, and done stays 0 because stopping
        // does not complete the reminder.
        assertTrue(shadowOf(am).scheduledAlarms.isEmpty())
        assertEquals(0, ObjectBox.store.boxFor(Remind::class.java).get(remind.id).done)
    }

    @Test
    fun stopSnoozeCancelsTheRemainingSnoozeAlarmsOfARepeatingReminder() {
        val remind = AlarmTestSupport.saveReminder("Stretch", LocalDateTime.now(), repeat2 = 1, snooze = 5, snzRpTime = 3)
        // Snooze alarms are numbered after the base: with id 3 the alarm firing now is 30001, and
        // 30002 to 30004 are the three still pending.
        val base = (remind.id * 10000).toInt()
        val am = context.getSystemService(AlarmManager::class.java)
        // Three pending snoozes five minutes apart, matching snooze 5 and snzRpTime 3.
        for (n in 2..4) {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + n * 300_000L, PendingIntent.getBroadcast(context, base + n,
                Intent(context, AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        }
        // stopSnz 1 on a repeating reminder, using the action name exactly as the receiver expects
        // it.
        StopAlarmReceiver().onReceive(context, stopIntent("stopSoozeFromNotice", base + 1, remind.id, 1, 0, cRepeat = 1, snzRpTime = 3))

        assertTrue(shadowOf(am).scheduledAlarms.isEmpty())
        // No service is started on this path.
        assertEquals(null, app.peekNextStartedService())
        // the stop is stamped on the reminder ("yyyy-MM-dd HH:mm")
        assertEquals(16, ObjectBox.store.boxFor(Remind::class.java).get(remind.id).stopSnNoti.length)
    }

    @Test
    fun doneForARepeatingReminderMovesItToItsNextDate() {
        AlarmTestSupport.setPro()
        // Seconds and nanos are dropped so the due time equals what ymd and hm hold.
        val due = LocalDateTime.now().withSecond(0).withNano(0)
        val remind = AlarmTestSupport.saveReminder("Water plants", due, repeat2 = 1)
        // cRepeat 1 routes the done to ChangeRepeatService instead of SaveToDBService.
        StopAlarmReceiver().onReceive(context, stopIntent("doneForAlarm", (remind.id * 10000 + 1).toInt(), remind.id, 0, 1, cRepeat = 1))

        val change = app.nextStartedService
        assertEquals(ChangeRepeatService::class.java.name, change.component!!.className)
        Robolectric.buildService(ChangeRepeatService::class.java, change).create().startCommand(0, 1)

        val moved = ObjectBox.store.boxFor(Remind::class.java).get(remind.id)
        assertNotEquals(remind.rep2Date, moved.rep2Date)
        // ymd starts with yyyy-MM-dd, so plain string comparison orders by date.
        assertTrue(moved.ymd > remind.ymd)
        assertTrue(ObjectBox.store.boxFor(History::class.java).all.any { it.remindId == remind.id })
    }

    @Test
    fun doneForAReminderDeletedMeanwhileEndsTheTickServiceWithoutACrash() {
        val remind = AlarmTestSupport.saveReminder("Water plants", LocalDateTime.now().withSecond(0).withNano(0), repeat2 = 1)
        // The row is removed before the receiver runs, so the service finds no reminder.
        ObjectBox.store.boxFor(Remind::class.java).remove(remind.id)
        StopAlarmReceiver().onReceive(context, stopIntent("doneForAlarm", (remind.id * 10000 + 1).toInt(), remind.id, 0, 1, cRepeat = 1))

        val change = app.nextStartedService
        val service = Robolectric.buildService(ChangeRepeatService::class.java, change).create().startCommand(0, 1).get()
        // isStoppedBySelf shows that the service called stopSelf when the reminder was missing
        // instead of throwing.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
