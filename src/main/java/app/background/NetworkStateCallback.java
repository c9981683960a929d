/*
 * Forwards network availability changes to a ListenerHost on the main thread. Both callbacks post
 * work to a Handler built on the main looper instead of acting on the calling thread. Availability
 * posts an ActionTask with code 0; loss posts ActionRunnable code 0, which walks the host's
 * listeners.
 */
package app.background;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Bound to the main looper at construction, so posted work runs on the UI thread whatever
     * thread delivers the callback.
     */
    public final Handler handler;
    public final ListenerHost manager;

    public NetworkStateCallback(ListenerHost manager) {
        this.manager = manager;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        ActionTask actionTask = new ActionTask(this.manager, 0);
        Handler handler = this.handler;
        handler.post(actionTask);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        // Code 0 makes ActionRunnable iterate manager's listeners.
        ActionRunnable runnable = new ActionRunnable(this.manager, 0);
        Handler handler = this.handler;
        handler.post(runnable);
    }
}
