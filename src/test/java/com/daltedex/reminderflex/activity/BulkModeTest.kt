/*
 * Tests selection mode on the main list for a free user: a long press starts it, check boxes pick
 * rows, and header controls bulk delete, bulk edit or bulk clone. Reminders are stored through
 * AlarmTestSupport, armed through the repair run of ResetAllAlarmsService, and checked in
 * ObjectBox, in the shadow AlarmManager (request code id * 10000) and in WorkManager trial work.
 * Bulk edit and clone go through SetReminderActivity's SetBulkFragment, which runBulkScreen fills.
 * The adapters' selection state is static, so setUp resets it.
 */
package com.daltedex.reminderflex.activity

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.reminder.ui.HistoryAdapter
import app.reminder.ui.ReminderAdapter
import app.settings.SetBulkFragment
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainScreenSupport.idle
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.receiver.AlarmReceiver
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** B10: selection mode on the main screen and its bulk delete, bulk edit ("record as done") and bulk clone, for a free user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BulkModeTest {
    /**
     * A getter, so each use reads AlarmTestSupport's current context.
     */
    private val ctx get() = AlarmTestSupport.context
    private lateinit var main: MainActivity
    private val alarms get() = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val prefs get() = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
    /**
     * Locale.US keeps day names such as "Mon" in the format stored reminders and history use.
     */
    private val ymdHm = DateTimeFormatter.ofPattern("yyyy-MM-dd EEE HH:mm", Locale.US)

    @Before fun setUp() {
        MainScreenSupport.setUp()
        // Both selection flags are static on the adapters, so without this reset one test's
        // selection mode would carry into the next.
        ReminderAdapter.selectMode = 0; HistoryAdapter.selectionMode = 0
    }

    /**
     * Closes the store after each test, so the next setUp starts a new one.
     */
    @After fun tearDown() = AlarmTestSupport.closeStore()

    /** Opens the main screen as the launcher does. */
    private fun open() { main = MainScreenSupport.open() }

    private fun list(): RecyclerView {
        // Idles first, so pending list updates are bound before rows are looked up.
        idle()
        return MainScreenSupport.list(main)
    }

    private fun activeRow(title: String): ReminderAdapter.ViewHolder {
        val list = list()
        // The main list is a ConcatAdapter; single() fails unless exactly one ReminderAdapter is
        // in it.
        val adapter = (list.adapter as ConcatAdapter).adapters.filterIsInstance<ReminderAdapter>().single()
        // A title not in the list gives -1, no view holder is found, and the cast throws.
        return list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.title == title }) as ReminderAdapter.ViewHolder
    }

    private fun historyRow(title: String): HistoryAdapter.HistoryHolder {
        val list = list()
        val adapter = list.adapter as HistoryAdapter
        return list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it.title == title }) as HistoryAdapter.HistoryHolder
    }

    private fun stored(title: String) = ObjectBox.store.boxFor(Remind::class.java).all.filter { it.title == title }
    private fun history(title: String) = ObjectBox.store.boxFor(History::class.java).all.filter { it.title == title }
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()
    private fun confirm() { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle() }
    /**
     * Returns the request codes of scheduled alarms aimed at AlarmReceiver; a reminder's alarm has
     * code id * 10000, so reminder 3 has 30000.
     */
    private fun armed() = alarms.scheduledAlarms.map { shadowOf(it.operation) }
        .filter { it.savedIntent.component?.className == AlarmReceiver::class.java.name }.map { it.requestCode }.toSet()
    private fun work(name: String) = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(name).get()

    /** Arms every reminder's alarms the app's way (the repair run of ResetAllAlarmsService). */
    private fun rearm(intent: Intent = Intent(ctx, ResetAllAlarmsService::class.java).putExtra("repair", 1)) =
        Robolectric.buildService(ResetAllAlarmsService::class.java, intent).create().startCommand(0, 1)

    /** Selects the given active rows: a long press on the first starts selection mode, then each box is ticked. */
    private fun selectActive(vararg titles: String) {
        // The long press only starts selection mode; the first row is ticked with the others
        // below.
        activeRow(titles[0]).binding.cardLayout.performLongClick()
        titles.forEach { activeRow(it).binding.selectCheckBox.performClick() }
        // Idles so the last tick is applied before the caller goes on.
        list()
    }

    /** Runs the bulk screen the main screen started: shifts by [days] and saves. */
    private fun runBulkScreen(days: String): SetReminderActivity {
        val next = shadowOf(main).nextStartedActivity
        // The bulk screen is SetReminderActivity with editHist 3.
        assertEquals(listOf(SetReminderActivity::class.java.name, 3), listOf(next.component!!.className, next.getIntExtra("editHist", 0)))
        // visible() attaches the window, so the fragment's views take clicks.
        val editor = Robolectric.buildActivity(SetReminderActivity::class.java, next).setup().visible().get()
        idle()
        val bulk = editor.supportFragmentManager.findFragmentById(R.id.setReminderFrame) as SetBulkFragment
        // The number of days every selected reminder is moved by.
        bulk.binding.daysInput.setText(days)
        bulk.binding.saveButton.performClick()
        idle()
        return editor
    }

    @Test fun longPressStartsSelectionModeAndTheCloseButtonEndsIt() {
        AlarmTestSupport.saveReminder("Buy stamps", LocalDateTime.now().plusDays(1))
        open()
        activeRow("Buy stamps").binding.cardLayout.performLongClick()
        val row = activeRow("Buy stamps")
        assertEquals(1, ReminderAdapter.selectMode)
        assertEquals(View.VISIBLE, main.binding.contentLayout.visibility)
        assertEquals(View.VISIBLE, row.binding.selectCheckBox.visibility)
        row.binding.selectCheckBox.performClick()
        activeRow("Buy stamps")
        // selectedIds holds the stored id of the ticked reminder.
        assertEquals(listOf(stored("Buy stamps").single().id), ReminderAdapter.selectedIds)
        // The logo button leaves selection mode and hides the check boxes.
        main.binding.logoImage.performClick()
        idle()
        assertEquals(0, ReminderAdapter.selectMode)
        assertEquals(View.GONE, main.binding.contentLayout.visibility)
        assertEquals(View.GONE, activeRow("Buy stamps").binding.selectCheckBox.visibility)
    }

    @Test fun bulkDeleteClosesTheSelectedRemindersCancelsTheirAlarmsAndStartsTheTrial() {
        val a = AlarmTestSupport.saveReminder("Old errand", LocalDateTime.now().plusHours(3))
        val b = AlarmTestSupport.saveReminder("Old call", LocalDateTime.now().plusHours(4))
        val kept = AlarmTestSupport.saveReminder("Keep me", LocalDateTime.now().plusHours(5))
        rearm()
        open()
        selectActive("Old errand", "Old call")
        // In selection mode this header control is bulk delete; its dialog lists the chosen titles
        // joined by ", ".
        main.binding.subtitleText.performClick()
        idle()
        assertEquals("Old errand, Old call", dialogText(android.R.id.message))
        confirm()
        // Deleted reminders get done 2; the untouched one stays at 0.
        assertEquals(listOf(2, 2, 0), listOf(a, b, kept).map { ObjectBox.store.boxFor(Remind::class.java).get(it.id).done })
        // Of the three reminders' request codes, only the kept one is still armed.
        assertEquals(setOf((kept.id * 10000).toInt()), armed().intersect(listOf(a, b, kept).map { (it.id * 10000).toInt() }.toSet()))
        assertEquals(1, prefs.getInt("trialBulkDeleteForActive", 0))
        // A free user's first bulk delete starts its trial: the key goes to 1 and "tp7" is
        // enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, work("tp7").single().state)
        assertEquals(0, ReminderAdapter.selectMode)
    }

    @Test fun afterTheBulkDeleteTrialAFreeUserGetsThePremiumDialogAndNothingIsDeleted() {
        // commit writes the ended trial before the screen opens.
        prefs.edit().putInt("trialBulkDeleteForActive", 2).commit()
        AlarmTestSupport.saveReminder("Old errand", LocalDateTime.now().plusHours(3))
        open()
        selectActive("Old errand")
        main.binding.subtitleText.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The premium dialog shows paid_only3 and the reminder is left open.
        assertEquals(ctx.getString(R.string.paid_only3), dialog.findViewById<TextView>(R.id.premiumDialogDisc).text.toString())
        assertEquals(0, stored("Old errand").single().done)
    }

    @Test fun historyBulkDeleteFromTheMenusSelectHidesTheTickedEntriesUngated() {
        prefs.edit().putInt("trialBulkDeleteForActive", 2).commit() // the active list's gate does not apply here
        val now = ReminderAdapter.currentTimestamp()
        ObjectBox.saveHistoryRecord(0L, 1L, "Old note", "", now, "2026-01-05 Mon 10:00", 0, 0L, 1, 1)
        ObjectBox.saveHistoryRecord(0L, 1L, "Kept note", "", now, "2026-01-05 Mon 11:00", 0, 0L, 1, 1)
        open()
        main.binding.saveButton.performClick() // the done tab
        idle()
        main.binding.closeButton.performClick() // the menu is androidx's PopupMenu: its "select" item is picked as it reports
        // Item id 10 is passed to the activity's menu handler as the select item.
        main.onMenuItemClick(RoboMenuItem(10))
        // History selection shows the selection header but hides statusText.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(main.binding.contentLayout.visibility, main.binding.statusText.visibility))
        historyRow("Old note").binding.selectCheckBox.performClick()
        historyRow("Old note")
        main.binding.subtitleText.performClick()
        idle()
        // A deleted history entry gets a non-zero deleted value; null counts as not deleted for
        // the kept one.
        assertTrue(history("Old note").single().deleted != 0L)
        assertEquals(0L, history("Kept note").single().deleted ?: 0L)
        assertEquals(0, HistoryAdapter.selectionMode)
    }

    @Test fun bulkEditRecordsTheOldTimesAsDoneMovesTheRemindersAndRearmsThem() {
        // Seconds and nanos are cleared so the formatted times compare equal.
        val due = LocalDateTime.now().plusHours(3).withSecond(0).withNano(0)
        val a = AlarmTestSupport.saveReminder("Water plants", due)
        val b = AlarmTestSupport.saveReminder("Feed cat", due.plusMinutes(30))
        open()
        selectActive("Water plants", "Feed cat")
        // statusText starts the bulk edit screen.
        main.binding.statusText.performClick()
        val editor = runBulkScreen("1")
        // bulk_tick1 asks whether to record the old times as done first.
        assertEquals(ctx.getString(R.string.bulk_tick1), dialogText(androidx.appcompat.R.id.alertTitle))
        confirm() // "Yes, record"
        assertTrue(editor.isFinishing)
        // Each history entry keeps the old due time, while the reminder moves a day ahead.
        assertEquals(due.format(ymdHm), history("Water plants").single().ymdhm)
        assertEquals(due.plusMinutes(30).format(ymdHm), history("Feed cat").single().ymdhm)
        assertEquals(due.plusDays(1).format(ymdHm), stored("Water plants").single().let { "${it.ymd} ${it.hm}" })
        assertEquals(1, prefs.getInt("trialBulkEditAndClone", 0))
        // The first bulk edit starts its trial and enqueues "tp6".
        assertEquals(WorkInfo.State.ENQUEUED, work("tp6").single().state)
        val repair = shadowOf(editor).nextStartedService
        assertEquals(ResetAllAlarmsService::class.java.name, repair.component!!.className)
        // The editor only starts the service, so the test runs that same intent to arm the alarms.
        rearm(repair)
        val alarm = alarms.scheduledAlarms.last { shadowOf(it.operation).requestCode == (a.id * 10000).toInt() }
        // due was now + 3 h, one day on it is about now + 27 h, so any trigger after now + 20 h
        // shows the new day.
        assertTrue("armed for the new day", alarm.triggerAtMs > System.currentTimeMillis() + 20 * 3600_000L)
        assertTrue(armed().contains((b.id * 10000).toInt()))
    }

    @Test fun bulkCloneFromTheHistoryAddsCopiesAtTheShiftedTime() {
        val original = AlarmTestSupport.saveReminder("Haircut", LocalDateTime.now().plusDays(20))
        val doneAt = LocalDateTime.now().minusDays(1).withSecond(0).withNano(0)
        // A history entry for the reminder, done a day ago.
        ObjectBox.saveHistoryRecord(0L, original.id, "Haircut", "", ReminderAdapter.currentTimestamp(), doneAt.format(ymdHm), 0, 0L, 1, 1)
        open()
        main.binding.saveButton.performClick()
        idle()
        // Starts selection in the history list through the select item.
        main.onMenuItemClick(RoboMenuItem(10))
        historyRow("Haircut").binding.selectCheckBox.performClick()
        historyRow("Haircut")
        main.binding.titleText.performClick()
        // titleText starts the clone with fromHistory 1.
        assertEquals(1, shadowOf(main).peekNextStartedActivity().getIntExtra("fromHistory", 0))
        runBulkScreen("28")
        val copies = stored("Haircut")
        assertEquals(2, copies.size)
        // The original keeps its date; the copy is placed at doneAt + 28 days, based on the done
        // time, not the original's date.
        assertEquals(original.ymd, copies.single { it.id == original.id }.ymd)
        assertEquals(doneAt.plusDays(28).format(ymdHm), copies.single { it.id != original.id }.let { "${it.ymd} ${it.hm}" })
    }
}
