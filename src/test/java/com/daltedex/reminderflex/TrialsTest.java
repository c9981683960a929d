/*
 * Runs trials through their screens and lets the test WorkManager end them. Closing the house ad
 * on the watch-ads screen starts a trial in the d724dufr3Z preferences, and running
 * "watchAdsProWork" ends it. The earphone speech switch on the hub starts a 10-day trial tracked
 * by trialTTSEarphone and enqueues "tp8", whose run ends it. Once the trial has ended the switch
 * stays off unless the bxepx53sder flag is set.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltedex.reminderflex.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * H5, H6, H8: the watch-ads trial and the 10-day feature trials start and end through their
 * workers; a feature whose trial has ended stays locked unless PRO.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The test WorkManager runs enqueued work on demand, which runUniqueWork relies on.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
    }

    /**
     * Takes the first WorkInfo for the unique name, so it throws if nothing was enqueued. Marking
     * the delay as met runs the worker at once, and the idle lets its main-thread effects land.
     */
    private void runUniqueWork(String name) throws Exception {
        WorkInfo info = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork(name).get().get(0);
        WorkManagerTestInitHelper.getTestDriver(ctx).setInitialDelayMet(info.getId());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchAdsTrialStartsFromTheHouseAdAndEndsByItsWorker() throws Exception {
        // goHowto 3 opens the watch-ads screen.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(ctx, SettingsActivity.class).putExtra("goHowto", 3)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No rewarded ad loads here, so the loading ticks end in the house ad.
        settings.findViewById(R.id.startWatchbutton).performClick();
        // The house ad appears only after the loading ticks, so the test polls for the dialog.
        PaywallTest.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog houseAd = ShadowDialog.getLatestDialog();
        houseAd.findViewById(R.id.jimaeCloseBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences trial = ctx.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE);
        // Closing the house ad starts the trial with a tryDuration of 1440.
        assertTrue(trial.getBoolean("trybx53sder", false));
        assertEquals(1440L, trial.getLong("tryDuration", 0));
        runUniqueWork("watchAdsProWork");
        // Defaults opposite to the expected values show the worker wrote both keys.
        assertFalse(trial.getBoolean("trybx53sder", true));
        assertEquals(0L, trial.getLong("tryDuration", -1));
    }

    private SettingsMainFragment openSettingsHub() {
        // With no goHowto extra the settings screen shows the hub.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsMainFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame);
    }

    @Test
    public void earphoneSpeechTrialEndsByItsWorker() throws Exception {
        SharedPreferences pref = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // The first use of the earphone speech switch starts its trial and enqueues "tp8".
        openSettingsHub().binding.vibrateSwitch.setChecked(true);
        PaywallTest.until(() -> !WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("tp8").get().isEmpty());
        assertEquals(1, pref.getInt("trialTTSEarphone", 0));
        assertEquals(1, pref.getInt("ttsEarphone", 0));

        runUniqueWork("tp8");
        // After "tp8" runs, trialTTSEarphone is 2 (ended) and ttsEarphone is off.
        assertEquals(2, pref.getInt("trialTTSEarphone", 0));
        assertEquals(0, pref.getInt("ttsEarphone", -1));
    }

    @Test
    public void endedTrialKeepsTheFeatureLockedUnlessPro() {
        SharedPreferences pref = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        // A value of 2 means the trial was already used.
        pref.edit().putInt("trialTTSEarphone", 2).apply();
        SettingsMainFragment free = openSettingsHub();
        free.binding.vibrateSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch springs back off and nothing is stored.
        assertFalse(free.binding.vibrateSwitch.isChecked());
        assertEquals(0, pref.getInt("ttsEarphone", 0));

        ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).edit().putBoolean("bxepx53sder", true).apply();
        SettingsMainFragment pro = openSettingsHub();
        pro.binding.vibrateSwitch.setChecked(true);
        // With the flag set, the same switch stays on and writes ttsEarphone.
        assertEquals(1, pref.getInt("ttsEarphone", 0));
    }
}
