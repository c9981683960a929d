/*
 * Handles a click on one of the fragment's delete-period buttons. It either opens the delete
 * dialog for a fixed number of days or shows the pro snackbar.
 */
package app.settings;

import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
    public final int mode;
    public final Boolean first, second;
    public final SettingDeleteAllFragment fragment;

    public DelayedClickListener(Boolean first, Boolean second, SettingDeleteAllFragment fragment, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.fragment = fragment;
    }

    // The mode picks the day count handed to displayDeletionDialog; without either flag the dialog is not offered.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Boolean.TRUE.equals treats a null flag as false, so two null flags lead to the
                // snackbar rather than a NullPointerException.
                if (!Boolean.TRUE.equals(first) && !Boolean.TRUE.equals(second)) {
                    fragment.showProSnackbar();
                } else {
                    // Mode 0 passes 90 days, mode 1 passes 0 days and any other mode passes 7
                    // days.
                    fragment.showDeleteDialog(90L);
                }
                return;
            case 1:
                if (!Boolean.TRUE.equals(first) && !Boolean.TRUE.equals(second)) {
                    fragment.showProSnackbar();
                } else {
                    fragment.showDeleteDialog(0L);
                }
                return;
            default:
                if (!Boolean.TRUE.equals(first) && !Boolean.TRUE.equals(second)) {
                    fragment.showProSnackbar();
                } else {
                    fragment.showDeleteDialog(7L);
                }
                return;
        }
    }
}
