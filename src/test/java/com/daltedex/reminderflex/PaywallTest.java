/*
 * Drives the purchase screen under Robolectric, either opened directly or reached from the
 * launcher through the main screen and the settings hub, while a local BackendServer records each
 * request the app sends. Purchases are fed in through TestBilling.setPaid, and results are read
 * back from the bxepx53sder flag in the G9fe5b6tizrx preferences, the server's request list, the
 * next started intent and the WorkManager test driver. Some steps finish off the main thread, so
 * checks poll with until, which also drains the main looper between tries. setUp gives each test a
 * fresh test WorkManager and server, and tearDown clears the paid purchase and closes the server.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestBilling;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.LoadingActivity;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** H1-H3: the paywall from the app's start, a purchase (unpaid, paid, refused) and the offer timers. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    /**
     * The Robolectric application, shared by the activities built here and the preference reads,
     * so both see the same files.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Installed before any screen opens, so work enqueued by the paywall goes to the test
        // WorkManager and can be run on demand through its test driver.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        server = new BackendServer();
    }

    @After
    public void tearDown() {
        // Clears the purchase set in a test, so the next test starts with nothing paid.
        TestBilling.setPaid(null);
        server.close();
    }

    /**
     * Polls the condition up to 250 times, 20 ms apart (about 5 seconds). Each try idles the main
     * looper so posted callbacks run. The final call makes a timeout fail with "condition
     * reached".
     */
    static void until(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 250 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition reached", done.call());
    }

    private SharedPreferences g9() {
        return ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
    }

    /**
     * The fixed purchaseTime 1700000000000 is what the paid test expects under "date", and the
     * token varies per test so each server request can be matched to its purchase.
     */
    private static Purchase purchase(String token) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"onetimepay_1980en\",\"purchaseTime\":1700000000000,"
                + "\"purchaseState\":0,\"purchaseToken\":\"" + token + "\",\"acknowledged\":false}", "sig");
    }

    private BillingActivity openPaywall() {
        // setup() takes the activity through create, start and resume, and the idle lets its
        // posted work run.
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Launcher, main screen, settings hub, its PRO row: the paywall. */
    private BillingActivity openPaywallFromStart() {
        // Builds the intent a home-screen tap sends, so the chain starts the way a user's would.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(ctx, LoadingActivity.class);
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        // MainActivity is built from whatever LoadingActivity started, so a change to the launch
        // target shows up here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(loading).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.binding.editButton.performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SettingsMainFragment) settings.getSupportFragmentManager().findFragmentById(R.id.settingsFrame)).binding.noteText1.performClick();
        Intent toPaywall = shadowOf(settings).getNextStartedActivity();
        // Checks the PRO row's target before building it, so a wrong target fails here and not as
        // a confusing later error.
        assertEquals(BillingActivity.class.getName(), toPaywall.getComponent().getClassName());
        BillingActivity paywall = Robolectric.buildActivity(BillingActivity.class, toPaywall).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return paywall;
    }

    @Test
    public void paywallShowsTheOfferAndAPurchaseEndsUnpaid() throws Exception {
        BillingActivity activity = openPaywallFromStart();
        assertEquals(View.VISIBLE, activity.binding.firstPurchaseAction.getVisibility());
        // While the offer runs, the subtitle card includes the daysleft text.
        assertTrue(activity.binding.subtitleCard.getText().toString().contains(activity.getString(R.string.daysleft)));

        // No paid purchase is set, so the flow ends without the flag, purchaseInProgress is back
        // to 0 and nothing reaches the server.
        activity.binding.thirdPurchaseAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(g9().getBoolean("bxepx53sder", false));
        assertEquals(0, activity.purchaseInProgress);
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void paidPurchaseIsRecordedAcknowledgedAndMakesPro() throws Exception {
        BillingActivity activity = openPaywall();
        // Set after the screen opens, so the purchase is picked up at the click and not during
        // startup.
        TestBilling.setPaid(purchase("tok-1"));
        activity.binding.thirdPurchaseAction.performClick();
        until(() -> g9().getBoolean("bxepx53sder", false));

        // The stored date is the purchaseTime from the purchase's JSON.
        assertEquals(1700000000000L, g9().getLong("date", 0));
        // The first request sends the purchase token to purchasedata.php.
        assertEquals("tok-1", server.requests.get(0).get("purchaseToken"));
        assertTrue(server.requests.get(0).get("path").endsWith("/purchasedata.php"));
        // On success the screen starts MainActivity and finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reusedPurchaseTokenIsRefused() throws Exception {
        // Set once for both screens, so both attempts carry the same token, tok-2.
        TestBilling.setPaid(purchase("tok-2"));
        BillingActivity first = openPaywall();
        first.binding.thirdPurchaseAction.performClick();
        until(() -> g9().getBoolean("bxepx53sder", false));
        // Only the local flag is reset; the second attempt sends the same token again, and the
        // test expects the server to refuse it.
        g9().edit().putBoolean("bxepx53sder", false).apply();

        BillingActivity second = openPaywall();
        second.binding.thirdPurchaseAction.performClick();
        // Waits for both the second request and the refusal dialog, since the dialog follows the
        // server's reply.
        until(() -> server.requests.size() == 2 && ShadowDialog.getLatestDialog() != null);
        assertEquals(second.getString(R.string.found_illigal1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // A refused token leaves the flag false and keeps the paywall open.
        assertFalse(g9().getBoolean("bxepx53sder", false));
        assertFalse(second.isFinishing());
    }

    @Test
    public void failedAcknowledgementIsReportedAndRetriedByTheWorker() throws Exception {
        BillingActivity activity = openPaywall();
        TestBilling.setPaid(purchase("tok-3"));
        activity.binding.thirdPurchaseAction.performClick();
        // Waits for the purchasedata request before swapping the purchase, so the swap lands
        // between recording and acknowledging.
        until(() -> server.requests.size() == 1);
        // Play no longer owns that token when the acknowledgement goes out.
        TestBilling.setPaid(purchase("tok-4"));
        // The failed acknowledgement is reported to acknowledgefail.php as the second request, and
        // PRO is not granted.
        until(() -> server.requests.size() == 2);
        assertTrue(server.requests.get(1).get("path").endsWith("/acknowledgefail.php"));
        assertFalse(g9().getBoolean("bxepx53sder", false));

        WorkManager wm = WorkManager.getInstance(ctx);
        // The retry is enqueued as unique work "ackWork"; polling covers the enqueue coming after
        // the report.
        until(() -> !wm.getWorkInfosForUniqueWork("ackWork").get().isEmpty());
        WorkInfo ack = wm.getWorkInfosForUniqueWork("ackWork").get().get(0);
        // Marks the initial delay as met, so the test WorkManager runs the retry now.
        WorkManagerTestInitHelper.getTestDriver(ctx).setInitialDelayMet(ack.getId());
        // The retry worker sets alreadyAcknowledged to 1 and grants the flag.
        until(() -> ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getInt("alreadyAcknowledged", 0) == 1);
        assertTrue(g9().getBoolean("bxepx53sder", false));
    }

    @Test
    public void offerTimersFlagTheLastDays() throws Exception {
        // Opening the paywall enqueues the unique works "lto3" and "lto1" that mark the offer's
        // last days.
        openPaywall();
        SharedPreferences pref = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        WorkManager wm = WorkManager.getInstance(ctx);
        List<WorkInfo> lto3 = wm.getWorkInfosForUniqueWork("lto3").get();
        WorkManagerTestInitHelper.getTestDriver(ctx).setInitialDelayMet(lto3.get(0).getId());
        // Running lto3 sets ltoEndsIn3days to 1.
        until(() -> pref.getInt("ltoEndsIn3days", 0) == 1);
        WorkManagerTestInitHelper.getTestDriver(ctx).setInitialDelayMet(wm.getWorkInfosForUniqueWork("lto1").get().get(0).getId());
        until(() -> pref.getInt("ltoEndsIn6h", 0) == 1);
        // Running lto1 sets ltoEndsIn6h and writes ltoEndsIn3days back to 0; the default of -1
        // shows the key was written, not absent.
        assertEquals(0, pref.getInt("ltoEndsIn3days", -1));
    }

    @Test
    public void endedOfferShowsTheRegularPriceOnly() throws Exception {
        // A d14afterOpenBuyProPage date in the past marks the offer as over before the screen
        // opens.
        ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("d14afterOpenBuyProPage", "2020-01-01").apply();
        BillingActivity activity = openPaywall();
        // With the offer over, priceTier is 1, the countdown subtitle and card six are hidden, and
        // card three reads popular.
        assertEquals(1, activity.priceTier);
        assertEquals(View.GONE, activity.binding.subtitleCard.getVisibility());
        assertEquals(View.GONE, activity.binding.textCardSix.getVisibility());
        assertEquals(activity.getString(R.string.popular), activity.binding.textCardThree.getText().toString());
    }
}
