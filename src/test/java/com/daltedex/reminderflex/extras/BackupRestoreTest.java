/*
 * Drives the backup settings screen under Robolectric and checks what ends up in the
 * MediaStoreProvider rows, the ObjectBox store, the alarm manager and WorkManager. Before each
 * test, setUp installs a synchronous test WorkManager and registers the provider, then reloads the
 * store and opens SettingsActivity on its backup screen, so that later clicks find all of them.
 * Tests reach the widgets through backupScreen and call idle after each click. Toasts, new
 * fragments and provider rows only appear once the paused main looper has run the work that the
 * click posted.
 */
package com.daltedex.reminderflex.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.settings.RestoreFragment;
import app.settings.SettingBackupFragment;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.Remind;
import com.daltedex.reminderflex.model.User;
import com.daltedex.reminderflex.receiver.BackupGdriveWork;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

/** F19/F20: back up now, auto backup keeping ten files, restore, and the Drive path without sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    Application app;
    MediaStoreProvider media;
    SettingsActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The synchronous executor runs each enqueued task on the calling thread, so work that a
        // click starts finishes inside the test rather than on a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // Registering under MediaStore.AUTHORITY routes the app's content resolver calls for
        // MediaStore URIs to this provider. The returned instance is kept so tests can list its
        // rows with files.
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ObjectBox.reloadData(app);
        // The backup screen as the app opens it (goHowto 4); its "auto backup is off" notice is closed.
        activity = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class).putExtra("goHowto", 4)).setup().get();
        // getLatestDialog returns null when no dialog was shown, so this line also requires the
        // backup screen to open its notice.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * Looked up on every call because clicks can replace the fragment in settingsFrame; the cast
     * fails if another fragment is showing.
     */
    SettingBackupFragment backupScreen() {
        return (SettingBackupFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
    }

    /**
     * Runs every task queued on the main looper, which Robolectric leaves paused until asked.
     */
    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backupNowThenRestoreBringsTheRemindersBackAndRearmsTheirAlarms() throws Exception {
        // A reminder for tomorrow 09:30 with its alarm on, besides the demo data.
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", Locale.US));
        // Builds a yyyyMMddHHmm number from the formatted date: "2030-01-02 Wed" gives 2030, 01
        // and 02, and adding "0930" makes 203001020930.
        long at = Long.parseLong(tomorrow.substring(0, 4) + tomorrow.substring(5, 7) + tomorrow.substring(8, 10) + "0930");
        ObjectBox.getStore().boxFor(Remind.class).put(new Remind(0L, "Dentist", "", tomorrow, "09:30", false, at,
                0, 0L, 1, 0, 0, "2111-11-11 Wed 11:11 OFF", 0, 1, 0, 6, "", "", 180, 9999, "empty", 0, 0, 1, 0,
                1, "", "", "", false, 2, "", 0, 0, "", "", false));
        // Counted after the extra reminder is added, so the count after restore must cover the
        // existing data and this reminder together.
        long reminders = ObjectBox.getStore().boxFor(Remind.class).count();
        backupScreen().getBinding().backupLabel.performClick();
        idle();
        // Backup now writes into this top folder, not into the Auto subfolder that
        // tenOldAutoBackups fills.
        List<Uri> backups = media.files("Download/ReminderFLEXBackUp/");
        assertEquals(1, backups.size());
        assertEquals("Backup completed!", ShadowToast.getTextOfLatestToast());

        // Emptying the reminders means the count check after restore can only pass if the backup
        // file brought them back.
        ObjectBox.getStore().boxFor(Remind.class).removeAll();

        // This label replaces the backup screen with RestoreFragment in the same frame, which the
        // cast below depends on.
        backupScreen().getBinding().driveLabel.performClick();
        idle();
        RestoreFragment restore = (RestoreFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
        restore.getBinding().chooseFileButton.performClick();
        // The picker never shows. Its result is faked with the backup's content URI, and the
        // provider's openFile serves that URI from the cache file written during the backup.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(backups.get(0)));
        idle();
        // Makes the shadow AlarmManager report exact alarms as allowed for the rest of the test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The restore button asks for confirmation first; the next line presses that dialog's
        // positive button.
        restore.getBinding().restoreButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(reminders, ObjectBox.getStore().boxFor(Remind.class).count());
        // Robolectric only records startService calls. The service is therefore taken from that
        // record and run by hand below.
        Intent repair = shadowOf(app).getNextStartedService();
        assertEquals(ResetAllAlarmsService.class.getName(), repair.getComponent().getClassName());
        assertEquals(1, repair.getIntExtra("restore", 0));
        Robolectric.buildService(ResetAllAlarmsService.class, repair).create().startCommand(0, 1);
        idle();
        // Passes as long as the service scheduled at least one alarm after the restore.
        assertTrue(!shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void weeklyAutoBackupKeepsTheNewestTenFiles() throws Exception {
        SettingBackupFragment screen = backupScreen();
        // The weekly option is picked before auto backup is switched on, so the work is enqueued
        // with the weekly interval and label.
        activity.findViewById(R.id.buttonWeekly).performClick();
        screen.getBinding().autoBackupSwitch.setChecked(true);
        idle();
        assertEquals(app.getString(R.string.weeklyd), screen.getBinding().durationLabel.getText().toString());
        WorkManager workManager = WorkManager.getInstance(app);
        // get(0) expects at least one entry under the unique name backupLocalAuto.
        WorkInfo auto = workManager.getWorkInfosForUniqueWork("backupLocalAuto").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, auto.getState());
        // Seven days is 604800000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(7), auto.getPeriodicityInfo().getRepeatIntervalMillis());
        // Polls up to 100 times at 20 ms, about two seconds, because autoBackupL on user 1 may be
        // written after the switch returns.
        for (int i = 0; i < 100 && ObjectBox.getStore().boxFor(User.class).get(1L).getAutoBackupL() != 7L; i++) Thread.sleep(20);
        assertEquals(7L, ObjectBox.getStore().boxFor(User.class).get(1L).getAutoBackupL());

        String folder = tenOldAutoBackups();
        // Marking the initial delay as met makes the test driver run the periodic work now, over
        // the ten rows already in the Auto folder.
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(auto.getId());
        idle();
        List<Uri> kept = media.files(folder);
        // Ten old rows plus the new backup would make eleven; ten remain, so one was removed.
        assertEquals(10, kept.size());
        assertEquals(-1, kept.toString().indexOf("/file/1]"));
    }

    /**
     * Inserts ten rows named 2020_01_00_0000.mdb to 2020_01_09_0000.mdb into the Auto folder
     * through the resolver. Only rows are added and no file content is written.
     */
    private String tenOldAutoBackups() {
        String folder = "Download/ReminderFLEXBackUp/Auto/";
        for (int i = 0; i < 10; i++) {
            android.content.ContentValues old = new android.content.ContentValues();
            old.put(MediaStore.MediaColumns.DISPLAY_NAME, "2020_01_0" + i + "_0000.mdb");
            old.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
            app.getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), old);
        }
        return folder;
    }

    @Test
    public void backupNowLeavesTheTenAutoBackupsAlone() {
        // A manual backup lands in the parent folder and must leave the ten rows in Auto
        // untouched.
        String folder = tenOldAutoBackups();
        backupScreen().getBinding().backupLabel.performClick();
        idle();
        assertEquals(1, media.files("Download/ReminderFLEXBackUp/").size());
        assertEquals(10, media.files(folder).size());
    }

    @Test
    public void driveBackupEndsAtTheNotSignedInAnswer() {
        // restoreLabel starts the sign-in activity for result. Answering RESULT_OK with an empty
        // intent carries no extras, and the test expects that to end in the failed_login toast
        // with auto backup still off.
        backupScreen().getBinding().restoreLabel.performClick();
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(app.getString(R.string.failed_login), ShadowToast.getTextOfLatestToast());
        assertTrue(!backupScreen().getBinding().autoBackupSwitch.isChecked());
    }

    @Test
    public void driveAutoBackupEndsAtTheNotSignedInAnswer() throws Exception {
        activity.findViewById(R.id.buttonGdrive).performClick();
        backupScreen().getBinding().autoBackupSwitch.setChecked(true);
        idle();
        assertEquals(app.getString(R.string.dailyg), backupScreen().getBinding().durationLabel.getText().toString());
        // The Drive choice is enqueued under the same unique name as local auto backup; its tags
        // identify BackupGdriveWork.
        WorkInfo drive = WorkManager.getInstance(app).getWorkInfosForUniqueWork("backupLocalAuto").get().get(0);
        assertTrue(drive.getTags().contains(BackupGdriveWork.class.getName()));
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(app.getString(R.string.failed_login), ShadowToast.getTextOfLatestToast());
        assertTrue(!backupScreen().getBinding().autoBackupSwitch.isChecked());
        // The failed sign-in cancels the work that was enqueued just before it.
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfoById(drive.getId()).get().getState());
    }
}
