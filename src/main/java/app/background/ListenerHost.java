/*
 * Holds a context, a delegate callback and the listener list that ActionTask kind 0 walks, calling
 * onEvent on each entry in order.
 */
package app.background;

import android.content.Context;

import java.util.ArrayList;

public final class ListenerHost {

    public final Context context;

    public final ArrayList listeners;

    public NetworkStateCallback delegate;

    public ListenerHost(Context context) {
        this.context = context;
        this.listeners = new ArrayList();
    }

    public interface Listener {

        void onEvent();

    }

}
