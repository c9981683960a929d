/*
 * Turns the hour and minute in a fragment's time picker into text, stores it in the shared
 * ReminderViewModel and closes the picker by popping the activity's back stack. The kind field
 * picks both the fragment type and the target field: kind 0 casts to TimeSpinnerFragment and
 * writes time, and any other value casts to TimeSpinnerOriFragment and writes displayTime. Both
 * branches build a zero-padded 24-hour string first. When the clock is not 24-hour, they reformat
 * it with an AM/PM marker. The fragment's binding must already be set by onCreateView, or the
 * click throws an uninitialized-property exception.
 */
package timepicker;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.model.ReminderViewModel;

import app.ui.binding.PickerBindingBase;
import app.ui.binding.TimePickerBinding;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetClickListener implements View.OnClickListener {
    // 0 for a TimeSpinnerFragment, any other value for a TimeSpinnerOriFragment
    public final int kind;
    /**
     * Cast in onClick according to kind, so a fragment whose type does not match kind makes the
     * click throw ClassCastException.
     */
    public final Fragment fragment;
    /**
     * Taken from the fragment's user setting; false makes the stored text 12-hour with an AM/PM
     * marker instead of plain "HH:mm".
     */
    public final boolean is24Hour;

    public TimeSetClickListener(Fragment fragment, boolean is24Hour, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.is24Hour = is24Hour;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TimeSpinnerFragment fragment = (TimeSpinnerFragment) this.fragment;
                // binding is re-read and null-checked before each use; null means onCreateView has
                // not assigned it yet.
                TimePickerBinding binding = fragment.binding;
                if (binding != null) {
                    int hour = binding.timePicker.getHour();
                    TimePickerBinding binding2 = fragment.binding;
                    if (binding2 != null) {
                        int minute = binding2.timePicker.getMinute();
                        String hourText = String.valueOf(hour);
                        String minuteText = String.valueOf(minute);
                        // Pads each part to two digits: hour 7 and minute 5 give "07:05", while
                        // hour 14 and minute 30 give "14:30".
                        String timeText = (hour < 10 ? "0" + hour : hourText) + ":" + (minute < 10 ? "0" + minute : minuteText);
                        if (!this.is24Hour) {
                            Locale locale = Locale.US;
                            // The round trip through LocalTime converts the padded text, so
                            // "14:30" becomes "02:30 PM" and "00:05" becomes "12:05 AM". The US
                            // locale fixes the AM/PM marker text regardless of device language.
                            LocalTime parse = LocalTime.parse(timeText, DateTimeFormatter.ofPattern("HH:mm", locale));
                            timeText = parse.format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                        }
                        ReminderViewModel value = (ReminderViewModel) fragment.viewModel.getValue();
                        Intrinsics.checkNotNullParameter(timeText, "timeText");
                        // TimeSpinnerFragment reads this field back in onCreateView to preset its
                        // picker, so both formats written here must parse there.
                        value.time.setValue(timeText);
                        // With no attached activity the value is still saved, but the picker stays
                        // on screen.
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                // Pops the top back-stack entry, which closes the picker.
                                supportFragmentManager.popBackStack();
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                TimeSpinnerOriFragment fragment2 = (TimeSpinnerOriFragment) this.fragment;
                PickerBindingBase binding3 = fragment2.binding;
                if (binding3 != null) {
                    int hour2 = binding3.timePicker.getHour();
                    PickerBindingBase binding4 = fragment2.binding;
                    if (binding4 != null) {
                        int minute2 = binding4.timePicker.getMinute();
                        String hourText = String.valueOf(hour2);
                        String minuteText = String.valueOf(minute2);
                        // Same padding as the first branch: hour 9 and minute 0 give "09:00".
                        String timeText = (hour2 < 10 ? "0" + hour2 : hourText) + ":" + (minute2 < 10 ? "0" + minute2 : minuteText);
                        if (!this.is24Hour) {
                            Locale locale2 = Locale.US;
                            LocalTime parse2 = LocalTime.parse(timeText, DateTimeFormatter.ofPattern("HH:mm", locale2));
                            timeText = parse2.format(DateTimeFormatter.ofPattern("hh:mm a", locale2));
                        }
                        ReminderViewModel value = (ReminderViewModel) fragment2.viewModel.getValue();
                        Intrinsics.checkNotNullParameter(timeText, "sTime");
                        // Writes displayTime, the field TimeSpinnerOriFragment reads to preset its
                        // picker; time is left untouched in this branch.
                        value.displayTime.setValue(timeText);
                        FragmentActivity activity2 = fragment2.getActivity();
                        if (activity2 != null) {
                            FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                            if (supportFragmentManager2 != null) {
                                supportFragmentManager2.popBackStack();
                            }
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
