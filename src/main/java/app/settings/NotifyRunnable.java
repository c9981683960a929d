/*
 * Posts a prebuilt notification when run, so it can be handed to anything that takes a Runnable.
 * build() is called at run time, so changes made to the builder after construction still appear.
 * The id is cast to int, which keeps only its low 32 bits.
 */
package app.settings;

import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

/**
 * Both kinds post the same notification; kind 0 is PubHoliSettingFragment's.
 */
public final class NotifyRunnable implements Runnable {

    public final NotificationCompat.Builder notification;
    public final long notificationId;
    public final NotificationManager manager;
    public final int kind;

    public NotifyRunnable(NotificationManager manager, long notificationId, NotificationCompat.Builder notification, int k) {
        kind = k;
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 : {
                manager.notify((int) notificationId, notification.build());
                break;
            }

            default: {
                manager.notify((int) notificationId, notification.build());
            }
        }
    }
}
