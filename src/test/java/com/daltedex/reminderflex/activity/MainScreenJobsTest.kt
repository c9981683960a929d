/*
 * Exercises the main screen's row buttons, menu, search, tabs and dark mode switch against the
 * real ObjectBox store. It checks what each job writes to Remind and History rows and to the
 * shadow AlarmManager. Reminders are saved through AlarmTestSupport or ObjectBox, and the screen
 * is started from the launcher via MainScreenSupport. row() then finds the saved reminder's view
 * holder in the ReminderAdapter inside the list's ConcatAdapter. Clicks that raise a dialog are
 * followed by confirm() or pressConfirm(), and idle() lets background work land before stored()
 * reads the row back.
 */
package com.daltedex.reminderflex.activity

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.reminder.ui.HistoryAdapter
import app.reminder.ui.ReminderAdapter
import app.settings.EditHistoryFragment
import app.settings.SetReminderFragment
import com.daltedex.reminderflex.SettingsMainFragment
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainScreenSupport.idle
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import com.daltedex.reminderflex.receiver.ReNotifyReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The main screen's row jobs and the model writes behind them, on the real store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreenJobsTest {
    private val ctx get() = AlarmTestSupport.context
    private lateinit var main: MainActivity
    /**
     * A shadow of the system AlarmManager; its scheduledAlarms list is what the alarm tests read
     * and clear.
     */
    private val alarms get() = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before fun setUp() = MainScreenSupport.setUp()

    @After fun tearDown() = AlarmTestSupport.closeStore()

    /** Saves [title], opens the main screen as the launcher does and returns the row's holder. */
    private fun row(title: String, due: LocalDateTime = LocalDateTime.now().plusDays(2), repeat2: Int = 0, save: Boolean = true): ReminderAdapter.ViewHolder {
        // save = false lets a test reopen the screen for a reminder that is already stored.
        if (save) AlarmTestSupport.saveReminder(title, due, repeat2 = repeat2)
        open()
        val list = MainScreenSupport.list(main)
        // If the title is missing, indexOfFirst gives -1, no holder is found and the cast below
        // throws, which also happens when the row lies outside the laid-out area.
        val pos = adapter(list).items.indexOfFirst { it.title == title }
        return list.findViewHolderForAdapterPosition(pos) as ReminderAdapter.ViewHolder
    }

    private fun open() { main = MainScreenSupport.open() }

    /**
     * The list's adapter is a ConcatAdapter; single() requires exactly one ReminderAdapter among
     * its parts.
     */
    private fun adapter(list: RecyclerView) = (list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters.filterIsInstance<ReminderAdapter>().single()

    /**
     * single() fails when the title is stored zero or several times, so each test uses distinct
     * titles.
     */
    private fun stored(title: String) = ObjectBox.store.boxFor(Remind::class.java).all.single { it.title == title }
    /**
     * pressConfirm clicks the pause button of the custom confirm dialog, while confirm clicks the
     * positive button of an AlertDialog.
     */
    private fun pressConfirm() { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.pauseBtnForConfirmDialog).performClick(); idle() }
    private fun confirm() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }

    @Test fun savedThroughTheModelTheReminderIsInTheStore() = runBlocking {
        // Passes id 0L and the remaining fields by position; the assertion reads back only memo,
        // time, datetime, done and onoffalarm.
        ObjectBox.saveReminder(0L, "Dentist", "bring card", "2026-12-20 Sun", "10:00", 202612201000L, 0, 0, "2111-11-11 Wed 11:11 OFF",
            0, 0, 0, 0, null, null, 60, null, null, 0, 0, 1, 0, 1, null, null, null, null, null, null, null)
        val saved = stored("Dentist")
        assertEquals(listOf("bring card", "10:00", 202612201000L, 0, 1), listOf(saved.memo, saved.hm, saved.datetime, saved.done, saved.onoffalarm))
    }

    @Test fun aDeletedHistoryEntryComesBackThroughUndo() {
        ObjectBox.saveHistoryRecord(0L, 1L, "Old note", "", 20261201100000L, "2026-12-01 Tue 10:00", 0, 0L, 1, 1)
        val id = ObjectBox.store.boxFor(History::class.java).all.single { it.title == "Old note" }.id
        // Marks the history entry deleted with a stamp; undo must set deleted back to 0.
        runBlocking { ObjectBox.saveDeleted(id, 20261216000000L) }
        open()
        main.binding.closeButton.performClick() // the menu is androidx's PopupMenu: its "undo delete" item is picked as it reports
        // Menu item 20 is handed straight to the activity's listener, as the popup would report
        // it.
        main.onMenuItemClick(org.robolectric.fakes.RoboMenuItem(20))
        idle()
        assertEquals(0L, ObjectBox.store.boxFor(History::class.java).get(id).deleted)
    }

    @Test fun markDoneFromTheRowRecordsHistoryAndClosesTheReminder() {
        val holder = row("Pay rent")
        holder.binding.doneButton.performClick()
        confirm()
        // As these tests read the store, marking done sets done to 1, and deleting sets it to 2.
        assertEquals(1, stored("Pay rent").done)
        assertTrue(ObjectBox.store.boxFor(History::class.java).all.any { it.title == "Pay rent" })
    }

    @Test fun markDoneOfARepeatingOneMovesItToItsNextDate() {
        // The reminder is due an hour ago and repeats (repeat2 = 1), so marking it done
        // reschedules it instead of closing it.
        val holder = row("Daily pills", LocalDateTime.now().minusHours(1), repeat2 = 1)
        val before = stored("Daily pills").datetime
        holder.binding.doneButton.performClick()
        idle()
        val after = stored("Daily pills")
        assertEquals(0, after.done)
        // The reminder stays open (done 0), and its datetime value moves past the old one.
        assertTrue("next date after $before: ${after.datetime}", after.datetime > before)
    }

    @Test fun deleteWithConfirmClosesTheReminderAsDeleted() {
        val holder = row("Old errand")
        holder.binding.deleteButton.performClick()
        confirm()
        assertEquals(2, stored("Old errand").done)
    }

    @Test fun alarmSwitchPausesTheReminderAndTurnsItBackOn() {
        AlarmTestSupport.setPro()
        row("Gym").binding.alarmSwitch.performClick()
        pressConfirm()
        assertEquals(2, stored("Gym").onoffalarm)
        // Cleared so that the next check sees only alarms scheduled after the switch is turned
        // back on.
        alarms.scheduledAlarms.clear()
        // The old screen is finished before row() opens a new one, so the holder comes from the
        // fresh screen.
        main.finish()
        // Turning it back on asks for no confirmation; idle() alone lets the store write and
        // scheduling finish.
        row("Gym", save = false).binding.alarmSwitch.performClick()
        idle()
        assertEquals(1, stored("Gym").onoffalarm)
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
        main.finish()
        row("Gym", save = false).binding.alarmSwitch.performClick()
        pressConfirm()
        // The third click pauses it again, and its alarms are removed from the shadow manager.
        assertTrue("paused again, its alarms are cancelled", alarms.scheduledAlarms.isEmpty())
    }

    @Test fun aPausedReminderWithItsAdvanceNoticeInDaysTurnsBackOn() {
        AlarmTestSupport.setPro()
        val saved = AlarmTestSupport.saveReminder("Trip", LocalDateTime.now().plusDays(3))
        ObjectBox.updateRemind(saved.id, onoffalarm = 2, comSoon = "1,") // one day ahead, in the day form
        row("Trip", save = false).binding.alarmSwitch.performClick()
        idle()
        assertEquals(1, stored("Trip").onoffalarm)
    }

    @Test fun editAndCopyOpenTheEditorWithTheReminder() {
        val holder = row("Call mum")
        holder.binding.editButton.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SetReminderActivity::class.java.name, next.component!!.className)
        // The editor gets the reminder through the aTitle and remindId extras.
        assertEquals(listOf("Call mum", stored("Call mum").id), listOf(next.getStringExtra("aTitle"), next.getLongExtra("remindId", 0L)))
        // the copy button opens the same editor as a clone
        row("Call mum", save = false).binding.copyButton.performClick()
        val copy = shadowOf(main).nextStartedActivity
        assertEquals(listOf("clone", stored("Call mum").id), listOf(copy.getStringExtra("clone"), copy.getLongExtra("remindId", 0L)))
    }

    @Test fun stopRepeatEndsTheRepetition() {
        AlarmTestSupport.setPro()
        // Confirming the stop sets repeat2 to 0.
        row("Weekly report", repeat2 = 1).binding.repeatBackButton.performClick()
        pressConfirm()
        assertEquals(0, stored("Weekly report").repeat2)
    }

    @Test fun stopRepeatAndDoneRecordsHistoryAndEndsTheRepetition() {
        AlarmTestSupport.setPro()
        row("Water plants", repeat2 = 1).binding.repeatSkipButton.performClick()
        pressConfirm()
        val stopped = stored("Water plants")
        assertEquals(0, stopped.repeat2)
        // The history entry is tied to the reminder by remindId as well as by title.
        assertTrue(ObjectBox.store.boxFor(History::class.java).all.any { it.remindId == stopped.id && it.title == "Water plants" })
    }

    @Test fun oneTapSnoozeSchedulesTheReNotification() {
        AlarmTestSupport.setPro()
        val holder = row("Tea", LocalDateTime.now().minusMinutes(5))
        holder.binding.snoozeButton.performClick()
        idle()
        // Either a broadcast aimed at ReNotifyReceiver or one with this action counts as the
        // snooze being sent.
        assertTrue(shadowOf(ctx as android.app.Application).broadcastIntents.any { it.component?.className == ReNotifyReceiver::class.java.name || it.action == "com.daltedex.reminderflex.s15mBtnFromNotice" })
        assertTrue(alarms.scheduledAlarms.isNotEmpty())
    }

    @Test fun searchFiltersTheList() {
        AlarmTestSupport.setPro()
        AlarmTestSupport.saveReminder("Buy milk", LocalDateTime.now().plusDays(1))
        row("Fix bike")
        main.binding.searchField.setText("milk")
        main.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        val items = adapter(MainScreenSupport.list(main)).items.map { it.title }
        // Only the matching reminder is left in the adapter after the search.
        assertEquals(listOf("Buy milk"), items)
    }
    /** Opens the editor that [main] started and hands it to [save]. */
    private fun <T> editor(save: (SetReminderActivity) -> T): T =
        save(Robolectric.buildActivity(SetReminderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()).also { idle() }

    /**
     * On the Done tab the list's adapter is a bare HistoryAdapter; otherwise the ConcatAdapter
     * path is taken.
     */
    private fun shownTitles() = when (val a = MainScreenSupport.list(main).adapter) {
        is HistoryAdapter -> a.items.map { it.title }
        else -> adapter(MainScreenSupport.list(main)).items.map { it.title }
    }

    @Test fun tabsSwitchAfterSavingAReminderAndAfterAddingANote() {
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusHours(3))
        open()
        main.binding.addButton.performClick()
        editor {
            val form = it.supportFragmentManager.findFragmentById(R.id.setReminderFrame) as SetReminderFragment
            form.binding.noteInput.setText("Buy milk")
            // The date uses the "yyyy-MM-dd EEE" shape in Locale.US, the same shape as the date
            // string passed to saveReminder above.
            form.viewModel.reminderDate.value = LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
            form.viewModel.time.value = "09:30"
            form.binding.saveButton.performClick()
        }
        main.binding.saveButton.performClick(); idle() // the Done tab
        main.binding.actionButton.performClick(); idle() // the Reminder tab
        assertTrue(shownTitles().contains("Buy milk"))
        main.onMenuItemClick(org.robolectric.fakes.RoboMenuItem(30)) // the menu's "add note"
        editor {
            val note = it.supportFragmentManager.findFragmentById(R.id.setReminderFrame) as EditHistoryFragment
            note.binding.titleEdit.setText("Called mum")
            note.binding.setButton.performClick()
        }
        main.binding.saveButton.performClick(); idle()
        assertTrue(shownTitles().contains("Called mum"))
    }

    /**
     * Robolectric destroys no activity that a test leaves open, and a theme switch recreates every
     * AppCompat activity still listed, also those of earlier tests, whose receivers the current run
     * does not know; a process that starts anew has only [live], so only they stay listed.
     */
    private fun forgetEarlierActivities(vararg live: AppCompatActivity) {
        // Reads AppCompatDelegate's static list of activity delegates through reflection, since
        // the field is private.
        val listed = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
        (listed as MutableIterable<*>).removeAll { ref -> live.none { it.delegate === (ref as WeakReference<*>).get() } }
    }

    @Test fun darkModeFromSettingsReturnsToAWorkingMainScreen() {
        AlarmTestSupport.setPro()
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusHours(3))
        // The controller is kept because screen.get() returns the recreated activity after the
        // theme switch.
        val screen = MainScreenSupport.openScreen()
        main = screen.get()
        main.binding.saveButton.performClick(); idle() // settings are opened from the Done tab
        main.binding.editButton.performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Must run before the switch is flipped, because the flip recreates every activity still
        // listed.
        forgetEarlierActivities(main, settings)
        try {
            (settings.supportFragmentManager.findFragmentById(R.id.settingsFrame) as SettingsMainFragment).binding!!.darkModeSwitch.isChecked = true
            idle()
            // Read again because the recreate replaced the earlier instance.
            main = screen.get()
            // Masks uiMode down to the night bits and expects night mode to be on.
            assertEquals(Configuration.UI_MODE_NIGHT_YES, main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            main.binding.actionButton.performClick(); idle() // the Reminder tab
            assertTrue(shownTitles().contains("Dentist"))
        } finally {
            // Restores the process-wide default night mode so later tests do not start in dark
            // mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }
}
