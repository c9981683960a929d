/*
 * Robolectric tests for the paths that put alarms back: boot, date change, the repeat recheck, the
 * repair service and the daily-set watchdog. Each test saves reminders, drives one receiver or
 * service, then reads the shadow AlarmManager through armedIds to see which request codes are
 * armed for a receiver class. A reminder's main alarm is expected at remind id times 10000 and its
 * repeat recheck at the bare remind id. Work runs synchronously, so rebootWork has finished before
 * its state is read.
 */
package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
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
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RearmTest {
    @Before fun setUp() = AlarmTestSupport.openStore()
    @After fun tearDown() = AlarmTestSupport.closeStore()

    private val am get() = shadowOf(context.getSystemService(AlarmManager::class.java))
    /**
     * Keeps only alarms whose PendingIntent targets the given receiver and returns their request
     * codes as a set, so order and duplicates do not matter; the !! fails the test on an alarm
     * without an explicit component.
     */
    private fun armedIds(receiver: Class<*>) = am.scheduledAlarms.map { shadowOf(it.operation) }
        .filter { it.savedIntent.component!!.className == receiver.name }.map { it.requestCode }.toSet()

    @Test
    fun rebootRearmsEveryReminderThroughResetAllAlarmsWork() {
        val first = AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusHours(2))
        val second = AlarmTestSupport.saveReminder("Taxes", LocalDateTime.now().plusDays(2))
        // Boot completed is expected to enqueue unique work named rebootWork, which arms both
        // reminders.
        RebootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))

        val work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("rebootWork").get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        val armed = armedIds(AlarmReceiver::class.java)
        // With ids 1 and 2, the two reminders would be armed as 10000 and 20000.
        assertTrue(armed.contains((first.id * 10000).toInt()))
        assertTrue(armed.contains((second.id * 10000).toInt()))
    }

    @Test
    fun dateChangeOnlyRefreshesTheChecklistWidget() {
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusHours(2))
        RebootReceiver().onReceive(context, Intent(Intent.ACTION_DATE_CHANGED))

        // An empty list shows that the date-change action enqueues no rebootWork.
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("rebootWork").get().isEmpty())
        // ?. skips broadcasts that carry no component instead of failing on them.
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).broadcastIntents
            .any { it.component?.className == "com.daltedex.reminderflex.widget.CheckList1Widget" })
    }

    @Test
    fun repeatRecheckArmsTheOccurrenceAndSavesTheNextDate() {
        AlarmTestSupport.setPro()
        // withSecond(0) keeps the due time on a whole minute, since the stored hm and datetime
        // hold no seconds.
        val remind = AlarmTestSupport.saveReminder("Stand-up", LocalDateTime.now().plusHours(1).withSecond(0), repeat2 = 1)
        RepeatReceiver().onReceive(context, Intent(context, RepeatReceiver::class.java).putExtra("baseIdlong", remind.id))

        assertTrue(armedIds(AlarmReceiver::class.java).contains((remind.id * 10000).toInt()))
        assertTrue(armedIds(RepeatReceiver::class.java).contains(remind.id.toInt()))
        val saved = ObjectBox.store.boxFor(Remind::class.java).get(remind.id)
        // saveReminder stored rep2Date as the due date and time, so any change shows that a next
        // date was written.
        assertNotEquals(remind.rep2Date, saved.rep2Date)
    }

    @Test
    fun repeatRecheckOfAWeeklyReminderLeftBehindSavesADateAhead() {
        AlarmTestSupport.setPro()
        // Due 22 days ago at 23:59 with repeat2 3, named weekly by the test, so the saved date has
        // to move past several missed weeks, not just one.
        val remind = AlarmTestSupport.saveReminder("Bins", LocalDateTime.now().minusDays(22).withHour(23).withMinute(59), repeat2 = 3)
        RepeatReceiver().onReceive(context, Intent(context, RepeatReceiver::class.java).putExtra("baseIdlong", remind.id))

        val saved = ObjectBox.store.boxFor(Remind::class.java).get(remind.id)
        // Parsed with the same patterns saveReminder uses for ymd and hm, joined by a space.
        val next = LocalDateTime.parse(saved.rep2Date, DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US))
        assertTrue("next date ahead: ${saved.rep2Date}", next.isAfter(LocalDateTime.now()))
    }

    @Test
    fun resetAllAlarmsServiceRearmsOnRepair() {
        val remind = AlarmTestSupport.saveReminder("Gym", LocalDateTime.now().plusHours(3))
        // repair is 1 in the start intent; create and then startCommand run onCreate and
        // onStartCommand in that order.
        val service = Robolectric.buildService(ResetAllAlarmsService::class.java,
            Intent(context, ResetAllAlarmsService::class.java).putExtra("repair", 1)).create().startCommand(0, 1)

        // The service must go to the foreground with a notice on repair_channel2.
        assertEquals("repair_channel2", shadowOf(service.get()).lastForegroundNotification.channelId)
        assertTrue(armedIds(AlarmReceiver::class.java).contains((remind.id * 10000).toInt()))
    }

    @Test
    fun dailySetWatchdogForcesARepairAfter48Hours() {
        val prefs = context.getSharedPreferences("PREFERENCE", 0)
        // The last daily set is 50 hours ago, past the 48 in the test name, and one watchdog start
        // is already counted.
        prefs.edit().putString("dailySetTime", LocalDateTime.now().minusHours(50).toString()).putInt("timesObsDsetStarted", 1).commit()
        val remind = AlarmTestSupport.saveReminder("Gym", LocalDateTime.now().plusHours(3))
        ObsDsetReceiver().onReceive(context, Intent(context, ObsDsetReceiver::class.java))

        assertEquals(2, prefs.getInt("timesObsDsetStarted", 0))
        // The measured gap is stored as whole hours: 50.
        assertEquals(50L, prefs.getLong("betweenHoursInObsDsetWork", 0))
        assertTrue(armedIds(AlarmReceiver::class.java).contains((remind.id * 10000).toInt()))
        // The watchdog arms itself again.
        assertTrue(armedIds(ObsDsetReceiver::class.java).isNotEmpty())
    }
}
