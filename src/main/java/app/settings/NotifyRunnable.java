package app.settings;

import android.app.NotificationManager;

import h0.n_2;
import m7.d_2;

/**
 * Both kinds post the same notification. Kind 0 differs only in first touching
 * PubHoliSettingFragment.properties.
 */
public final class NotifyRunnable implements Runnable {

    public final n_2 notification;
    public final long notificationId;
    public final NotificationManager manager;
    public final int kind;

    public NotifyRunnable(NotificationManager manager, long notificationId, n_2 notification, int k) {
        kind = k;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 : {
                d_2<Object>[] dp = PubHoliSettingFragment.properties;
                // The cast keeps only the low 32 bits of the id, so ids differing only above them
                // collide and replace each other's notification.
                manager.notify((int) notificationId, notification.b());
                break;
            }

            default: {
                manager.notify((int) notificationId, notification.b());
            }
        }
    }
}
