/*
 * Runs one of three actions from a custom dialog's option views, each after dismissing the dialog.
 * Option 0 shows the how-to video dialog and opens this app's system details settings. Option 1
 * shows the usage video explanation. Any other value opens the app's store listing.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int option;
    public final Dialog dialog;
    public final MainActivity activity;

    public DialogOptionClickListener(Dialog dialog, MainActivity mainActivity, int i9) {
            this.option = i9;
        this.dialog = dialog;
        this.activity = mainActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                int i = MainActivity.pendingCount;
                this.dialog.dismiss();
                this.activity.showHowToVideoDialog();
                // Flag 268435456 is FLAG_ACTIVITY_NEW_TASK; the package URI selects this app's
                // details page.
                Intent i2 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", "com.daltedex.reminderflex", (String) null)).addFlags(268435456);
                this.activity.startActivity(i2);
                break;

            case 1:
                int vids = MainActivity.pendingCount;
                this.dialog.dismiss();

                this.activity.helper.showVideoExplainDialog(new MainActivity(), this.activity, 0.0f, this.activity.getString(R.string.howtouse));
                break;

            default:
                int now = MainActivity.pendingCount;
                this.dialog.dismiss();
                try {
                    // The market scheme needs a store app to handle it. When none does, the
                    // ActivityNotFoundException is caught and the https listing opens in whatever
                    // handles web links.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.daltedex.reminderflex")));
                } catch (ActivityNotFoundException e) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.daltedex.reminderflex")));
                }
        }
    }

}
