/*
 * Stores the time picked in a TimePickerDialog as text on the SetReminderFragment's view model.
 * New reminders keep the 24-hour text, and all others get 12-hour text.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final SetReminderFragment host;
    public TimePickerListener(SetReminderFragment host) {
        this.host = host;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        final String formatted =
            SetReminderFragment.formatTwoDigits(hour) + ":" + SetReminderFragment.formatTwoDigits(minute);
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");

        // converts the 24-hour text to a 12-hour one with AM/PM
        if (!host.isNewReminder) {
            // The HH:mm pattern needs two digits in each field, so this parse depends on
            // formatTwoDigits padding. For example, 14 and 5 give 14:05, which is stored as 02:05
            // PM, and Locale.US keeps the AM/PM marker the same on every device.
            LocalTime parsedTime = LocalTime.parse(formatted,
                    DateTimeFormatter.ofPattern("HH:mm", Locale.US));
            String formattedTimePrime = parsedTime
                    .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)) ;
            host.getViewModel().setTime(formattedTimePrime);
        } else {
            host.getViewModel().setTime(formatted);
        }
    }
}
