/*
 * Handles a button press on a dialog that RepairFragment shows about the exact-alarm permission.
 * Both branches first detach the given ImageView from its parent. Code 0 then shows a failure
 * toast. Any other code opens the system exact-alarm screen through the fragment's permission
 * launcher, so the result is delivered back to the fragment.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltedex.reminderflex.R;

public final class AlarmPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ImageView imageView;
    public final RepairFragment fragment;

    public AlarmPermissionDialogListener(ImageView imageView, RepairFragment repairFragment, int i) {
        this.action = i;
        this.imageView = imageView;
        this.fragment = repairFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0: {
                ImageView view = this.imageView;
                ViewParent parent = view.getParent();
                // A view with no parent, or with a parent that is not a ViewGroup, is left where
                // it is, because removeView exists only on ViewGroup.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                // Duration 0 is Toast.LENGTH_SHORT. getActivity returns null once the fragment is
                // detached.
                Toast.makeText(this.fragment.getActivity(), R.string.failed_permission, 0).show();
                return;
            }
            default: {
                ImageView view = this.imageView;
                ViewParent parent = view.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                // This is the Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM action string.
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                this.fragment.getPermissionLauncher().launch(intent);
                return;
            }
        }
    }
}
