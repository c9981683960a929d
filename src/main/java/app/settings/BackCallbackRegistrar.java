/*
 * Static helpers that register an OnBackInvokedCallback on the given dispatcher.
 * OnBackInvokedDispatcher.PRIORITY_DEFAULT equals 0, so all three methods register at the same
 * default priority. Callers need API 33 or later, where this dispatcher type exists.
 */
package app.settings;

import android.window.OnBackInvokedDispatcher;

public final class BackCallbackRegistrar {

    public static void registerBackCallbackSecondary(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(0, callback);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static void registerBackCallbackAlt(OnBackInvokedDispatcher dispatcher, android.window.OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
