/*
 * Passes RemoteMessages to a MyFirebaseMessagingService built by Robolectric, then checks the
 * bxepx53sder boolean in the G9fe5b6tizrx preferences. From the sender the service expects, one
 * body sets the boolean and another clears it, and clearing also enqueues the unique work
 * rebootWork. The same setting body from another sender changes nothing. onNewToken stores every
 * token, but posts it to newfiretoken_update.php on the local BackendServer only while the boolean
 * is true.
 */
package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.daltedex.reminderflex.receiver.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** H7: PRO granted and revoked by the app's push messages; push tokens reported while PRO. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // Set up before the service, so the work the service enqueues goes to the test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private static RemoteMessage message(String from, String title, String message) {
        // The "from" entry of the bundle is what the service reads as the sender.
        Bundle data = new Bundle();
        data.putString("from", from);
        data.putString("title", title);
        data.putString("message", message);
        return new RemoteMessage(data);
    }

    private SharedPreferences g9() {
        return ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
    }

    @Test
    public void secretMessagesGrantThenRevokePro() throws Exception {
        service.onMessageReceived(message("YOUR_FCM_SENDER_ID", "E_57", "jesx54divc8dau97ert"));
        assertTrue(g9().getBoolean("bxepx53sder", false));

        service.onMessageReceived(message("YOUR_FCM_SENDER_ID", "E_57", "d5364yedrh8dexoo"));
        assertFalse(g9().getBoolean("bxepx53sder", true));
        // Clearing the boolean also leaves unique work named rebootWork enqueued.
        assertFalse(WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("rebootWork").get().isEmpty());
    }

    @Test
    public void messageFromAnotherSenderChangesNothing() {
        // Same title and setting body as above, but from another sender.
        service.onMessageReceived(message("someone else", "E_57", "jesx54divc8dau97ert"));
        assertFalse(g9().getBoolean("bxepx53sder", false));
    }

    @Test
    public void newTokenIsStoredAndSentOnlyForPro() throws Exception {
        try (BackendServer server = new BackendServer()) {
            service.onNewToken("token-1");
            assertEquals("token-1", g9().getString("fireBToken", null));
            // apply updates the in-memory preferences at once, so the next onNewToken already sees
            // true.
            g9().edit().putBoolean("bxepx53sder", true).apply();
            service.onNewToken("token-2");
            // The post is polled for. Exactly one request shows that token-1, stored while unpaid,
            // was never sent.
            PaywallTest.until(() -> server.requests.size() == 1);
            assertEquals("token-2", server.requests.get(0).get("fireBTokenAsID"));
            assertTrue(server.requests.get(0).get("path").endsWith("/newfiretoken_update.php"));
        }
    }
}
