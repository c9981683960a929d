/*
 * Registers back-navigation callbacks on an OnBackInvokedDispatcher, which exists from API 33.
 * Three helpers use priority 0 (PRIORITY_DEFAULT). registerOverlayBackCallback uses 1000000
 * (PRIORITY_OVERLAY), so its callback gets a back event before callbacks registered at the default
 * priority.
 */
package app.settings;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackCompat {

    public static OnBackInvokedCallback asBackCallback(Object obj) {
        // A plain cast: an object that is not a callback throws ClassCastException, and null
        // passes through.
        return (OnBackInvokedCallback) obj;
    }

    public static void registerCompatBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback compatBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, compatBackCallback);
    }

    public static void registerDefaultBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback compatBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, compatBackCallback);
    }

    public static void registerLegacyBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback compatBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(0, compatBackCallback);
    }

    public static void registerOverlayBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback materialBackCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, materialBackCallback);
    }
}
