/*
 * Receives a date from a DatePickerDialog and routes it by mode: modes 0 and 1 write into an
 * EditHistoryFragment's view model, and any other mode updates a SetHolidayFragment. Every branch
 * first builds the same raw string, which is year, month and day joined by dashes, then a space
 * and a three-letter English day name. It then derives user-facing text from that string through
 * ReminderHelpersKt and stores both.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelpersKt;


import java.time.LocalDate;
import java.util.List;

public final class DateSetListener2 implements DatePickerDialog.OnDateSetListener {
    public final Fragment host;
    /**
     * Passed unchanged as the first argument to formatDate, or to formatRelativeDate; this class
     * does nothing else with it.
     */
    public final int reminderId;
    public final int mode;

    public void onDateSet(DatePicker picker, int year, int month, int day) {
        String daysOfWeek = "";
        // The cast of host depends on mode: modes 0 and 1 need an EditHistoryFragment and every
        // other mode needs a SetHolidayFragment, or the cast throws.
        switch (this.mode) {
            case 0:
                EditHistoryFragment fragment = (EditHistoryFragment) this.host;
                // DatePicker months count from zero, hence month + 1; getDayOfWeek().getValue() is
                // the ISO number, 1 for Monday through 7 for Sunday, so each value maps to exactly
                // one label.
                switch (LocalDate.of(year, month + 1, day).getDayOfWeek().getValue()) {
                    case 1:
                        daysOfWeek = "Mon";
                        break;
                    case 2:
                        daysOfWeek = "Tue";
                        break;
                    case 3:
                        daysOfWeek = "Wed";
                        break;
                    case 4:
                        daysOfWeek = "Thu";
                        break;
                    case 5:
                        daysOfWeek = "Fri";
                        break;
                    case 6:
                        daysOfWeek = "Sat";
                        break;
                    case 7:
                        daysOfWeek = "Sun";
                }

                // The raw string is year-month-day, one space, then the day label; formatDate
                // receives it together with reminderId and returns the text shown to the user.
                String formattedDate = EditHistoryFragment.formatTwoDigits(year) + "-" + EditHistoryFragment.formatTwoDigits(month + 1) + "-" + EditHistoryFragment.formatTwoDigits(day) + " " + daysOfWeek;
                FragmentActivity hostActivity = fragment.requireActivity();
                String displayDate = ReminderHelpersKt.formatDate(hostActivity, this.reminderId, formattedDate);
                // displayDate gets the formatted text and selectedDate the raw string built above.
                fragment.getViewModel().displayDate.setValue(displayDate);
                fragment.getViewModel().selectedDate.setValue(formattedDate);
                return;
            case 1:
                fragment = (EditHistoryFragment) this.host;
                switch (LocalDate.of(year, month + 1, day).getDayOfWeek().getValue()) {
                    case 1:
                        daysOfWeek = "Mon";
                        break;
                    case 2:
                        daysOfWeek = "Tue";
                        break;
                    case 3:
                        daysOfWeek = "Wed";
                        break;
                    case 4:
                        daysOfWeek = "Thu";
                        break;
                    case 5:
                        daysOfWeek = "Fri";
                        break;
                    case 6:
                        daysOfWeek = "Sat";
                        break;
                    case 7:
                        daysOfWeek = "Sun";
                }

                String pickedDate = EditHistoryFragment.formatTwoDigits(year) + "-" + EditHistoryFragment.formatTwoDigits(month + 1) + "-" + EditHistoryFragment.formatTwoDigits(day) + " " + daysOfWeek;
                hostActivity = fragment.requireActivity();
                LocalDate today = fragment.today;
                // formatRelativeDate is called with the fragment's today value, null and 1; its
                // result is split on '*' below.
                String relativeDate = ReminderHelpersKt.formatRelativeDate(this.reminderId, pickedDate, hostActivity, today, null, 1);
                // The first piece becomes the date label and all remaining pieces are joined with
                // ', ' into the today label: a result of A*B*C gives date A and today B, C. With
                // no '*' the whole text is the date and the today label is empty.
                List parts = kotlin.text.StringsKt.split(relativeDate, new String[]{"*"}, false, 0);
                String date = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(parts, 1), ", ", "", "", -1, "...", null);
                String now = kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.drop(parts, 1), ", ", "", "", -1, "...", null);
                fragment.getViewModel().setToday(now);
                fragment.getViewModel().setDate(date);
                fragment.getViewModel().reminderDate.setValue(pickedDate);
                return;
            default:
                SetHolidayFragment holidayFragment = (SetHolidayFragment) this.host;
                int dayOfWeek = month + 1;
                switch (LocalDate.of(year, dayOfWeek, day).getDayOfWeek().getValue()) {
                    case 1:
                        daysOfWeek = "Mon";
                        break;
                    case 2:
                        daysOfWeek = "Tue";
                        break;
                    case 3:
                        daysOfWeek = "Wed";
                        break;
                    case 4:
                        daysOfWeek = "Thu";
                        break;
                    case 5:
                        daysOfWeek = "Fri";
                        break;
                    case 6:
                        daysOfWeek = "Sat";
                        break;
                    case 7:
                        daysOfWeek = "Sun";
                }

                String strDate = SetHolidayFragment.padTwoDigits(year) + "-" + SetHolidayFragment.padTwoDigits(month + 1) + "-" + SetHolidayFragment.padTwoDigits(day) + " " + daysOfWeek;
                hostActivity = holidayFragment.requireActivity();
                String endDate = ReminderHelpersKt.formatDate(hostActivity, this.reminderId, strDate);
                String repeatEndLabel = holidayFragment.getString(R.string.repeat_end_at) + "\n" + endDate;
                holidayFragment.getBinding().panelText3.setText(repeatEndLabel);
                // The view model stores the raw string while the panel shows the formatted one,
                // and iconSecond is made visible once a repeat end date is set.
                holidayFragment.getViewModel().setRepeatDate(strDate);
                holidayFragment.getBinding().iconSecond.setVisibility(View.VISIBLE);
        }
    }

    public DateSetListener2(Fragment fragment, int reminderId, int mode) {
        this.mode = mode;
        this.host = fragment;
        this.reminderId = reminderId;
    }
}
