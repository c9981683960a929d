/*
 * Posts a notification built from the stored builder under the stored id. Both modes do exactly
 * the same thing.
 */
package app.settings;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

public final class NotifyRunnable2 implements Runnable {
    public final int mode;
    public final NotificationManager notificationManager;
    public final Long notificationId;
    public final NotificationCompat.Builder notificationFactory;

    public NotifyRunnable2(NotificationManager notificationManager, Long notificationId, NotificationCompat.Builder notificationFactory, int mode) {
        this.mode = mode;
        this.notificationManager = notificationManager;
        this.notificationId = notificationId;
        this.notificationFactory = notificationFactory;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // The narrowing cast keeps only the low 32 bits, so an id of 4294967297 is posted
                // as 1 and may replace that notification. A null notificationId throws here.
                int id = (int) notificationId.longValue();
                // Building at run time picks up any changes made to the builder after this
                // runnable was created.
                Notification notification = notificationFactory.build();
                notificationManager.notify(id, notification);
                return;
            }
            default: {
                int id = (int) notificationId.longValue();
                Notification notification = notificationFactory.build();
                notificationManager.notify(id, notification);
            }
        }
    }
}
