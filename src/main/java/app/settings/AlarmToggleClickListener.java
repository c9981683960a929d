/*
 * Handles a click on one of two delete controls of SettingDeleteAllFragment, and the mode fixed at
 * construction picks which one. If either captured Boolean is exactly TRUE, the fragment's delete
 * dialog opens with a fixed amount. Otherwise the fragment shows its pro snackbar.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final Boolean enabled;
    public final Boolean notifyEnabled;
    public final SettingDeleteAllFragment controller;

    public AlarmToggleClickListener(Boolean isEnabled, Boolean notifyBox, SettingDeleteAllFragment delOneFragment, int i) {
        this.mode = i;
        this.enabled = isEnabled;
        this.notifyEnabled = notifyBox;
        this.controller = delOneFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SettingDeleteAllFragment owner = this.controller;
        Boolean notify = this.notifyEnabled;
        Boolean isEnabled = this.enabled;
        switch (i) {
            case 0:
                // Intrinsics.areEqual treats null as unequal to TRUE, so a null flag counts as
                // off. Mode 0 passes 30 to the dialog.
                if (Intrinsics.areEqual(isEnabled, Boolean.TRUE) || Intrinsics.areEqual(notify, Boolean.TRUE)) {
                    owner.showDeleteDialog(30L);
                } else {
                    owner.showProSnackbar();
                }
                break;
            // Any mode other than 0 lands here and passes 1 instead of 30.
            default:
                if (Intrinsics.areEqual(isEnabled, Boolean.TRUE) || Intrinsics.areEqual(notify, Boolean.TRUE)) {
                    owner.showDeleteDialog(1L);
                } else {
                    owner.showProSnackbar();
                }
                break;
        }
    }
}
