package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ObjectBox;

import app.settings.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings hub: each goHowto entry and each row opens its screen in settingsFrame. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    @Before
    public void store() {
        ObjectBox.reloadData(RuntimeEnvironment.getApplication());
    }

    private static SettingsActivity open(int goHowto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("goHowto", goHowto);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
    }

    @Test
    public void goHowtoOpensItsScreen() {
        Object[][] table = {
                {0, SettingsMainFragment.class}, {2, AlertPermissionFragment.class}, {5, TtsLanguageFragment.class},
                {7, AlertPermissionFragment.class}, {8, SuperPreciseModeFragment.class}, {9, SettingOnetapSnoozeFragment.class},
                {11, OtherPresetsFragment.class}, {14, RepairFragment.class}, {15, NewsInfoFragment.class},
        };
        for (Object[] row : table) {
            assertEquals("goHowto " + row[0], row[1], shown(open((Integer) row[0])).getClass());
        }
    }

    @Test
    public void eachRowOpensItsScreen() {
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
        };
        for (Object[] row : table) {
            SettingsActivity activity = open(0);
            activity.findViewById((Integer) row[0]).performClick();
            assertEquals(activity.getResources().getResourceEntryName((Integer) row[0]), row[1], shown(activity).getClass());
        }
    }

    @Test
    public void languageRowOpensTheSystemPerAppLanguagePageOnApi33Up() {
        SettingsActivity activity = open(0);
        activity.findViewById(R.id.langBtn).performClick();
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
