/*
 * Handles clicks on the billing option cards, using the same action-code scheme as the button
 * listener. Codes 0 to 3 open the info dialogs numbered 1, 3, 5 and 8. Code 4 marks a subscription
 * and connects the billing client with a monthly-subscription listener. Any other code starts the
 * activity's general billing connection.
 */
package app.callbacks;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class BillingOptionClickListener implements View.OnClickListener {

    public final int action;
    public final BillingActivity activity;

    public BillingOptionClickListener(BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public BillingOptionClickListener(ReminderHelper reminderHelper, BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int act = this.action;
        BillingActivity activity = this.activity;
        switch (act) {
            case 0:
                int count1 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 1);
                return;

            case 1:
                int count2 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 3);
                return;

            case 2:
                int count3 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 5);
                return;

            case 3:
                int count4 = BillingActivity.INITIAL_COUNT;
                ReminderHelper.showInfoDialog(activity, 8);
                return;

            case 4:
                // The flag is set before the connection attempt and stays 1 even when there is no
                // client to connect.
                activity.oneOrSub = 1;
                BillingClient client2 = activity.billingClient;
                if (client2 != null) {
                    // The connection is started only when the activity still holds a client. A
                    // null client makes this click change nothing except the flag.
                    client2.startConnection(new BillingActivity.MonthlySubListener(activity));
                }
                return;

            default:
                int count6 = BillingActivity.INITIAL_COUNT;
                activity.startBillingConnection();
                return;
        }

    }
}
