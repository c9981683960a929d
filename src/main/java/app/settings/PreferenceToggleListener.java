/*
 * Checked-change listener for SetHolidayFragment that copies a switch's state into the view model
 * as 1 or 0. Type 0 writes the week index and any other type writes the month index.
 */
package app.settings;

import android.widget.CompoundButton;

public final class PreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    public final SetHolidayFragment fragment;

    public PreferenceToggleListener(SetHolidayFragment setHolidayFragment, int type) {
        this.type = type;
        this.fragment = setHolidayFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 1 and unchecked to 0. The stored value always follows the switch rather
        // than being flipped, so repeated callbacks for the same state leave it unchanged.
        switch (this.type) {
            case 0:
                if (isChecked) {
                    this.fragment.getViewModel().setWeekIndex(1);
                    return;
                } else {
                    this.fragment.getViewModel().setWeekIndex(0);
                    return;
                }
            default:
                if (isChecked) {
                    this.fragment.getViewModel().setMonthIndex(1);
                    return;
                } else {
                    this.fragment.getViewModel().setMonthIndex(0);
                    return;
                }
        }
    }
}
