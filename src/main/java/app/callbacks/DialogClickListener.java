/*
 * Handles button presses in dialogs shown by the billing screen. Action 0 opens the settings
 * screen with the extra "goHowto" set to 6. Every other action resets the stored
 * "pendingSoSendToRecoverPRO" counter to 0. The pressed button index is not consulted.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.daltedex.reminderflex.activity.BillingActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final BillingActivity activity;

    public DialogClickListener(BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        BillingActivity activity = this.activity;

        switch (action) {
            case 0:
                int count = BillingActivity.INITIAL_COUNT;
                activity.startActivity(new Intent(activity, SettingsActivity.class).putExtra("goHowto", 6));
                break;

            default:
                SharedPreferences prefs = activity.g9Pref;
                if (prefs != null) {
                    SharedPreferences.Editor e = prefs.edit();
                    e.putInt("pendingSoSendToRecoverPRO", 0);
                    // apply writes the change to memory at once and saves it to disk in the
                    // background, so the click handler does not block.
                    e.apply();
                    break;
                } else {
                    // If g9Pref was never set, this throws UninitializedPropertyAccessException
                    // naming the field, so nothing is written. The throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("g9Pref");
                    throw null;
                }
        }
    }
}
