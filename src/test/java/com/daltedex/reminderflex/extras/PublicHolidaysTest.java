/*
 * Checks the public holiday download against a holiday server that runs in a child JVM started
 * once for the class, and checks PubHoliWork's refresh of stored holidays. startServer runs before
 * any test and stopServer after all of them, while setUp gives each test a synchronous test
 * WorkManager and a reloaded ObjectBox store. Both tests wait with waitFor, which runs the main
 * looper between short sleeps, because downloads and database writes finish after the click or
 * work start that triggered them.
 */
package com.daltedex.reminderflex.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.RadioButton;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.reminder.ui.PubHoliAdapter;
import app.settings.PubHoliSettingFragment;
import app.settings.SettingPubholiRemFragment;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PubHoli;
import com.daltedex.reminderflex.model.PubHoliEntityInfo;
import com.daltedex.reminderflex.model.User;
import com.daltedex.reminderflex.receiver.PubHoliWork;

import io.objectbox.Box;

import java.time.LocalDate;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** F22/C4: download a country's holidays, mark own holidays, hand the checked ones to the reminder editor; PubHoliWork's update. */
@RunWith(RobolectricTestRunner.class)
public class PublicHolidaysTest {
    static HolidayServerProcess server;
    Application app;
    Box<PubHoli> holidays;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new HolidayServerProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        ObjectBox.reloadData(app);
        holidays = ObjectBox.getStore().boxFor(PubHoli.class);
    }

    /**
     * Polls up to 300 times at 50 ms, about fifteen seconds, then idles once more. It returns even
     * if done never became true, leaving the failure to the assertion that follows.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosingACountryDownloadsItsHolidaysThenDaysAreMarkedAndHandedToTheEditor() throws Exception {
        // The goHowto extra 13 makes the activity open with SettingPubholiRemFragment in
        // settingsFrame, as the cast requires.
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("goHowto", 13)).setup().get();
        SettingPubholiRemFragment list = (SettingPubholiRemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        list.getBinding().imageView2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper ran, imageView2 has replaced the list with the download screen.
        PubHoliSettingFragment download = (PubHoliSettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        RadioButton germany = null;
        for (int i = 0; i < download.getBinding().optionGroup.getChildCount(); i++) {
            RadioButton row = (RadioButton) download.getBinding().optionGroup.getChildAt(i);
            // Country rows end with their locale code, so Germany is found by its text. If no row
            // ends with de_DE, germany stays null and the click below throws.
            if (row.getText().toString().endsWith("de_DE")) germany = row;
        }
        germany.performClick();
        download.getBinding().actionButton.performClick();
        // The download counts as finished once the list fragment is back in the frame.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame) instanceof SettingPubholiRemFragment);

        int year = LocalDate.now().getYear();
        // Exactly one DE holiday on 25 December of the current year must have been stored.
        assertTrue(holidays.query(PubHoliEntityInfo.countryCodeProperty.equal("DE")
                .and(PubHoliEntityInfo.holiYearProperty.equal(year)).and(PubHoliEntityInfo.holiMonthProperty.equal(12))
                .and(PubHoliEntityInfo.holiDayProperty.equal(25))).build().count() == 1);
        // The downloaded country is recorded on user 1 as its name and locale joined by a colon.
        assertEquals("Germany:de_DE", ObjectBox.getStore().boxFor(User.class).get(1L).getDlHoliList());

        // Looked up again so the checks use the fragment that is in the frame after the download.
        list = (SettingPubholiRemFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows every stored holiday of every country, since its size equals the whole
        // box count.
        assertEquals(holidays.count(), list.getAdapter().getItemCount());
        list.getBinding().textView.performClick();          // select all
        shadowOf(Looper.getMainLooper()).idle();
        // selectedKeys is static on the adapter, so its size reflects whichever list filled it
        // last.
        int selected = PubHoliAdapter.selectedKeys.size();   // the rows shown are checked
        assertTrue(selected > 0);
        list.getBinding().button1.performClick();           // mark them as my holidays
        // Waits until the number of rows with myHoli 1 equals the selection. The lambda can read
        // selected because the local int is effectively final.
        waitFor(() -> holidays.query(PubHoliEntityInfo.myHoliProperty.equal(1)).build().count() == selected);
        assertEquals(selected, holidays.query(PubHoliEntityInfo.myHoliProperty.equal(1)).build().count());

        list.getBinding().saveButton.performClick();        // make reminders of them
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetReminderActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(2, editor.getIntExtra("editHist", 0));
    }

    @Test
    public void pubHoliWorkRestoresAMissingHolidayAndDropsAnAbolishedOne() throws Exception {
        // saveDLHoli is a suspend function, so Java calls it through runBlocking on the IO
        // dispatcher and passes the continuation as the last argument. This stores Japan in the
        // same name-colon-locale form seen for Germany above.
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, cont) -> ObjectBox.INSTANCE.saveDLHoli("Japan:ja_JP", cont));
        // Adds a JP holiday on 3 March of this year, which the refresh is expected to drop.
        new_PubHoli_abolished();
        // TestListenableWorkerBuilder builds the worker directly, so startWork runs it without any
        // WorkManager scheduling or constraints.
        PubHoliWork work = TestListenableWorkerBuilder.from(app, PubHoliWork.class).build();
        com.google.common.util.concurrent.ListenableFuture<androidx.work.ListenableWorker.Result> result = work.startWork();
        waitFor(result::isDone);
        assertEquals(androidx.work.ListenableWorker.Result.success(), result.get());
        int year = LocalDate.now().getYear();
        assertEquals(1, holidays.query(PubHoliEntityInfo.countryCodeProperty.equal("JP").and(PubHoliEntityInfo.holiYearProperty.equal(year))
                .and(PubHoliEntityInfo.holiMonthProperty.equal(1)).and(PubHoliEntityInfo.holiDayProperty.equal(1))).build().count());
        assertEquals(0, holidays.query(PubHoliEntityInfo.holiNameProperty.equal("Abolished Day")).build().count());
    }

    void new_PubHoli_abolished() {
        int year = LocalDate.now().getYear();
        // The number follows the yyyyMMdd form: year*10000 plus 303 is 20300303 for 2030, matching
        // month 3 and day 3.
        holidays.put(new PubHoli(0, "ja", "JP", "Abolished Day", year, 3, 3, "2000-01-01", "2000-01-01", 0L, year * 10000L + 303, 0, false, 0));
    }
}
