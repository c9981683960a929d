/*
 * Handles a click on a button in a dialog shown over the main activity, and always dismisses the
 * dialog first. Mode 0 then opens settings with a scrollTo extra of 7, and mode 1 shows the
 * how-to-use video dialog. Any other mode records that the review was done and thanks the user.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;  // 0 = open settings, 1 = show how to use, otherwise mark the review as done
    public final Dialog dialog;
    public final MainActivity activity;


    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int pendingOnSettings = MainActivity.pendingCount;
                this.dialog.dismiss();
                Context context = this.activity;
                context.startActivity(new Intent(context, SettingsActivity.class).putExtra("scrollTo", 7));
                return;

            case 1:
                int pendingOnHelp = MainActivity.pendingCount;
                this.dialog.dismiss();
                ReminderHelper.showVideoExplainDialog(new MainActivity(), this.activity, 0, this.activity.getString(R.string.howtouse));
                return;

            default:
                int pendingOnReview = MainActivity.pendingCount;
                this.dialog.dismiss();
                // Mode 0 is Context.MODE_PRIVATE; apply() writes reviewAlready as 1 in the
                // background, so the toast appears without waiting for the disk write.
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("PREFERENCE", 0).edit();
                edit.putInt("reviewAlready", 1).apply();
                Toast.makeText(this.activity, R.string.thankyou, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The mode argument comes last here but is stored first; nothing checks it, so any value other
     * than 0 or 1 falls to the review branch.
     */
    public DialogActionListener(Dialog dialog, MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = mainActivity;
    }
}
