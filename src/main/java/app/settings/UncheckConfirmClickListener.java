/*
 * Handles two kinds of click on SettingContactFragment. Code 0 asks the fragment to confirm
 * leaving. Any other code reacts to a checkbox tap by showing a non-cancelable confirmation when
 * the box has just been cleared.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.ReminderEditBinding3;

import kotlin.jvm.internal.Intrinsics;

import com.daltedex.reminderflex.R;

public final class UncheckConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final SettingContactFragment owner;

    public UncheckConfirmClickListener(SettingContactFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.owner.confirmLeave();
                break;
            }
            default: {
                SettingContactFragment fragment = this.owner;
                ReminderEditBinding3 binding3 = fragment.binding;
                // checkNotNull throws at once if the binding is null.
                Intrinsics.checkNotNull(binding3);
                // The checkbox is disabled while its state is read and the dialog is built, then
                // enabled again at the end. show does not wait for an answer, so the box is
                // enabled again while the dialog is still open.
                binding3.checkBox.setEnabled(false);
                ReminderEditBinding3 binding32 = fragment.binding;
                Intrinsics.checkNotNull(binding32);
                if (!binding32.checkBox.isChecked()) {
                    // The positive button uses DismissClickListener and the negative one
                    // DialogConfirmListener with code 2. setCancelable(false) on the shown dialog
                    // stops back presses and outside taps from closing it.
                    new AlertDialog.Builder(fragment.requireActivity())
                            .setTitle(R.string.uncheck_confirm)
                            .setMessage(R.string.uncheck_confirm2)
                            .setPositiveButton(R.string.understand, new DismissClickListener(1))
                            .setNegativeButton(R.string.cancel, new DialogConfirmListener(fragment, 2))
                            .show()
                            .setCancelable(false);
                }
                ReminderEditBinding3 binding33 = fragment.binding;
                Intrinsics.checkNotNull(binding33);
                binding33.checkBox.setEnabled(true);
                break;
            }
        }
    }
}
