/*
 * Drives the main screen's start-up behaviour under Robolectric. Each test seeds reminders,
 * history or shared-preference flags, opens the screen through MainScreenSupport.open, taps dialog
 * buttons, and then checks the ObjectBox store, preferences, scheduled alarms, WorkManager and
 * started intents. setUp resets the shared support state, marks the notification notice as handled
 * and empties the Remind box, so every test starts with no reminders; tearDown closes the store.
 * The helpers read a reminder back by title and click the newest dialog's button. One test swaps
 * in an AlarmManager shadow whose set() throws, and another fakes an older SDK level and restores
 * it in a finally block.
 */
package com.daltedex.reminderflex.activity

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.RadioButton
import app.settings.LanguageSettingsFragment
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.daltedex.reminderflex.activity.MainScreenSupport.idle
import com.daltedex.reminderflex.model.History
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.Remind
import com.daltedex.reminderflex.model.User
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The main screen's start-up jobs: mark all past done, notification permission, alarm-limit help, trial checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainStartupJobsTest {
    /**
     * A getter, so each use reads the current AlarmTestSupport.context instead of one captured
     * when the instance was made.
     */
    private val ctx get() = AlarmTestSupport.context
    private lateinit var main: MainActivity
    /**
     * Re-read on each access; scheduledAlarms lists every alarm the app has set through this
     * manager so far.
     */
    private val alarms get() = shadowOf(ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val prefs get() = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
    /**
     * Holds the ad-trial flag, start text and duration that the trial tests seed and read back.
     */
    private val trial get() = ctx.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE)

    @Before fun setUp() {
        MainScreenSupport.setUp()
        // A value of 1 keeps the notification notice from opening a dialog at start; the notice
        // test sets 0 to bring it back.
        prefs.edit().putInt("tiramisu_notice_permission", 1).commit()
        ObjectBox.store.boxFor(Remind::class.java).removeAll() // the demo reminder is yesterday's
    }

    @After fun tearDown() = AlarmTestSupport.closeStore()

    /** Starts the app from the launcher and opens the main screen it leads to. */
    private fun open() { main = MainScreenSupport.open() }

    /**
     * single throws when no stored reminder, or more than one, has the title, so titles must
     * differ within a test.
     */
    private fun stored(title: String) = ObjectBox.store.boxFor(Remind::class.java).all.single { it.title == title }
    /**
     * The cast fails the test if the newest dialog is not an appcompat AlertDialog.
     */
    private fun latest() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * Idling after the click lets the work the button's handler posts finish before the test
     * asserts on it.
     */
    private fun press(which: Int) { latest().getButton(which).performClick(); idle() }

    /**
     * Three reminders: a one-off two hours past, a repeating one (repeat2 = 1) an hour past, and
     * one two days ahead. Confirming the all-done dialog closes the one-off with a History row,
     * moves the repeating one to a later time with its alarm set again, leaves the future one
     * alone, hides the button and counts one run in setTimes.
     */
    @Test fun markAllPastDoneClosesOneOffsAndMovesRepeatingOnesOn() {
        AlarmTestSupport.saveReminder("Pay bills", LocalDateTime.now().minusHours(2))
        AlarmTestSupport.saveReminder("Daily pills", LocalDateTime.now().minusHours(1), repeat2 = 1)
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusDays(2))
        open()
        assertEquals("past reminders show the all-done button", View.VISIBLE, main.binding.menuButton.visibility)
        main.binding.menuButton.performClick()
        press(DialogInterface.BUTTON_POSITIVE)

        val bills = stored("Pay bills")
        assertEquals(1, bills.done)
        assertTrue(ObjectBox.store.boxFor(History::class.java).all.any { it.remindId == bills.id && it.title == "Pay bills" })
        val pills = stored("Daily pills")
        assertEquals(0, pills.done)
        // The digits run year, month, day, hour, minute, so comparing the Longs orders them as
        // times. A stored datetime above this value is later than the current minute.
        val now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm", Locale.US)).toLong()
        assertTrue("moved on to its next time: ${pills.datetime}", pills.datetime > now)
        // Any future alarm passes; the check does not tie the alarm to the repeating reminder.
        assertTrue("its alarm is set again", alarms.scheduledAlarms.any { it.triggerAtTime > System.currentTimeMillis() })
        assertEquals(0, stored("Dentist").done)
        assertEquals(View.GONE, main.binding.menuButton.visibility)
        assertEquals(1, prefs.getInt("setTimes", 0))
    }

    /**
     * With only a future reminder stored, the all-done button is never shown.
     */
    @Test fun withNothingPastTheAllDoneButtonStaysHidden() {
        AlarmTestSupport.saveReminder("Dentist", LocalDateTime.now().plusDays(2))
        open()
        assertEquals(View.GONE, main.binding.menuButton.visibility)
    }

    @Test fun notificationNoticeAsksForThePermissionAndAsksAgainAfterARefusal() {
        // Turning the notice back on makes the screen open its explanation dialog at start.
        prefs.edit().putInt("tiramisu_notice_permission", 0).commit()
        open()
        // The positive button stores 1 and requests POST_NOTIFICATIONS with the activity's own
        // request code.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(1, prefs.getInt("tiramisu_notice_permission", 0))
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS", main.notificationRequestCode),
            listOf(asked.requestedPermissions.single(), asked.requestCode))

        // With the rationale flag on, a denial makes the screen open one more dialog. Its positive
        // button requests again, which yields a new request object, so the check compares
        // identity.
        shadowOf(ctx.packageManager).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true)
        val before = ShadowDialog.getShownDialogs().size
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
        press(DialogInterface.BUTTON_POSITIVE)
        assertFalse("asked once more", shadowOf(main).lastRequestedPermission === asked)
    }

    /** The system refuses more alarms, as Samsung devices do past their limit. */
    @Implements(AlarmManager::class)
    class FullAlarmManager : ShadowAlarmManager() {
        /**
         * Every set() call throws, so the app's call to set() meets this failure when it turns an
         * alarm on.
         */
        @Implementation
        override fun set(type: Int, triggerAtMillis: Long, operation: android.app.PendingIntent) {
            throw IllegalStateException("Maximum limit of concurrent alarms 500 reached")
        }
    }

    /**
     * PRO is set and the reminder's onoffalarm is stored as 2 before the screen opens. Tapping the
     * first row's alarm switch makes the app set an alarm, which throws. The dialog shown then
     * opens the help page from its neutral button as a VIEW intent.
     */
    @Test @Config(shadows = [FullAlarmManager::class])
    fun aRefusedAlarmOffersTheHelpPage() { // exact alarms are not allowed here, so the app calls set()
        AlarmTestSupport.setPro()
        ObjectBox.updateRemind(AlarmTestSupport.saveReminder("Gym", LocalDateTime.now().plusHours(3)).id, onoffalarm = 2)
        open()
        // findList walks the fragment's views; !! fails the test if no RecyclerView is found.
        val list = findList(main.findViewById(com.daltedex.reminderflex.R.id.activeDoneFragment))!!
        // A forced layout binds the rows, so position 0 has a view holder. 720 by 1280 pixels is
        // the 360 by 640 dp screen at xhdpi's factor of 2.
        list.measure(0, 0); list.layout(0, 0, 720, 1280)
        (list.findViewHolderForAdapterPosition(0) as app.reminder.ui.ReminderAdapter.ViewHolder).binding.alarmSwitch.performClick()
        idle()
        press(DialogInterface.BUTTON_NEUTRAL)
        val help = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.dataString!!.endsWith("/crashes-when-set-reminder-with-samsung-galaxy-device/"))
    }

    /**
     * The trial starts two days back, with the same duration that the next test keeps running from
     * one hour back. At start the expired trial is cleared, its duration set to 0, ReloadActivity
     * started and user 1's sync set to 0.
     */
    @Test fun anExpiredAdTrialEndsAndTheListsReload() {
        // The start is stored as text in this pattern with the US locale, the form the app reads
        // back.
        val start = LocalDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))
        trial.edit().putBoolean("trybx53sder", true).putString("tryDate", start).putLong("tryDuration", 1440L).commit()
        open()
        assertFalse(trial.getBoolean("trybx53sder", true))
        assertEquals(0L, trial.getLong("tryDuration", -1L))
        assertEquals(ReloadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(0, ObjectBox.store.boxFor(User::class.java).get(1L).sync)
    }

    /**
     * With the start only an hour back and the same duration, the flag and duration are left as
     * they were.
     */
    @Test fun aRunningAdTrialStays() {
        val start = LocalDateTime.now().minusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.US))
        trial.edit().putBoolean("trybx53sder", true).putString("tryDate", start).putLong("tryDuration", 1440L).commit()
        open()
        assertTrue(trial.getBoolean("trybx53sder", false))
        assertEquals(1440L, trial.getLong("tryDuration", 0L))
        // Safe calls, since no activity may have been started at all.
        assertTrue(shadowOf(main).nextStartedActivity?.component?.className != ReloadActivity::class.java.name)
    }

    /**
     * A free user's first search sets trialSearch from 0 to 1 and enqueues the unique work "tp2".
     * With trialSearch at 2, a later search is refused and searchText stays empty.
     */
    @Test fun aFreeSearchStartsTheSearchTrialAndAnEndedOneStaysLocked() {
        AlarmTestSupport.saveReminder("Buy milk", LocalDateTime.now().plusDays(1))
        open()
        main.binding.searchField.setText("milk")
        main.binding.searchField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals(1, prefs.getInt("trialSearch", 0))
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("tp2").get().single().state)

        prefs.edit().putInt("trialSearch", 2).commit()
        // searchText is static on MainActivity and keeps "milk" from the first search, so it is
        // cleared to show whether the second search sets it.
        MainActivity.searchText = ""
        main.binding.searchField.setText("bread")
        main.binding.searchField.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        idle()
        assertEquals("no search past the trial", "", MainActivity.searchText)
    }

    @Test fun theMainScreenReadsTheLanguagePickedInTheAppsList() {
        // The device locale and SDK level are kept so the finally block can restore both.
        val (device, sdk) = Locale.getDefault() to Build.VERSION.SDK_INT
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(ctx, SettingsActivity::class.java)).setup().get()
        idle()
        // the hub's language row shows this list below Android 13
        (settings.supportFragmentManager.findFragmentById(R.id.settingsFrame) as SettingsMainFragment).showFragment(LanguageSettingsFragment())
        idle()
        val list = (settings.supportFragmentManager.findFragmentById(R.id.settingsFrame) as LanguageSettingsFragment).binding.ttsRadioGroup
        (0 until list.childCount).map { list.getChildAt(it) as RadioButton }.single { it.text.endsWith(":ja") }.performClick()
        // The row starts a restart intent; LoadingActivity built from it starts the main screen
        // intent used below.
        val restart = shadowOf(settings).nextStartedActivity
        val next = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, restart).setup().get()).nextStartedActivity
        // the widget update above set the process's locale in place; a new screen's own is the device's
        Locale.setDefault(device); ctx.resources.configuration.setLocale(device)
        // below Android 13 the app's own receivers need its signature permission, which an install grants
        shadowOf(ctx as android.app.Application).grantPermissions("${ctx.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION")
        // S_V2 is below Android 13, so the main screen takes its pre-13 path for the stored
        // language.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S_V2)
        try {
            main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            assertEquals("ja", main.resources.configuration.locales[0].language)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
            Locale.setDefault(device)
        }
    }

    companion object {
        /**
         * Depth-first search that returns the first RecyclerView in child order, or null when the
         * tree holds none.
         */
        fun findList(v: View): androidx.recyclerview.widget.RecyclerView? = when (v) {
            is androidx.recyclerview.widget.RecyclerView -> v
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
            else -> null
        }
    }
}
