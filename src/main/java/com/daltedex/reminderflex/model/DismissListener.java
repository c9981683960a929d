/*
 * Dialog dismiss callback. Its kind decides what target must be and which clean-up runs when the
 * dialog closes.
 */
package com.daltedex.reminderflex.model;

import android.content.DialogInterface;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.settings.SetBulkFragment;
import app.settings.SetReminderFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // target is cast by kind with no check. Kind 0 needs a YouTubePlayerView, kind 1 a
        // SetBulkFragment, and any other value a SetReminderFragment. A mismatched pair throws
        // ClassCastException when the dialog is dismissed.
        switch (this.kind) {
            case 0:
                ((YouTubePlayerView) this.target).release();
                return;
            // Kind 1 turns the bulk fragment's save button back on once the dialog closes.
            case 1:
                ((SetBulkFragment) this.target).getBinding().saveButton.setEnabled(true);
                return;
            default:
                ((SetReminderFragment) this.target).onDialogDismissed();
        }
    }
}
