/*
 * Gates the completed switch on SetReminderFragment behind two flags captured at construction.
 * When both flags are false, the switch is forced back off and the pro snackbar is shown.
 * Otherwise checked maps to colour index 1 and unchecked to 0 in the fragment's view model.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final SetReminderFragment fragment;

    public CheckedChangeListener(boolean z, boolean z2, SetReminderFragment setReminderFragment) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fragment = setReminderFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!this.firstFlag && !this.secondFlag) {
            // Undoing the toggle here leaves the view model's colour index untouched while neither
            // flag is set.
            this.fragment.getBinding().completedSwitch.setChecked(false);
            this.fragment.showProSnackbar();
        } else if (z) {
            this.fragment.getViewModel().setColorIndex(1);
        } else {
            this.fragment.getViewModel().setColorIndex(0);
        }
    }
}
