/*
 * Date-picker callback that builds a "year-month-day weekday" string from the chosen date. It
 * shows the formatted date under the repeat-end label, stores the raw string in the view model
 * through setMemoText, and reveals the close icon. formatType is passed through to formatDate.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;

import java.time.DayOfWeek;
import java.time.LocalDate;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final SetReminderFragment fragment;

    public final int formatType;

    public DateSetListener(SetReminderFragment setReminderFragment, int formatType) {
        this.fragment = setReminderFragment;
        this.formatType = formatType;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        String weekDayStr = "";
        // DatePicker months start at 0 while LocalDate months start at 1, so picker month 0
        // becomes January.
        LocalDate day = LocalDate.of(year, month + 1, dayOfMonth);
        DayOfWeek dayOfWeek = day.getDayOfWeek();

        // java.time numbers the days of the week from 1 for Monday to 7 for Sunday.
        switch (dayOfWeek.getValue()) {
            case 1 -> weekDayStr = "Mon";
            case 2 -> weekDayStr = "Tue";
            case 3 -> weekDayStr = "Wed";
            case 4 -> weekDayStr = "Thu";
            case 5 -> weekDayStr = "Fri";
            case 6 -> weekDayStr = "Sat";
            case 7 -> weekDayStr = "Sun";
            default -> {
            }
        }
        // Each part is padded by formatTwoDigits, so month 3 and day 5 become "03" and "05",
        // followed by a space and the three-letter weekday.
        String simpleDateStr = SetReminderFragment.formatTwoDigits(year) + "-" + SetReminderFragment.formatTwoDigits(month + 1) + "-" + SetReminderFragment.formatTwoDigits(dayOfMonth) + " " + weekDayStr;

        FragmentActivity requireActivity = this.fragment.requireActivity();
        // Only the formatted result is displayed; the unformatted string is what goes to the view
        // model.
        String formatDate = ReminderHelpersKt.formatDate(requireActivity, formatType, simpleDateStr);

        String endAtStr = this.fragment.getString(R.string.repeat_end_at);
        endAtStr = endAtStr + "\n" + formatDate;

        this.fragment.getBinding().locationText.setText(endAtStr);
        this.fragment.getViewModel().setMemoText(simpleDateStr);
        this.fragment.getBinding().closeIcon.setVisibility(View.VISIBLE);
    }
}
