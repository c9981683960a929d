/*
 * Handles taps on SetReminderFragment's time-adjust controls. Each tap gives haptic feedback and
 * asks the fragment to shift the reminder time, passing isNewReminder and the two option flags
 * fixed at construction. caseId 0 passes 5L and 1. Any other caseId first hides the attachment
 * hint once, then passes 1L and 0.
 */
package app.settings;

import android.view.View;

import kotlin.reflect.KProperty;

public final class HapticClickListener implements View.OnClickListener {
    public final int caseId;
    public final SetReminderFragment fragment;
    public final boolean firstOption;
    public final boolean secondOption;

    public HapticClickListener(SetReminderFragment expandableFragment, boolean firstOption, boolean secondOption, int caseId) {
        this.caseId = caseId;
        this.fragment = expandableFragment;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                view.performHapticFeedback(6);
                SetReminderFragment expandableFragment = this.fragment;
                expandableFragment.shiftReminderTime(expandableFragment.isNewReminder, 5L, 1, this.firstOption, this.secondOption);
                break;
            }
            default: {
                SetReminderFragment expandableFragment = this.fragment;
                // Hide the hint the first time this control is used.
                if (expandableFragment.hintPending == 1) {
                    expandableFragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                    // Resetting hintPending to 0 means the hide runs only on the first tap; later
                    // taps go straight to the shift.
                    expandableFragment.hintPending = 0;
                }
                view.performHapticFeedback(6);
                expandableFragment.shiftReminderTime(expandableFragment.isNewReminder, 1L, 0, this.firstOption, this.secondOption);
                break;
            }
        }
    }
}
