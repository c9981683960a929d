/*
 * Handles a dialog button on the alert-permission screen, with the variant set at construction
 * choosing the action: variant 0 leaves the screen, and any other variant calls the fragment's
 * requestAlertPermission.
 */
package app.settings;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final AlertPermissionFragment fragment;

    public DialogButtonListener(AlertPermissionFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlertPermissionFragment fragment = this.fragment;
        // The which argument is ignored; only the variant decides what happens.
        switch (this.variant) {
            case 0: {
                // Go back if there is a back stack, otherwise close the activity
                FragmentActivity activity = fragment.getActivity();
                FragmentManager supportFragmentManager;
                Integer backStackCount;
                // A null backStackCount marks a missing activity or fragment manager; control then
                // reaches the finish branch, where getActivity is null again, so nothing happens.
                if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                    backStackCount = supportFragmentManager.getBackStackEntryCount();
                } else {
                    backStackCount = null;
                }
                // For example, a count of 2 pops one entry and leaves 1, while a count of 0
                // finishes the activity instead.
                if (backStackCount != null && backStackCount.intValue() != 0) {
                    FragmentActivity currentActivity = fragment.getActivity();
                    if (currentActivity != null) {
                        FragmentManager currentFragmentManager = currentActivity.getSupportFragmentManager();
                        if (currentFragmentManager != null) {
                            currentFragmentManager.popBackStack();
                        }
                    }
                } else {
                    Activity currentActivity = fragment.getActivity();
                    if (currentActivity != null) {
                        currentActivity.finish();
                    }
                }
                return;
            }
            // Every variant other than 0 lands here.
            default:
                fragment.requestAlertPermission();
                return;
        }
    }
}
