/*
 * Routes clicks from buttons on the billing screen to a BillingActivity, using an integer action
 * code fixed when the listener is built. Code 0 closes the billing connection and finishes the
 * activity. Codes 1 to 4 each open a different info dialog. Code 5 starts a yearly-subscription
 * connection. Any other code falls back to the activity's general billing connection. The listener
 * keeps no state beyond the activity and the code.
 */
package app.callbacks;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class BillingButtonClickListener implements View.OnClickListener {

    public final int action;
    public final BillingActivity activity;

    public BillingButtonClickListener(BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public BillingButtonClickListener(ReminderHelper reminderHelper, BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int act = this.action;
        BillingActivity activity = this.activity;
        switch (act) {
            case 0:
                // The screen only closes when purchaseInProgress is 0. Any other value makes this
                // click do nothing, so the activity stays open during a purchase.
                if (activity.purchaseInProgress == 0) {
                    BillingClient client = activity.billingClient;
                    if (client != null) {
                        client.endConnection();
                        // The field is cleared after endConnection, so the activity no longer
                        // holds the client that was just shut down.
                        activity.billingClient = null;
                    }

                    activity.finish();
                    return;
                }

                return;

            case 1:
                int count2 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 2);
                return;

            case 2:
                int count3 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 4);
                return;

            case 3:
                int count4 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 6);
                return;

            case 4:
                int count5 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 7);
                return;

            case 5:
                // The flag is set even when the client is null. In that case no connection starts,
                // but oneOrSub is still 1 afterwards.
                activity.oneOrSub = 1;
                BillingClient client2 = activity.billingClient;
                if (client2 != null) {
                    // The yearly listener runs when the connection setup finishes, by which time
                    // oneOrSub is already 1.
                    client2.startConnection(new BillingActivity.YearlySubListener(activity));
                }
                return;

            default:
                int count = BillingActivity.INITIAL_COUNT;
                activity.startBillingConnection();
                return;
        }

    }
}
