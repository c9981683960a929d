/*
 * Checks the settings hub screen by screen. A goHowto extra picks the fragment SettingsActivity
 * first shows in settingsFrame, and clicking a hub row replaces it with that row's fragment. Other
 * tests flip the hub's switches and read the PREFERENCE file and the ObjectBox User with id 1,
 * check the intents that open system pages, the ringtone picker, web pages and the share chooser,
 * and walk through the battery screen's back dialog. The store is reloaded before each test, and
 * shown idles the main looper so pending fragment transactions commit before the frame is read.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import androidx.fragment.app.Fragment;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.User;

import app.settings.*;
import app.ui.binding.SettingsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub: each goHowto entry and each row opens its screen in settingsFrame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Before
    public void store() {
        // Reloads the store for each test, so the User read later starts from the same data.
        ObjectBox.reloadData(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a new SettingsActivity whose goHowto extra chooses the first screen; 0 gives the hub.
     */
    private static SettingsActivity open(int goHowto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("goHowto", goHowto);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(SettingsActivity activity) {
        // Fragment transactions commit asynchronously, so the looper is drained before
        // settingsFrame is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
    }

    @Test
    public void goHowtoOpensItsScreen() {
        // Pairs each goHowto value with the fragment it should show; 2 and 7 both lead to
        // AlertPermissionFragment.
        Object[][] table = {
                {0, SettingsMainFragment.class}, {2, AlertPermissionFragment.class}, {5, TtsLanguageFragment.class},
                {7, AlertPermissionFragment.class}, {8, SuperPreciseModeFragment.class}, {9, SettingOnetapSnoozeFragment.class},
                {11, OtherPresetsFragment.class}, {12, SettingBackupFragment.class}, {14, RepairFragment.class}, {15, NewsInfoFragment.class},
        };
        for (Object[] row : table) {
            // Each row opens a new activity, and the failure message names the goHowto value.
            assertEquals("goHowto " + row[0], row[1], shown(open((Integer) row[0])).getClass());
        }
    }

    @Test
    public void eachRowOpensItsScreen() {
        // Pairs each hub row's view id with the fragment its click should put in settingsFrame.
        Object[][] table = {
                {R.id.timePickerType, SettingTimepicktypeFragment.class}, {R.id.defaultAlertType, AlertTypeSettingFragment.class},
                {R.id.alertRepearText, RepairFragment.class}, {R.id.ttsVolText, SettingVolumeTtsFragment.class},
                {R.id.defaultRepeat, SettingRepeat2Fragment.class}, {R.id.defaultTitle, SettingTitlememoFragment.class},
                {R.id.superPreciseMode, SuperPreciseModeFragment.class}, {R.id.alarmRingVolume, SettingVolumeFragment.class},
                {R.id.updateInfo, NewsInfoFragment.class}, {R.id.hour24Wrap, SettingsFragment2.class},
                {R.id.dateFormatWrap, SettingDateformatFragment.class}, {R.id.ttslangText, TtsLanguageFragment.class},
                {R.id.ringDuration, AlarmDurationFragment.class}, {R.id.deleteAllDataText, SettingDeleteAllFragment.class},
                {R.id.optimizeWrap, AlertPermissionFragment.class}, {R.id.defaultTitle2, SettingsPretitleFragment.class},
                {R.id.howToUseText, SettingHowto2Fragment.class}, {R.id.defaultSnooze, SettingSnoozeFragment.class},
                {R.id.defaultAdv, SettingAdvFragment.class}, {R.id.defaultTime, SetTimeFragment.class},
                {R.id.otherPresets, OtherPresetsFragment.class}, {R.id.oneTapSnooze, SettingOnetapSnoozeFragment.class},
                {R.id.dayOfWeekText, SettingWeekFragment.class}, {R.id.categoryNames, EditSettingsFragment.class},
                {R.id.backup3, SettingBackupFragment.class},
        };
        for (Object[] row : table) {
            // A fresh hub per row, because a click replaces the hub fragment and the next row's
            // view would be gone.
            SettingsActivity activity = open(0);
            activity.findViewById((Integer) row[0]).performClick();
            // The failure message is the row's resource entry name, not its numeric id.
            assertEquals(activity.getResources().getResourceEntryName((Integer) row[0]), row[1], shown(activity).getClass());
        }
    }

    @Test
    public void hubSwitchesWriteTheirPrefs() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Installed before the hub opens, so work these switches enqueue goes to the test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        SharedPreferences prefs = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        SettingsBinding b = ((SettingsMainFragment) shown(open(0))).binding;
        // The switches are flipped in the same order as the keys checked below: lockSwitch writes
        // defAlVibe, reminderSwitch ringOnSilent, then rowSwitch1, rowSwitch2, ringtoneSwitch and
        // soundSwitch write the other four.
        b.lockSwitch.setChecked(true);
        b.reminderSwitch.setChecked(true);
        // rowSwitch1 is shown once ringing in silent mode is on.
        assertEquals(View.VISIBLE, b.rowSwitch1.getVisibility());
        // Muting the alarm under do-not-disturb asks first; the positive button stores it.
        b.rowSwitch1.setChecked(true);
        // android.R.id.button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        b.rowSwitch2.setChecked(true);
        b.ringtoneSwitch.setChecked(true);
        b.soundSwitch.setChecked(true);
        String[] keys = {"defAlVibe", "ringOnSilent", "muteAlarmDND", "muteNotifyDND", "ttsSpeaksOnSilent", "muteTTSDND"};
        StringBuilder written = new StringBuilder();
        // Collects all six values into one string, so a failure shows every key at once.
        for (String key : keys) written.append(key).append('=').append(prefs.getInt(key, 0)).append(' ');
        assertEquals("defAlVibe=1 ringOnSilent=1 muteAlarmDND=1 muteNotifyDND=1 ttsSpeaksOnSilent=1 muteTTSDND=1 ", written.toString());
        // The vibe value on User 1 is written in the background, so this polls up to 100 times at
        // 20 ms (about 2 seconds).
        for (int i = 0; i < 100 && ObjectBox.store.boxFor(User.class).get(1L).getVibe() != 1; i++) Thread.sleep(20);
        assertEquals(1, ObjectBox.store.boxFor(User.class).get(1L).getVibe());
        // Ringing in silent mode switched off also clears its do-not-disturb option.
        b.reminderSwitch.setChecked(false);
        // Defaults of 1 mean the 0s prove both keys were written, and the dependent switch is
        // unchecked too.
        assertEquals("0/0/false", prefs.getInt("ringOnSilent", 1) + "/" + prefs.getInt("muteAlarmDND", 1) + "/" + b.rowSwitch1.isChecked());
        // Dark mode is PRO or trial: a free user's first use starts its trial.
        try {
            b.darkModeSwitch.setChecked(true);
            // For a free user the first use sets darkMode and trialDarkMode to 1 and switches the
            // app to night mode.
            assertEquals("1/1", prefs.getInt("darkMode", 0) + "/" + prefs.getInt("trialDarkMode", 0));
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The default night mode is process-wide in AppCompatDelegate, so it is put back even
            // if an assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void channelButtonsOpenTheirChannelsSystemPageOverTheSettings() {
        SettingsActivity activity = open(0);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Buttons and channel ids are matched by index.
        int[] buttons = {R.id.vibeNotiBtn2, R.id.cSoonSettings, R.id.ttsSettings};
        String[] channels = {"primary_notification_channel2", "soon_notify_channel", "text_to_speech_channel8"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, page.getAction());
            assertEquals(channels[i], page.getStringExtra(Settings.EXTRA_CHANNEL_ID));
            assertEquals(activity.getPackageName(), page.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // Each channel must exist and the settings screen must stay open under the system
            // page.
            assertTrue(channels[i], manager.getNotificationChannel(channels[i]) != null && !activity.isFinishing());
        }
    }

    @Test
    public void alarmToneRowKeepsThePickedToneAsTheDefault() {
        SettingsActivity activity = open(0);
        ((SettingsMainFragment) shown(activity)).binding.startTimeText.performClick();
        // The alarm tone row starts the system ringtone picker for a result.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
        Uri tone = Settings.System.DEFAULT_ALARM_ALERT_URI;
        // Feeds the picker's result back as if the user chose the default alarm sound.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        SharedPreferences prefs = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        assertEquals(tone.toString(), prefs.getString("userRingtone", ""));
        // The picked tone is kept as its URI string under userRingtone, and a melName entry is
        // written with it.
        assertTrue(prefs.contains("melName"));
    }

    @Test
    public void batteryScreenButtonsOpenTheSystemPageAndItsArrowGoesBack() {
        SettingsActivity activity = open(0);
        // optimizeWrap opens the battery screen; shown drains the looper so it is in place before
        // its buttons are clicked.
        activity.findViewById(R.id.optimizeWrap).performClick();
        shown(activity);
        // Both buttons start the battery optimisation settings page for a result.
        for (int button : new int[]{R.id.openSettingButton, R.id.openSettingButton3}) {
            activity.findViewById(button).performClick();
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        }
        // The question-mark control opens a help page by its data URI.
        activity.findViewById(R.id.hatena).performClick();
        assertEquals("https://app-vendor.example/disable-optimizing-for-brand", shadowOf(activity).getNextStartedActivity().getDataString());
        // Still optimised: the arrow asks first; the dialog can open the system page, or leave to the hub.
        activity.findViewById(R.id.backText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button opens the system page again and leaves the battery screen in place.
        shown(activity);
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The positive button of the same dialog returns to the hub.
        activity.findViewById(R.id.backText).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SettingsMainFragment.class, shown(activity).getClass());
    }

    @Test
    public void outsidePageRowsOpenTheirPages() {
        // The language row opens the system per-app language page on API 33 and up.
        String[][] table = {{"langBtn", Settings.ACTION_APP_LOCALE_SETTINGS}, {"qaButton", "https://vendor.example/reminder-flex-qa"},
                {"writeReviewText", "market://details?id=com.daltedex.reminderflex"}};
        // langBtn is checked by its intent action; the other rows by their data URI.
        for (String[] row : table) {
            SettingsActivity activity = open(0);
            // Looks the view id up by name from the table.
            activity.findViewById(activity.getResources().getIdentifier(row[0], "id", activity.getPackageName())).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(row[0], row[1], row[0].equals("langBtn") ? next.getAction() : next.getDataString());
        }
        // the share-app row offers the store link through a chooser
        SettingsActivity activity = open(0);
        ((SettingsMainFragment) shown(activity)).binding.entryText1.performClick();
        // The chooser carries the real send intent in EXTRA_INTENT, and its text is the app's
        // store link.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.daltedex.reminderflex", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
