/*
 * Recolors a note field and its icon each time the observed LiveData emits a picker value. The
 * target is either SetHolidayFragment (kind 0) or SetReminderFragment (any other kind). Both
 * branches run the same logic on different views. When the captured pickerValue is 0 or 1, or
 * highlighted is true, the emitted number picks a color resource; otherwise the fragment's
 * defaultTextColor is restored. The captured values are fixed at construction, so a new observer
 * is needed when they change.
 */
package app.settings;

import android.graphics.PorterDuff;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;

public final class PickerColorObserver implements Observer {
    public final Fragment fragment;
    public final Integer pickerValue;
    /**
     * 0 selects the holiday screen; any other value is treated as the reminder screen, and the
     * fragment is cast to match.
     */
    public final int kind;
    public final boolean highlighted;

    public PickerColorObserver(Integer pickerValue, boolean highlighted, Fragment fragment, int kind) {
        this.kind = kind;
        this.pickerValue = pickerValue;
        this.highlighted = highlighted;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        boolean highlighted = this.highlighted;
        Integer pickerValue = this.pickerValue;
        int resId;
        switch (kind) {
            case 0: {
                SetHolidayFragment holidayFragment = (SetHolidayFragment) fragment;
                Integer intValue = (Integer) value;
                // A null pickerValue fails both tests, so in that case only highlighted can turn
                // on the picker color.
                if ((pickerValue != null && pickerValue == 0)
                        || (pickerValue != null && pickerValue == 1) || highlighted) {
                    // Maps 2 to 7 onto picker2 to picker7, while null or any other number, such as
                    // 1 or 8, falls back to text_prime. For example, an emitted 4 yields picker4.
                    if (intValue != null) {
                        if (intValue == 2) {
                            resId = R.color.picker2;
                        } else if (intValue == 3) {
                            resId = R.color.picker3;
                        } else if (intValue == 4) {
                            resId = R.color.picker4;
                        } else if (intValue == 5) {
                            resId = R.color.picker5;
                        } else if (intValue == 6) {
                            resId = R.color.picker6;
                        } else {
                            resId = intValue == 7 ? R.color.picker7 : R.color.text_prime;
                        }
                    } else {
                        resId = R.color.text_prime;
                    }
                    // The resource is resolved against the activity, so this must run while the
                    // fragment is attached, or requireActivity throws.
                    holidayFragment.getBinding().memoInput.setTextColor(
                            androidx.core.content.ContextCompat.getColor(holidayFragment.requireActivity(), resId));
                    holidayFragment.getBinding().iconSlot7.setColorFilter(
                            androidx.core.content.ContextCompat.getColor(holidayFragment.requireActivity(), resId),
                            PorterDuff.Mode.SRC_IN);
                } else {
                    // defaultTextColor is already a color value, not a resource id, so it is
                    // applied without a lookup.
                    holidayFragment.getBinding().memoInput.setTextColor(holidayFragment.defaultTextColor);
                    holidayFragment.getBinding().iconSlot7.setColorFilter(
                            holidayFragment.defaultTextColor, PorterDuff.Mode.SRC_IN);
                }
                break;
            }
            // Mirrors case 0 but uses noteInput and editIcon.
            default: {
                SetReminderFragment reminderFragment = (SetReminderFragment) fragment;
                Integer intValue = (Integer) value;
                if ((pickerValue != null && pickerValue == 0)
                        || (pickerValue != null && pickerValue == 1) || highlighted) {
                    if (intValue != null) {
                        if (intValue == 2) {
                            resId = R.color.picker2;
                        } else if (intValue == 3) {
                            resId = R.color.picker3;
                        } else if (intValue == 4) {
                            resId = R.color.picker4;
                        } else if (intValue == 5) {
                            resId = R.color.picker5;
                        } else if (intValue == 6) {
                            resId = R.color.picker6;
                        } else {
                            resId = intValue == 7 ? R.color.picker7 : R.color.text_prime;
                        }
                    } else {
                        resId = R.color.text_prime;
                    }
                    reminderFragment.getBinding().noteInput.setTextColor(
                            androidx.core.content.ContextCompat.getColor(reminderFragment.requireActivity(), resId));
                    reminderFragment.getBinding().editIcon.setColorFilter(
                            androidx.core.content.ContextCompat.getColor(reminderFragment.requireActivity(), resId),
                            PorterDuff.Mode.SRC_IN);
                } else {
                    reminderFragment.getBinding().noteInput.setTextColor(reminderFragment.defaultTextColor);
                    reminderFragment.getBinding().editIcon.setColorFilter(
                            reminderFragment.defaultTextColor, PorterDuff.Mode.SRC_IN);
                }
                break;
            }
        }
    }
}
