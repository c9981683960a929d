package app.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.work.testing.WorkManagerTestInitHelper
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SetReminderActivity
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

/** The editors' buttons served by ReminderFragmentClickListener (holiday screen), NavigationClickListener3 (editor) and the colour-card listeners. */
@RunWith(RobolectricTestRunner::class)
class EditorListenersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        ObjectBox.reloadData(app)
    }

    @After fun tearDown() = ObjectBox.store.close()

    private fun open(extras: Intent?): SetReminderActivity {
        val intent = Intent(app, SetReminderActivity::class.java).apply { if (extras != null) putExtras(extras) }
        return Robolectric.buildActivity(SetReminderActivity::class.java, intent).setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SetReminderActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.setReminderFrame)

    @Test
    fun holidayScreenOpensItsSubScreensAndActsOnItsCards() {
        val activity = open(Intent().putExtra("editHist", 2))
        fun holiday() = activity.shown() as SetHolidayFragment
        holiday().binding.titleInput.setText("Family dinner")
        // each sub-screen opens over the holiday screen, the memo kept as a draft
        val screens = listOf<Pair<(SetHolidayFragment) -> View, Class<out Fragment>>>(
            { h: SetHolidayFragment -> h.binding.cardFifth } to RepeatFragment2::class.java,
            { h: SetHolidayFragment -> h.binding.cardThird } to AlertTypeFragment::class.java,
            { h: SetHolidayFragment -> h.binding.hintText1 } to AlarmVolumeFragment::class.java,
            { h: SetHolidayFragment -> h.binding.valueText1 } to AlarmDurationFragment2::class.java,
            { h: SetHolidayFragment -> h.binding.iconSlot20 } to GameFragment::class.java)
        for ((view, screen) in screens) {
            view(holiday()).performClick()
            idle()
            assertTrue(screen.simpleName, screen.isInstance(activity.shown()))
            activity.supportFragmentManager.popBackStackImmediate()
            idle()
        }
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

    private fun freeUserPastColourTrial() =
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putInt("trialTitleColor", 2).commit()

    @Test
    fun holidayColourButtonsToggleTheirCards() {
        freeUserPastColourTrial()
        val h = open(Intent().putExtra("editHist", 2)).shown() as SetHolidayFragment
        val paidOnly = h.getString(R.string.paid_only2)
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
