/*
 * Robolectric tests that drive the reminder and holiday editors through real clicks and check what
 * each button shows, opens or stores. Each test opens SetReminderActivity through open and reads
 * the fragment in setReminderFrame through shown. It calls idle after any click whose result is
 * posted to the main looper. The store is reloaded before every test and closed after it. The
 * draft test follows the chain of started activities by hand, building each from the intent its
 * predecessor started.
 */
package app.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.work.testing.WorkManagerTestInitHelper
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment
import com.daltedex.reminderflex.activity.ReloadActivity
import com.daltedex.reminderflex.activity.SetReminderActivity
import com.daltedex.reminderflex.activity.SettingsActivity
import com.daltedex.reminderflex.model.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The editors' buttons served by ReminderFragmentClickListener (holiday screen), NavigationClickListener3 (editor) and the colour-card listeners; the editor's defaults and draft. */
@RunWith(RobolectricTestRunner::class)
class EditorListenersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // The test WorkManager is set up first, so code under test that asks for WorkManager finds
        // an instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Each test starts from a freshly opened store, which tearDown closes again.
        ObjectBox.reloadData(app)
    }

    @After fun tearDown() = ObjectBox.store.close()

    private fun open(extras: Intent?): SetReminderActivity {
        val intent = Intent(app, SetReminderActivity::class.java).apply { if (extras != null) putExtras(extras) }
        // setup() takes the activity through create, start and resume, so its first fragment is
        // already in place.
        return Robolectric.buildActivity(SetReminderActivity::class.java, intent).setup().get()
    }

    /**
     * Runs what is queued on the main looper, such as fragment transactions and dialogs posted by
     * a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SetReminderActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.setReminderFrame)

    @Test
    fun holidayScreenOpensItsSubScreensAndActsOnItsCards() {
        // editHist 2 makes the activity show SetHolidayFragment, which the casts below rely on.
        val activity = open(Intent().putExtra("editHist", 2))
        // The fragment is looked up on each call instead of kept, so every step acts on the one
        // shown at that moment.
        fun holiday() = activity.shown() as SetHolidayFragment
        holiday().binding.titleInput.setText("Family dinner")
        // each sub-screen opens over the holiday screen, the memo kept as a draft
        val screens = listOf<Pair<(SetHolidayFragment) -> View, Class<out Fragment>>>(
            { h: SetHolidayFragment -> h.binding.cardFifth } to RepeatFragment2::class.java,
            { h: SetHolidayFragment -> h.binding.cardThird } to AlertTypeFragment::class.java,
            { h: SetHolidayFragment -> h.binding.hintText1 } to AlarmVolumeFragment::class.java,
            { h: SetHolidayFragment -> h.binding.valueText1 } to AlarmDurationFragment2::class.java,
            { h: SetHolidayFragment -> h.binding.iconSlot20 } to GameFragment::class.java)
        // Each pair is a click target and the screen it should open; popBackStackImmediate and
        // idle bring the holiday screen back before the next pair.
        for ((view, screen) in screens) {
            view(holiday()).performClick()
            idle()
            // The screen's simple name is the failure message, so a failed step says which screen
            // did not open.
            assertTrue(screen.simpleName, screen.isInstance(activity.shown()))
            activity.supportFragmentManager.popBackStackImmediate()
            idle()
        }
        // The title typed at the start is what ends up under draftMemo.
        assertEquals("Family dinner", app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("draftMemo", null))

        val h = holiday()
        // the repeat end's clear button: "never", no end date, the button gone
        h.binding.iconSecond.performClick()
        assertEquals(h.getString(R.string.repeat_end_at) + " " + h.getString(R.string.never), h.binding.panelText3.text.toString())
        assertEquals("", h.viewModel.memoText.value)
        assertEquals(View.GONE, h.binding.iconSecond.visibility)
        // the title microphone takes down its hint bubble
        h.micHintShown = 1
        h.binding.iconAction1.performClick()
        assertEquals(View.GONE, h.binding.footerText.visibility)
        assertEquals(0, h.micHintShown)
        // the toolbar takes the focus off the memo
        h.binding.titleInput.requestFocus()
        assertTrue(h.binding.titleInput.hasFocus())
        h.binding.button7.performClick()
        assertFalse(h.binding.titleInput.hasFocus())
    }

    @Test
    fun newReminderOpensWithTheDefaultTitleAndMemo() {
        // the title/memo settings: default title and memo, the memo's microphone hidden
        ObjectBox.updateUser(defTitle = "Take pills", defMemo = "with water", hideMic = "0.1.")
        // With no extras the activity shows SetReminderFragment. The default title is expected in
        // noteInput and the default memo in titleInput.
        val editor = open(null).shown() as SetReminderFragment
        assertEquals("Take pills", editor.binding.noteInput.text.toString())
        assertEquals("with water", editor.binding.titleInput.text.toString())
        assertEquals(View.VISIBLE, editor.binding.checkIcon.visibility)
        assertEquals(View.GONE, editor.binding.chevronIcon.visibility)
    }

    @Test
    fun draftLeftForASubScreenComesBackAfterSettings() {
        val first = open(null)
        val editor = first.shown() as SetReminderFragment
        editor.binding.noteInput.setText("Call mum")
        editor.binding.titleInput.setText("about Sunday")
        // The date is three days ahead with an English weekday, so the restored value can be
        // compared as text.
        val date = LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        // The time text depends on isNewReminder: "07:45" when true, "07:45 AM" otherwise.
        val time = if (editor.isNewReminder) "07:45" else "07:45 AM"
        editor.viewModel.reminderDate.value = date
        editor.viewModel.time.value = time
        // the snooze screen keeps the form as a draft; its settings link opens the snooze settings
        editor.binding.morningNightCard.performClick()
        idle()
        (first.shown() as RepeatFragment).binding.upgradeSettingsButton.performClick()
        // The settings screen is built from the intent the editor started, as Robolectric does not
        // start it on its own.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        idle()
        // settings' close button goes back to the editor, which offers the draft
        (settings.supportFragmentManager.findFragmentById(R.id.settingsFrame) as SettingsMainFragment).binding!!.closeButton.performClick()
        val back = Robolectric.buildActivity(SetReminderActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The reopened editor's dialog offers the draft, and its positive button accepts it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(back.isFinishing)
        // Accepting goes through ReloadActivity, which starts a fresh editor; the test builds each
        // in turn from the previous activity's started intent.
        val reload = Robolectric.buildActivity(ReloadActivity::class.java, shadowOf(back).nextStartedActivity).setup().get()
        val restored = Robolectric.buildActivity(SetReminderActivity::class.java, shadowOf(reload).nextStartedActivity).setup().get().shown() as SetReminderFragment
        // All four fields typed or set before leaving must come back unchanged.
        assertEquals("Call mum", restored.binding.noteInput.text.toString())
        assertEquals("about Sunday", restored.binding.titleInput.text.toString())
        assertEquals(date, restored.viewModel.reminderDate.value)
        assertEquals(time, restored.viewModel.time.value)
    }

    @Test
    fun editorHelpIconsOpenTheirPages() {
        val activity = open(null)
        val editor = activity.shown() as SetReminderFragment
        // Reads the URL last loaded by the WebView in the most recent dialog.
        fun page() = shadowOf(ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.cancelWebview)).lastLoadedUrl
        // my music as alarm tone, and the colour card's categories
        editor.binding.priorityIcon1.performClick()
        idle()
        assertEquals("https://help.example/mymusic_as_alarmtone/", page())
        editor.binding.priorityIcon4.performClick()
        idle()
        assertEquals("https://help.example/category-feature/", page())
        // skipping holidays offers the own holidays in settings
        editor.binding.priorityIcon2.performClick()
        // Confirming the skip-holidays dialog opens SettingsActivity with skipOnly 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra("skipOnly", 0))
    }

    /**
     * commit writes synchronously, so the trial count is in place before the activity is opened.
     */
    private fun freeUserPastColourTrial() =
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("trialTitleColor", 2).commit()

    @Test
    fun holidayColourButtonsToggleTheirCards() {
        freeUserPastColourTrial()
        val h = open(Intent().putExtra("editHist", 2)).shown() as SetHolidayFragment
        val paidOnly = h.getString(R.string.paid_only2)
        // The same steps run for both colour buttons, each with its own card.
        for ((button, card) in listOf(h.binding.iconSlot7 to h.binding.cardSeventh, h.binding.iconSlot8 to h.binding.cardEighth)) {
            assertEquals(View.GONE, card.visibility)
            // opening a colour card closes the title list
            h.binding.button6.visibility = View.VISIBLE
            h.rightCardVisible = 1
            button.performClick()
            assertEquals(View.VISIBLE, card.visibility)
            assertEquals(View.GONE, h.binding.button6.visibility)
            assertEquals(0, h.rightCardVisible)
            button.performClick()
            assertEquals(View.GONE, card.visibility)
            // a tap on the open card closes it; the button then opens it again at once
            button.performClick()
            card.performClick()
            assertEquals(View.GONE, card.visibility)
            button.performClick()
            assertEquals(View.VISIBLE, card.visibility)
            // This last click closes the card again, so the loop leaves both cards closed before
            // the flags below are checked.
            button.performClick()
        }
        assertEquals(0, h.leftCardVisible)
        assertEquals(0, h.middleCardVisible)
        // a free user whose colour trial is used up is told colours are paid
        assertEquals(paidOnly, h.binding.valueText2.text.toString())
        assertEquals(paidOnly, h.binding.valueText3.text.toString())
    }

    @Test
    fun editorMemoColourButtonTogglesItsCard() {
        freeUserPastColourTrial()
        val editor = open(null).shown() as SetReminderFragment
        val card = editor.binding.soundCard
        assertEquals(View.GONE, card.visibility)
        // opening the memo colour card closes the title list
        editor.binding.attachmentLayout.visibility = View.VISIBLE
        editor.hintPending = 1
        editor.binding.shareIcon.performClick()
        assertEquals(View.VISIBLE, card.visibility)
        // descColorChoice is 1 while the memo colour card is open and goes back to 0 when it
        // closes, by the button or by a tap on the card.
        assertEquals(1, editor.descColorChoice)
        assertEquals(View.GONE, editor.binding.attachmentLayout.visibility)
        assertEquals(0, editor.hintPending)
        // a free user whose colour trial is used up is told colours are paid
        assertEquals(editor.getString(R.string.paid_only2), editor.binding.completedLabel.text.toString())
        assertEquals(editor.getString(R.string.paid_only2), editor.binding.repeatHint.text.toString())
        editor.binding.shareIcon.performClick()
        assertEquals(View.GONE, card.visibility)
        assertEquals(0, editor.descColorChoice)
        // a tap on the open card closes it
        editor.binding.shareIcon.performClick()
        card.performClick()
        assertEquals(View.GONE, card.visibility)
        assertEquals(0, editor.descColorChoice)
    }
}
