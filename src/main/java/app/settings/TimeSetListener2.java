/*
 * Time-picker callback that stores the chosen time in SetHolidayFragment's view model: 24-hour
 * HH:mm when isPremium is true, otherwise 12-hour with AM/PM.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;


import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimeSetListener2 implements TimePickerDialog.OnTimeSetListener {
    public final SetHolidayFragment fragment;

    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        String time = SetHolidayFragment.padTwoDigits(hourOfDay) + ":" + SetHolidayFragment.padTwoDigits(minute);
        if (!this.fragment.isPremium) {
            Locale locale = Locale.US;
            // The HH:mm pattern needs two-digit fields, so this relies on padTwoDigits producing
            // them; for example, 14 and 5 give 14:05, which is stored as 02:05 PM. Locale.US keeps
            // the AM/PM marker in English.
            LocalTime parsedTime = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", locale));
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("hh:mm a", locale);
            time = parsedTime.format(formatter);
        }

        this.fragment.getViewModel().setTime(time);
    }

    public TimeSetListener2(SetHolidayFragment fragment) {
        this.fragment = fragment;
    }
}
