/*
 * Gates the repeat switch on SetReminderFragment behind two flags captured at construction. With
 * both flags false, the switch is turned back off and the pro snackbar appears. Otherwise checked
 * maps to week index 1 and unchecked to 0 in the view model.
 */
package app.settings;

import android.widget.CompoundButton;

import kotlin.reflect.KProperty;

public final class PowerSaverCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final boolean firstFlag;
    public final boolean secondFlag;
    public final SetReminderFragment fragment;

    public PowerSaverCheckedListener(boolean z, boolean z2, SetReminderFragment setReminderFragment) {
        this.firstFlag = z;
        this.secondFlag = z2;
        this.fragment = setReminderFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (!this.firstFlag && !this.secondFlag) {
            // Mirrors CheckedChangeListener, which drives the colour index from the completed
            // switch.
            this.fragment.getBinding().repeatSwitch.setChecked(false);
            this.fragment.showProSnackbar();
        } else if (z) {
            this.fragment.getViewModel().setWeekIndex(1);
        } else {
            this.fragment.getViewModel().setWeekIndex(0);
        }
    }
}
