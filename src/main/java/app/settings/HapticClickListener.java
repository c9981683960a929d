package app.settings;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Both branches give haptic feedback, then call shiftReminderTime with isNewReminder and the two
 * stored options. caseId 0 passes 5L and 1; any other value passes 1L and 0.
 */
public final class HapticClickListener implements View.OnClickListener {
    public final int caseId;
    public final ExpandableFragment fragment;
    public final boolean firstOption;
    public final boolean secondOption;

    public HapticClickListener(ExpandableFragment expandableFragment, boolean firstOption, boolean secondOption, int caseId) {
        this.caseId = caseId;
        this.fragment = expandableFragment;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                KProperty<Object>[] properties = ExpandableFragment.delegatedProperties;
                view.performHapticFeedback(6);
                ExpandableFragment expandableFragment = this.fragment;
                expandableFragment.shiftReminderTime(expandableFragment.isNewReminder, 5L, 1, this.firstOption, this.secondOption);
                break;
            }
            default: {
                ExpandableFragment expandableFragment = this.fragment;
                // Hide the hint the first time this control is used.
                if (expandableFragment.hintPending == 1) {
                    // Only this branch checks the hint; clicks with caseId 0 leave it showing. 8
                    // is View.GONE.
                    expandableFragment.getBinding32().hintLayout.setVisibility(8);
                    expandableFragment.hintPending = 0;
                }
                view.performHapticFeedback(6);
                expandableFragment.shiftReminderTime(expandableFragment.isNewReminder, 1L, 0, this.firstOption, this.secondOption);
                break;
            }
        }
    }
}
