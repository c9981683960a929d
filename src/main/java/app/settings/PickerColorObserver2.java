/*
 * Observer that recolors a title input and an icon each time the observed picker index changes.
 * Mode 0 treats the owner as a SetHolidayFragment and tints its iconSlot8, and any other mode
 * treats it as a SetReminderFragment and tints shareIcon. The selected value and enabled flag,
 * fixed at construction, decide whether the fragment's defaultTextColor or a picked color is used.
 * The observed index selects a color resource, which is resolved against the activity and applied
 * to both views.
 */
package app.settings;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;

import kotlin.reflect.KProperty;

public final class PickerColorObserver2 implements Observer {
    public final int mode;
    public final boolean enabled;
    public final Fragment owner;
    public final Integer selected;

    public PickerColorObserver2(Integer selected, boolean enabled, Fragment owner, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.enabled = enabled;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int colorRes;
        int mode = this.mode;
        int pickedColor = R.color.picker5;
        Fragment owner = this.owner;
        boolean enabled = this.enabled;
        Integer selected = this.selected;
        switch (mode) {
            case 0:
                // The cast relies on callers pairing mode 0 with a SetHolidayFragment owner; any
                // other owner type throws ClassCastException here.
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) owner;
                Integer holidayValue = (Integer) obj;
                // The default color is used only when selected is neither 0 nor 1 (null counts as
                // neither) and enabled is false; for example, selected=2 with enabled=false
                // restores defaultTextColor, while selected=1 or enabled=true continues to the
                // index mapping.
                if ((selected == null || selected.intValue() != 0) && ((selected == null || selected.intValue() != 1) && !enabled)) {
                    setHolidayFragment.getBinding().titleInput.setTextColor(setHolidayFragment.defaultTextColor);
                    setHolidayFragment.getBinding().iconSlot8.setColorFilter(setHolidayFragment.defaultTextColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
                // Map the picker index to its color; 5 keeps picker5
                if (holidayValue == null || holidayValue.intValue() != 2) {
                    if (holidayValue == null || holidayValue.intValue() != 3) {
                        if (holidayValue == null || holidayValue.intValue() != 4) {
                            if (holidayValue == null || holidayValue.intValue() != 5) {
                                if (holidayValue == null || holidayValue.intValue() != 6) {
                                    // Reached only when the index is none of 2 through 6; 7 gives
                                    // picker7, while null or any other value, such as 1 or 8,
                                    // gives text_prime.
                                    pickedColor = (holidayValue == null || holidayValue.intValue() != 7) ? R.color.text_prime : R.color.picker7;
                                } else {
                                    pickedColor = R.color.picker6;
                                }
                            }
                        } else {
                            pickedColor = R.color.picker4;
                        }
                    } else {
                        pickedColor = R.color.picker3;
                    }
                } else {
                    pickedColor = R.color.picker2;
                }
                colorRes = pickedColor;
                // ContextCompat.getColor turns the resource id into a color value, and
                // requireActivity throws if the fragment is detached when the observer fires.
                setHolidayFragment.getBinding().titleInput.setTextColor(ContextCompat.getColor(setHolidayFragment.requireActivity(), colorRes));
                setHolidayFragment.getBinding().iconSlot8.setColorFilter(ContextCompat.getColor(setHolidayFragment.requireActivity(), colorRes), PorterDuff.Mode.SRC_IN);
                return;
            default:
                // Every non-zero mode ends up here, so the owner must be a SetReminderFragment.
                SetReminderFragment setReminderFragment = (SetReminderFragment) owner;
                Integer reminderValue = (Integer) obj;
                if ((selected == null || selected.intValue() != 0) && ((selected == null || selected.intValue() != 1) && !enabled)) {
                    setReminderFragment.getBinding().titleInput.setTextColor(setReminderFragment.defaultTextColor);
                    setReminderFragment.getBinding().shareIcon.setColorFilter(setReminderFragment.defaultTextColor, PorterDuff.Mode.SRC_IN);
                    return;
                }
                // Uses the same index-to-color mapping as the holiday branch, with 5 keeping
                // picker5.
                if (reminderValue == null || reminderValue.intValue() != 2) {
                    if (reminderValue == null || reminderValue.intValue() != 3) {
                        if (reminderValue == null || reminderValue.intValue() != 4) {
                            if (reminderValue == null || reminderValue.intValue() != 5) {
                                if (reminderValue == null || reminderValue.intValue() != 6) {
                                    pickedColor = (reminderValue == null || reminderValue.intValue() != 7) ? R.color.text_prime : R.color.picker7;
                                } else {
                                    pickedColor = R.color.picker6;
                                }
                            }
                        } else {
                            pickedColor = R.color.picker4;
                        }
                    } else {
                        pickedColor = R.color.picker3;
                    }
                } else {
                    pickedColor = R.color.picker2;
                }
                colorRes = pickedColor;
                setReminderFragment.getBinding().titleInput.setTextColor(ContextCompat.getColor(setReminderFragment.requireActivity(), colorRes));
                // SRC_IN paints the color only where the icon has pixels, so it tints the icon
                // while keeping its shape and alpha.
                setReminderFragment.getBinding().shareIcon.setColorFilter(ContextCompat.getColor(setReminderFragment.requireActivity(), colorRes), PorterDuff.Mode.SRC_IN);
                return;
        }
    }
}
