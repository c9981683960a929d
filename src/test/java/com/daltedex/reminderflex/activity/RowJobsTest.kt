/*
 * Exercises the main screen's row and menu jobs: sharing from both tabs, the colour-label card and
 * its hide-a-colour spinner, the free two-day history window, cloning a note, adding a note
 * through the editor, and deleting duplicates. The helpers work on views the way a tap does. menu
 * opens the three-dots popup and reads its item ids from the popup's ListView, which it finds
 * among all window roots through reflection. pick taps an item by its id. history saves entries
 * that histories later sets apart from the sample ones a first start adds, and done builds their
 * done times relative to now. Store and support state are reset before each test and closed after
 * it.
 */
package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.reminder.ui.HistoryAdapter
import app.reminder.ui.ReminderAdapter
import app.settings.EditHistoryFragment
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.MainScreenSupport.find
import com.daltedex.reminderflex.activity.MainScreenSupport.idle
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.receiver.AlarmTestSupport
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
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import java.time.LocalDateTime

/** The main screen's share, colour-label, add-note and delete-duplicates jobs, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RowJobsTest {
    private val ctx get() = AlarmTestSupport.context
    private lateinit var main: MainActivity

    @Before fun setUp() = MainScreenSupport.setUp()

    @After fun tearDown() = AlarmTestSupport.closeStore()

    /** Opens the main screen as the launcher does. */
    private fun open() { main = MainScreenSupport.open() }

    /** Opens the three-dots menu and returns the ids of its items, in order, and its list. */
    private fun menu(): Pair<List<Int>, ListView> {
        // closeButton opens the three-dots popup; idling lets its window show before the windows
        // are searched.
        main.binding.closeButton.performClick()
        idle(2)
        // Windows are searched newest first, so the first ListView found belongs to the popup just
        // opened rather than an older window.
        val list = windows().firstNotNullOf { find(it, ListView::class.java) }
        // Each popup row is a MenuItemImpl, so the item ids come back in the order the popup shows
        // them.
        return (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItemImpl).itemId } to list
    }

    /** Picks the three-dots menu's item [id] as a tap does. */
    private fun pick(id: Int) {
        val (ids, list) = menu()
        // The adapter position doubles as the child index, which holds while the popup lays out
        // all its rows from the first one.
        val pos = ids.indexOf(id)
        // Passes the row's view, position and id, as a tap hands them to the item listener.
        list.performItemClick(list.getChildAt(pos), pos, list.adapter.getItemId(pos))
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal is reached by reflection and holds the root view of every window the
        // process has added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // mViews is private, so it is made accessible first. Reversing puts the most recently
        // added window first.
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).reversed()
    }

    private fun list(): RecyclerView = MainScreenSupport.list(main)

    /**
     * !! fails the test if the row at that position has not been laid out.
     */
    private fun holder(pos: Int) = list().findViewHolderForAdapterPosition(pos)!!
    /**
     * The active list's adapter is a ConcatAdapter holding exactly one ReminderAdapter; its titles
     * give the positions the share test taps.
     */
    private fun titles() = (list().adapter as ConcatAdapter).adapters.filterIsInstance<ReminderAdapter>().single().items.map { it.title }
    private fun doneTitles() = (list().adapter as HistoryAdapter).items.map { it.title }

    /**
     * Defaults give every entry the same day-time text and colour 1; callers vary the done time,
     * the text or the colour to tell entries apart.
     */
    private fun history(title: String, memo: String, donedate: Long, ymdhm: String = "2026-12-01 Tue 10:00", color: Int = 1) =
        ObjectBox.saveHistoryRecord(0L, 1L, title, memo, donedate, ymdhm, 0, 0L, 1, color)

    /** A done time of now ([daysAgo] days back), as yyyyMMddHHmmss: free users see the last two days of the history. */
    private fun done(daysAgo: Long = 0) = LocalDateTime.now().minusDays(daysAgo).format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")).toLong()

    /** The stored history, without the sample entries a first start adds (remindId 0). */
    private fun histories() = ObjectBox.store.boxFor(History::class.java).all.filter { it.remindId == 1L }

    /** The text a share chooser started from [from] hands on. */
    private fun shared(from: MainActivity): String {
        // nextStartedActivity removes the intent it returns, so each share needs its own call
        // after its own click.
        val chooser = shadowOf(from).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT. Its action, type and text are
        // checked.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain"), listOf(send.action, send.type))
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    /**
     * The row's share button sends title and memo joined by a newline; saveReminder's memo for
     * "Dentist" is "memo of Dentist". The history row does the same with its own memo.
     */
    @Test fun shareButtonsOfBothListsSendTitleAndMemo() {
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusDays(1))
        history("Paid the bill", "by card", done())
        open()
        (holder(titles().indexOf("Dentist")) as ReminderAdapter.ViewHolder).binding.shareButton.performClick()
        assertEquals("Dentist\nmemo of Dentist", shared(main))
        main.binding.saveButton.performClick() // the "done" tab
        idle()
        (holder(doneTitles().indexOf("Paid the bill")) as HistoryAdapter.HistoryHolder).binding.shareButton.performClick()
        assertEquals("Paid the bill\nby card", shared(main))
    }

    @Test fun colourLabelsShowTheCategoryNamesAndHideOrPickAColour() {
        // Pairs of colour number and name are joined by ^; colours 3 to 7 have empty names.
        runBlocking { ObjectBox.saveCategory("1:Work^2:Home^3:^4:^5:^6:^7:") }
        listOf("Report" to 1, "Groceries" to 2, "Walk" to 3).forEach { (title, color) ->
            ObjectBox.updateRemind(AlarmTestSupport.saveReminder(title, LocalDateTime.now().plusDays(1)).id, noteColor = color)
        }
        open()
        main.binding.filterButton.performClick() // the search icon opens the colour card
        idle()
        val labels = listOf(main.binding.detailText, main.binding.footerText, main.binding.labelText).map { it.text.toString() }
        // A colour with an empty name falls back to a numbered label, here "Colour 3".
        assertEquals(listOf("Work", "Home", "Colour 3"), labels)
        // Spinner position 2 stores 2 in hideColorFromList, which drops the colour-2 reminder,
        // Groceries, from the list.
        main.binding.categorySpinner.setSelection(2) // leave "Home" out of the list
        idle()
        assertEquals(2, ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("hideColorFromList", 0))
        assertEquals(listOf("Report", "Walk"), titles().filter { it in listOf("Report", "Groceries", "Walk") })
        // Tapping the first label narrows the list to colour 1, so only Report remains.
        main.binding.detailText.performClick() // only "Work"
        idle()
        assertEquals(listOf("Report"), titles().filter { it in listOf("Report", "Groceries", "Walk") })
    }

    /**
     * On the done tab the spinner writes hideColorFromHistory and leaves hideColorFromList at 0,
     * so only the history list drops colour 4.
     */
    @Test fun theDoneListLeavesOutItsOwnColour() {
        history("Blue note", "", done(), color = 4)
        history("Plain note", "", done(), color = 1)
        open()
        main.binding.saveButton.performClick() // the "done" tab
        idle()
        main.binding.filterButton.performClick()
        idle()
        main.binding.categorySpinner.setSelection(4)
        idle()
        val prefs = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        assertEquals(listOf(4, 0), listOf(prefs.getInt("hideColorFromHistory", 0), prefs.getInt("hideColorFromList", 0)))
        assertEquals(listOf("Plain note"), doneTitles().filter { it.endsWith(" note") })
    }

    /**
     * A free user's done list keeps to the last two days after the search is opened and closed,
     * after undo delete, and after the spinner hides a colour. After PRO is set, closing the
     * search reloads the list without that window, so the six-day-old note shows.
     */
    @Test fun aFreeDoneListKeepsItsTwoDayWindowAfterSearchUndoAndTheSpinnerWhilePROSeesAll() {
        history("Fresh note", "", done())
        history("Old note", "", done(6))
        history("Dropped note", "", done())
        // Marking the entry deleted keeps it off the list until undo delete brings it back.
        runBlocking { ObjectBox.saveDeleted(histories().single { it.title == "Dropped note" }.id, done()) }
        // A lambda, so each call reads the adapter anew. Sorting makes the check ignore row order,
        // and the suffix filter leaves out sample entries.
        val shown = { doneTitles().filter { it.endsWith(" note") }.sorted() }
        open()
        main.binding.saveButton.performClick() // the "done" tab
        idle()
        assertEquals(listOf("Fresh note"), shown())
        repeat(2) { main.binding.filterButton.performClick(); idle() } // the search opened and closed
        assertEquals(listOf("Fresh note"), shown())
        pick(20) // undo delete
        assertEquals(listOf("Dropped note", "Fresh note"), shown())
        main.binding.filterButton.performClick()
        idle()
        main.binding.categorySpinner.setSelection(4) // leave out a colour no note has
        idle()
        assertEquals(listOf("Dropped note", "Fresh note"), shown())
        AlarmTestSupport.setPro()
        main.binding.filterButton.performClick() // the search closed again, with PRO
        idle()
        assertEquals(listOf("Dropped note", "Fresh note", "Old note"), shown())
    }

    /**
     * The note's second value is 0, like the remindId 0 that the edit intent is checked to carry.
     * Cloning starts an activity with the "clone" extra, and the row's edit button afterwards
     * still starts the editor with remindId 0.
     */
    @Test fun cloningANoteWithNoReminderLeavesItsEditButtonOnTheNote() {
        AlarmTestSupport.setPro()
        ObjectBox.saveHistoryRecord(0L, 0L, "Loose note", "", done(), "2026-12-01 Tue 10:00", 0, 0L, 1, 1)
        open()
        main.binding.saveButton.performClick() // the "done" tab
        idle()
        val row = holder(doneTitles().indexOf("Loose note")) as HistoryAdapter.HistoryHolder
        row.binding.cloneButton.performClick()
        assertEquals("clone", shadowOf(main).nextStartedActivity.getStringExtra("clone"))
        // the clone marks nothing on the row: its edit button still edits the note alone
        row.binding.editButton.performClick()
        assertEquals(0L, shadowOf(main).nextStartedActivity.getLongExtra("remindId", -1L))
    }

    /**
     * The add-note item starts the editor with editHist 1. Building SetReminderActivity from that
     * intent shows EditHistoryFragment, whose set button saves a History with the typed title and
     * memo and then finishes the editor.
     */
    @Test fun addNoteFromTheMenuSavesAHistoryEntry() {
        open()
        pick(30)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(1, started.getIntExtra("editHist", 0))
        val editor = Robolectric.buildActivity(SetReminderActivity::class.java, started).setup().get()
        val note = editor.supportFragmentManager.findFragmentById(R.id.setReminderFrame) as EditHistoryFragment
        note.binding.titleEdit.setText("Called the plumber")
        note.binding.memoEdit.setText("comes Tuesday")
        note.binding.setButton.performClick()
        idle()
        assertEquals(listOf("comes Tuesday"), ObjectBox.store.boxFor(History::class.java).all.filter { it.title == "Called the plumber" }.map { it.memo })
        assertTrue(editor.isFinishing)
    }

    @Test fun deleteDuplicatesKeepsTheFirstOfEachRepeatedEntry() {
        // This flag in the updateItems preferences makes the menu show the delete-duplicates item.
        ctx.getSharedPreferences("updateItems", Context.MODE_PRIVATE).edit().putInt("showDeleteDuplicateMenu", 1).commit()
        // The first two entries differ only in their seconds, 05 and 42, and share the day-time
        // text; the third is an hour later with its own text.
        history("Water plants", "", 20261201100005L)
        history("Water plants", "", 20261201100042L) // the same minute: a duplicate
        history("Water plants", "", 20261201110005L, "2026-12-01 Tue 11:00")
        // With ids given in save order, first is the first entry and first + 2 the third, the two
        // the job is expected to keep.
        val first = histories().minOf { it.id }
        open()
        pick(40)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The delete runs as the unique work "delDupWork", which has to have succeeded before the
        // stored ids are read.
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("delDupWork").get().single().state)
        assertEquals(listOf(first, first + 2), histories().map { it.id })
        assertEquals("Completed", ShadowToast.getTextOfLatestToast())
    }

    @Test fun deleteDuplicatesItemIsOfferedOnlyOnceRepairTurnedItOn() {
        open()
        // Without the flag, four items show in this order.
        assertEquals(listOf(50, 30, 20, 10), menu().first)
        ctx.getSharedPreferences("updateItems", Context.MODE_PRIVATE).edit().putInt("showDeleteDuplicateMenu", 1).commit()
        // The menu is built again on each opening and reads the flag then, so the item appears
        // last without restarting the screen.
        assertEquals(listOf(50, 30, 20, 10, 40), menu().first)
    }
}
