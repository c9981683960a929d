/*
 * Turns a time picked in a TimePickerDialog into display text for EditHistoryFragment's view
 * model. It joins the hour and minute, each formatted by formatTwoDigits, with a colon, and when
 * is24Hour is false it reformats the result to 12-hour text with an AM or PM marker. caseId 0
 * stores the text through setTime; any other caseId writes it straight into the view model's
 * displayTime.
 */
package app.settings;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.daltedex.reminderflex.model.ReminderViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int caseId;
    public final EditHistoryFragment fragment;
    public final Boolean is24Hour;

    public TimeSetListener(EditHistoryFragment editHistoryFragment, Boolean is24Hour, int caseId) {
        this.caseId = caseId;
        this.fragment = editHistoryFragment;
        this.is24Hour = is24Hour;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.caseId) {
            case 0: {
                String time = EditHistoryFragment.formatTwoDigits(hourOfDay) + ":" + EditHistoryFragment.formatTwoDigits(minute);
                Intrinsics.checkNotNullExpressionValue(time, "toString(...)");
                // Convert to 12-hour text when the 24-hour format is off.
                if (this.is24Hour.equals(Boolean.FALSE)) {
                    Locale locale = Locale.US;
                    time = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", locale))
                            .format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                }
                this.fragment.getViewModel().setTime(time);
                return;
            }
            default: {
                String time = EditHistoryFragment.formatTwoDigits(hourOfDay) + ":" + EditHistoryFragment.formatTwoDigits(minute);
                Intrinsics.checkNotNullExpressionValue(time, "toString(...)");
                // A null is24Hour throws here. Only Boolean.FALSE triggers the conversion, so TRUE
                // keeps the 24-hour text.
                if (this.is24Hour.equals(Boolean.FALSE)) {
                    Locale locale = Locale.US;
                    time = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", locale))
                            .format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                }
                ReminderViewModel viewModel = this.fragment.getViewModel();
                Intrinsics.checkNotNullParameter(time, "aHm");
                // Unlike case 0, this skips setTime and sets displayTime directly.
                viewModel.displayTime.setValue(time);
                return;
            }
        }
    }
}
