/*
 * When run, shows a long "Disconnected" toast through the application context. Both mode branches
 * do the same thing, so the mode does not change the output.
 */
package app.callbacks;

import android.widget.Toast;

import com.daltedex.reminderflex.activity.BillingActivity;

public final class DisconnectedToast implements Runnable {
    public final int mode;
    public final BillingActivity activity;

    public DisconnectedToast(BillingActivity billingActivity, int i) {
        this.mode = i;
        this.activity = billingActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Duration 1 is Toast.LENGTH_LONG, and the application context is used rather than
                // the activity itself.
                Toast.makeText(this.activity.getApplicationContext(), "Disconnected", 1).show();
                return;
            default:
                Toast.makeText(this.activity.getApplicationContext(), "Disconnected", 1).show();
                return;
        }
    }
}
