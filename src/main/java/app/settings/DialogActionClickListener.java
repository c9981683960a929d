/*
 * Closes a dialog shown by SetReminderFragment, then runs one of two follow-ups chosen by the
 * action code: 0 returns to the main fragment, and any other code opens this app's details page in
 * system settings through the fragment's activityResultIntentC launcher, so the fragment receives
 * a result when the user comes back.
 */
package app.settings;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final SetReminderFragment owner;

    public DialogActionClickListener(Dialog dialog, SetReminderFragment owner, int action) {
        this.action = action;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SetReminderFragment owner = this.owner;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                dialog.dismiss();
                owner.openMainFragment();
                break;
            }
            default: {
                dialog.dismiss();
                // The package URI names the app with a fixed string rather than reading it from a
                // context.
                owner.activityResultIntentC.launch(new Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package",
                                "com.daltedex.reminderflex", null)));
                break;
            }
        }
    }
}
