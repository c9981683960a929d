/*
 * Covers PRO recovery reached from the paywall's startup dialog, which leads to the settings
 * screen with goHowto 6 and its recover button. One test has no purchase and expects the
 * not_purchase dialog. The other serves an acknowledged purchase, lets a local BackendServer take
 * the recovery request and checks that the bxepx53sder flag stays false. tearDown clears
 * TestBilling's purchase so tests do not share it.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** H4: recovering PRO from the paywall's recovery dialog; the recovery server refuses. */
@RunWith(RobolectricTestRunner.class)
public class RecoverProTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installs the test WorkManager before the paywall opens in each test.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
    }

    @After
    public void tearDown() {
        TestBilling.setPaid(null);
    }

    private SharedPreferences g9() {
        return ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
    }

    private SettingsActivity openRecoveryFromPaywall() {
        // A pending count of 1 makes the paywall show its recovery dialog on start; the positive
        // button then starts SettingsActivity with goHowto 6.
        g9().edit().putInt("pendingSoSendToRecoverPRO", 1).apply();
        BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(paywall).getNextStartedActivity();
        // goHowto 6 is the entry that selects the recovery screen inside SettingsActivity.
        assertEquals(6, next.getIntExtra("goHowto", 0));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Returns null when the latest dialog has no alertTitle view, so a polling caller keeps
     * waiting instead of throwing.
     */
    private static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void withoutAPurchaseTheUserIsToldSo() throws Exception {
        SettingsActivity settings = openRecoveryFromPaywall();
        settings.findViewById(R.id.recoverProButton).performClick();
        // Uses PaywallTest.until; equals against a null title is false, so polling continues until
        // the not_purchase dialog shows.
        PaywallTest.until(() -> settings.getString(R.string.not_purchase).equals(dialogTitle()));
        assertFalse(g9().getBoolean("bxepx53sder", false));
    }

    @Test
    public void recoveryServerRefuses() throws Exception {
        // Try-with-resources closes the server even when an assertion fails.
        try (BackendServer server = new BackendServer()) {
            // An already acknowledged purchase with token tok-r, which the recovery request must
            // carry.
            TestBilling.setPaid(new Purchase("{\"productId\":\"onetimepay_1980en\",\"purchaseTime\":1700000000000,"
                    + "\"purchaseToken\":\"tok-r\",\"acknowledged\":true}", "sig"));
            g9().edit().putString("fireBTokenAsID", "id-1").putString("fireBToken", "fcm-1").apply();
            SettingsActivity settings = openRecoveryFromPaywall();
            settings.findViewById(R.id.recoverProButton).performClick();
            // The request goes out off the main thread, so the test polls for it.
            PaywallTest.until(() -> server.requests.size() == 1);
            // Runs the main-thread handling of the server's reply before the flag is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tok-r", server.requests.get(0).get("purchaseToken"));
            // The server refused, so PRO is not granted.
            assertFalse(g9().getBoolean("bxepx53sder", false));
        }
    }
}
