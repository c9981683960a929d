/*
 * Opens a TimePickerDialog preset from EditHistoryFragment's view model. Code 0 reads the time
 * value, and any other code reads displayTime. Each passes its own code on to TimeSetListener as
 * the dialog's callback. The stored text is normalised to HH:mm before the hour and minute are cut
 * out by position. defaultTime is used when the value is null or shorter than five characters.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.view.View;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int action;
    public final EditHistoryFragment fragment;
    public final LocalTime defaultTime;
    /**
     * This must be non-null, because onClick calls equals and booleanValue on it.
     */
    public final Boolean use24Hour;

    public TimePickerClickListener(EditHistoryFragment editHistoryFragment, Boolean bool, LocalTime localTime, int i) {
        this.action = i;
        this.fragment = editHistoryFragment;
        this.use24Hour = bool;
        this.defaultTime = localTime;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                LocalTime time12 = this.defaultTime;
                String timeText = this.fragment.getViewModel().time.getValue();
                if (timeText != null && timeText.length() >= 5) {
                    // The stored text is in 12-hour form when the 24-hour view is off
                    if (this.use24Hour.equals(Boolean.FALSE)) {
                        // Example: "07:45 PM" parses with hh:mm a and becomes "19:45". Locale.US
                        // fixes the AM/PM marker text the pattern expects.
                        timeText = LocalTime.parse(timeText, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                    }
                } else {
                    // Fallback example: a defaultTime of 09:05 becomes "09:05", the zero-padded
                    // form the substring offsets rely on.
                    timeText = time12.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                }
                // Characters 0–1 hold the hour and 3–4 the minute, so "19:45" gives hour 19 and
                // minute 45. When use24Hour is true the stored text is cut as it is.
                int hour = Integer.parseInt(timeText.substring(0, 2));
                int minute = Integer.parseInt(timeText.substring(3, 5));
                TimeSetListener listener = new TimeSetListener(this.fragment, this.use24Hour, 0);
                androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                // The dialog's 24-hour mode follows use24Hour, the same flag that chose the parse
                // path above.
                new TimePickerDialog(activity, listener, hour, minute, this.use24Hour.booleanValue()).show();
                return;
            }
            default: {
                LocalTime time12 = this.defaultTime;
                // This branch is the same as code 0 but reads displayTime instead of time.
                String timeText = this.fragment.getViewModel().displayTime.getValue();
                if (timeText != null && timeText.length() >= 5) {
                    // The stored text is in 12-hour form when the 24-hour view is off
                    if (this.use24Hour.equals(Boolean.FALSE)) {
                        timeText = LocalTime.parse(timeText, DateTimeFormatter.ofPattern("hh:mm a", Locale.US))
                                .format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                    }
                } else {
                    timeText = time12.format(DateTimeFormatter.ofPattern("HH:mm", Locale.US));
                }
                int hour = Integer.parseInt(timeText.substring(0, 2));
                int minute = Integer.parseInt(timeText.substring(3, 5));
                TimeSetListener listener = new TimeSetListener(this.fragment, this.use24Hour, 1);
                androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                new TimePickerDialog(activity, listener, hour, minute, this.use24Hour.booleanValue()).show();
                return;
            }
        }
    }
}
