/*
 * Follows the launcher entry: LoadingActivity chooses the onboarding, the main screen or the
 * settings screen, and a first run writes its flags and schedules work. setUp installs a test
 * WorkManager with a synchronous executor, and the first test also calls LaunchApp.startProcess.
 * Each test builds the next activity from the intent the previous one started, so the path is
 * walked screen by screen. Some first-run work runs off the main thread, so tests poll with short
 * sleeps and looper idles between checks. The SDK-faking test restores SDK_INT in a finally block.
 */
package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.settings.FirstOptimizeFragment
import com.daltedex.reminderflex.LaunchApp
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.receiver.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The start path: the launcher's first and later runs, and the main screen's active list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartPathTest {
    private lateinit var ctx: Context

    @Before
    fun setUp() {
        ctx = RuntimeEnvironment.getApplication()
        // SynchronousExecutor runs work on the calling thread, so the state of enqueued work can
        // be read without waiting.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx,
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(ctx, LoadingActivity::class.java)

    /**
     * The sleep gives background threads time to post before the main looper drains; idle(20)
     * waits at least 400 ms in all.
     */
    private fun idle(rounds: Int) = repeat(rounds) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun prefs() = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)

    /**
     * Makes the PowerManager report the app as exempt, which sends a first run straight to the
     * main screen instead of the onboarding.
     */
    private fun exempt() = shadowOf(ctx.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(ctx.packageName, true)

    @Test
    fun firstRunSetsTheFlagsSchedulesItsWorkOnTheManifestsWorkManagerAndOpensTheMainScreen() {
        // WorkManager as the app's manifest starts it (androidx.startup), not the tests' own
        LaunchApp.startProcess(ctx)
        exempt()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(loading).nextStartedActivity.component!!.className)
        assertTrue(loading.isFinishing)
        assertFalse(prefs().getBoolean("isFirstRun", true))
        // A first run stores the build's version code, here 766.
        assertEquals(766, prefs().getInt("VersionCode", 0))
        // the setup block runs on the IO dispatcher
        val workManager = WorkManager.getInstance(ctx)
        // Polls up to 100 rounds, at least two seconds, because the work is enqueued from a
        // background block.
        var news = workManager.getWorkInfosForUniqueWork("prizeNewsWork").get()
        for (i in 0 until 100) {
            if (news.isNotEmpty()) break
            idle(1)
            news = workManager.getWorkInfosForUniqueWork("prizeNewsWork").get()
        }
        assertEquals(WorkInfo.State.ENQUEUED, news.single().state)
        // the daily set runs at once, then a day later
        val ranOnce = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(12)
        for (i in 0 until 250) {
            if (workManager.getWorkInfosForUniqueWork("dailySetWork").get().single().nextScheduleTimeMillis > ranOnce) break
            idle(1)
        }
        assertTrue(workManager.getWorkInfosForUniqueWork("dailySetWork").get().single().nextScheduleTimeMillis > ranOnce)
        // the push token made on the first run reaches the app's messaging service, which keeps it
        val newToken = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(MyFirebaseMessagingService::class.java, newToken).create().startCommand(0, 1)
        assertEquals(newToken.getStringExtra("token"),
            ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getString("fireBToken", null))
    }

    @Test
    fun firstRunAndTheMainScreenWorkWithTheAppsSdkCheckBelow33() {
        // Android 12L for the SDK checks of the app and its libraries; Robolectric runs SDK 35 only.
        val sdk = Build.VERSION.SDK_INT
        // 32 is Android 12L's API level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        // as Android grants at install: the app's own permissions that its manifest asks for
        val info = ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PERMISSIONS)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            *info.permissions.orEmpty().map { it.name }.filter { it in info.requestedPermissions.orEmpty() }.toTypedArray())
        try {
            exempt()
            val loading = Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()
            // The main screen is built from the intent LoadingActivity started, as in a real
            // launch.
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
            idle(20)
            assertNotNull("the active list is shown", findList(main.findViewById(R.id.activeDoneFragment)))
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun aFirstRunNotExemptFromBatteryOptimisationShowsTheOnboardingOnceThenTheMainScreen() {
        // Without the exemption, the first run goes to FirstLaunchActivity instead of the main
        // screen.
        val first = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()).nextStartedActivity
        assertEquals(FirstLaunchActivity::class.java.name, first.component!!.className)
        val onboarding = Robolectric.buildActivity(FirstLaunchActivity::class.java, first).setup()
        idle(5)
        val page = onboarding.get().supportFragmentManager.findFragmentById(R.id.relativeFirstFragment) as FirstOptimizeFragment
        page.getBinding().primaryButton.performClick()
        // The primary button opens the system screen for battery optimisation settings.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(onboarding.get()).nextStartedActivity.action)
        exempt() // granted there; back on the onboarding
        // Pausing and resuming makes the onboarding check the exemption again; now exempt, it
        // opens the main screen and finishes.
        onboarding.pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding.get()).nextStartedActivity.component!!.className)
        assertTrue(onboarding.get().isFinishing)
        // A later launch skips the onboarding.
        val later = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, later.component!!.className)
    }

    @Test
    fun onADeviceWithoutTheBatterySettingsScreenTheOnboardingStaysOpen() {
        val first = shadowOf(Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()).nextStartedActivity
        val onboarding = Robolectric.buildActivity(FirstLaunchActivity::class.java, first).setup()
        idle(5)
        // With checkActivities on, starting an activity that nothing resolves throws, so the
        // onboarding stays open and is not finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no screen answers the settings action
        (onboarding.get().supportFragmentManager.findFragmentById(R.id.relativeFirstFragment) as FirstOptimizeFragment).getBinding().primaryButton.performClick()
        assertFalse(onboarding.get().isFinishing)
    }

    @Test
    fun laterRunKeepsTheStoredStateAndOpensTheNewsWhenAsked() {
        // apply updates the in-memory values at once, so LoadingActivity reads them when built
        // next.
        prefs().edit().putBoolean("isFirstRun", false).putInt("VersionCode", 700).apply()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java,
            launcher().putExtra("move_to_news", "yes")).setup().get()
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        // The move_to_news extra sends a later run to SettingsActivity with goHowto 15; the stored
        // version code stays 700 and no news work is enqueued.
        assertEquals(15, next.getIntExtra("goHowto", 0))
        assertEquals(700, prefs().getInt("VersionCode", 0))
        idle(5)
        assertTrue(WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("prizeNewsWork").get().isEmpty())
    }

    @Test
    fun launcherReachesTheMainScreenWhichListsAStoredReminder() {
        prefs().edit().putBoolean("isFirstRun", false).apply()
        // US locale keeps the day name in English, and three days ahead keeps the reminder active.
        val ymd = LocalDateTime.now().plusDays(3).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US))
        ObjectBox.updateRemind(0L, title = "Water the plants", memo = "balcony", ymd = ymd, hm = "09:30",
            rep2Date = "$ymd 09:30")

        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launcher()).setup().get()
        val next = shadowOf(loading).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle(20)
        val list = findList(main.findViewById(R.id.activeDoneFragment))
        assertNotNull("the active list is shown", list)
        // hasText matches a view's whole text, so a row must show the title exactly.
        assertTrue("a row shows the stored reminder", hasText(list!!, "Water the plants"))
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null.
     */
    private fun findList(v: View): RecyclerView? = when (v) {
        is RecyclerView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findList(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Searches the tree for a TextView whose full text equals the given text; any other view
     * counts as no match.
     */
    private fun hasText(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is ViewGroup -> (0 until v.childCount).any { hasText(v.getChildAt(it), text) }
        else -> false
    }
}
