/*
 * Opens a date picker for the holiday screen when mode is 0 and for the reminder screen for any
 * other mode, using the same steps in both branches. Each branch first hides an open panel, then
 * chooses a start date from the view model, the initial string or today, and maps the user's
 * start-of-week setting to a Calendar day constant. It then creates a DatePickerDialog whose
 * result goes to a DateSetListener3 built with the day offset and the start and end date holders.
 * The dialog is stored on the fragment before it is shown.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.daltedex.reminderflex.model.User;

import kotlin.jvm.internal.Ref;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment activity;
    public final String initialDate;
    public final User user;
    public final int dayOffset;
    /**
     * These holders are passed unchanged to the date-set callback, so any code holding the same
     * Ref objects shares their contents.
     */
    public final Ref.ObjectRef startDate;
    public final Ref.ObjectRef endDate;

    /**
     * Arguments are not in field order: the mode comes last and the day offset comes just before
     * the two date holders.
     */
    public DatePickerClickListener(Fragment fragment, String str, User user, int i, Ref.ObjectRef objectRef, Ref.ObjectRef objectRef2, int i2) {
        this.mode = i2;
        this.activity = fragment;
        this.initialDate = str;
        this.user = user;
        this.dayOffset = i;
        this.startDate = objectRef;
        this.endDate = objectRef2;
    }

    @Override
    public final void onClick(android.view.View view) {
        int startDayOfWeek;
        int year;
        int month;
        int day;
        int i = this.mode;
        Fragment fragment = this.activity;
        String str = this.initialDate;
        User user = this.user;
        int i2 = this.dayOffset;
        Ref.ObjectRef startDate = this.startDate;
        Ref.ObjectRef endDate = this.endDate;
        switch (i) {
            case 0: {
                final SetHolidayFragment fragment2 = (SetHolidayFragment) fragment;
                // Hides button6 and clears rightCardVisible before the picker opens, so the panel
                // is not left showing behind the dialog.
                if (fragment2.rightCardVisible == 1) {
                    fragment2.getBinding().button6.setVisibility(View.GONE);
                    fragment2.rightCardVisible = 0;
                }
                java.time.LocalDate currentDate = fragment2.today;
                String dateValue = fragment2.getViewModel().reminderDate.getValue();
                // A missing, blank or wrongly sized view-model value is replaced. A 14-character
                // initial string in the form yyyy-MM-dd EEE is used instead and moved up to today
                // if it lies in the past; otherwise the view-model value is read again, and today
                // is used if it is null.
                if (dateValue == null || kotlin.text.StringsKt.isBlank(dateValue) || dateValue.length() != 14) {
                    if (str != null && str.length() == 14) {
                        // Locale.US makes the three-letter English day name parse the same way
                        // whatever the device language is.
                        java.time.format.DateTimeFormatter dateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", java.util.Locale.US);
                        dateValue = str;
                        if (java.time.LocalDate.parse(dateValue, dateTimeFormatter).isBefore(currentDate)) {
                            // LocalDate.toString gives the ten-character yyyy-MM-dd form, which
                            // still suits the fixed-position parsing below because only the first
                            // ten characters are read.
                            dateValue = currentDate.toString();
                        }
                    } else {
                        dateValue = fragment2.getViewModel().reminderDate.getValue();
                        if (dateValue == null) {
                            dateValue = currentDate.toString();
                        }
                    }
                }
                Integer resultListener = user.getStartWeek();

                // Maps the stored setting onto Calendar day constants, where Sunday is 1 and
                // Saturday is 7: setting 1 gives Monday (2), 6 gives Saturday (7), 7 gives Sunday
                // (1), and any other value falls back to Monday; a null setting throws
                // NullPointerException at intValue.
                if (resultListener.intValue() == 1) {
                    startDayOfWeek = 2;
                } else if (resultListener.intValue() == 2) {
                    startDayOfWeek = 3;
                } else if (resultListener.intValue() == 3) {
                    startDayOfWeek = 4;
                } else if (resultListener.intValue() == 4) {
                    startDayOfWeek = 5;
                } else if (resultListener.intValue() == 5) {
                    startDayOfWeek = 6;
                } else if (resultListener.intValue() == 6) {
                    startDayOfWeek = 7;
                } else if (resultListener.intValue() == 7) {
                    startDayOfWeek = 1;
                } else {
                    startDayOfWeek = 2;
                }
                // Reads the year from positions 0 to 3, the month from 5 to 6 and the day from 8
                // to 9. The month is reduced by one because DatePickerDialog counts months from 0,
                // so the digits 03 become 2. A string shorter than ten characters throws here.
                year = Integer.parseInt(dateValue.substring(0, 4));
                month = Integer.parseInt(dateValue.substring(5, 7)) - 1;
                day = Integer.parseInt(dateValue.substring(8, 10));
                if (kotlin.text.StringsKt.isBlank(dateValue)) {
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, and MONTH is
                    // already zero-based, so no adjustment is needed.
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    year = calendar.get(1);
                    month = calendar.get(2);
                    day = calendar.get(5);
                }
                // The final DateSetListener3 argument is 0 in this branch and 1 in the reminder
                // branch, paired with the type of fragment passed in.
                final DatePickerDialog dialog = new DatePickerDialog(fragment2.requireActivity(), new DateSetListener3(fragment2, i2, startDate, endDate, 0), year, month, day);
                fragment2.datePickerDialog = dialog;
                final DatePicker picker = dialog.getDatePicker();
                if (picker != null) {
                    // setFirstDayOfWeek changes only which weekday leads the calendar grid and
                    // leaves the preselected date unchanged.
                    picker.setFirstDayOfWeek(startDayOfWeek);
                }
                fragment2.datePickerDialog.show();
                break;
            }
            default: {
                final SetReminderFragment fragment3 = (SetReminderFragment) fragment;
                // Follows the holiday branch step for step, except that it hides attachmentLayout
                // and clears hintPending.
                if (fragment3.hintPending == 1) {
                    fragment3.getBinding().attachmentLayout.setVisibility(View.GONE);
                    fragment3.hintPending = 0;
                }
                java.time.LocalDate currentDate = fragment3.today;
                String dateValue = fragment3.getViewModel().reminderDate.getValue();
                if (dateValue == null || kotlin.text.StringsKt.isBlank(dateValue) || dateValue.length() != 14) {
                    if (str != null && str.length() == 14) {
                        java.time.format.DateTimeFormatter dateTimeFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd EEE", java.util.Locale.US);
                        dateValue = str;
                        if (java.time.LocalDate.parse(dateValue, dateTimeFormatter).isBefore(currentDate)) {
                            dateValue = currentDate.toString();
                        }
                    } else {
                        dateValue = fragment3.getViewModel().reminderDate.getValue();
                        if (dateValue == null) {
                            dateValue = currentDate.toString();
                        }
                    }
                }
                Integer resultListener = user.getStartWeek();

                if (resultListener.intValue() == 1) {
                    startDayOfWeek = 2;
                } else if (resultListener.intValue() == 2) {
                    startDayOfWeek = 3;
                } else if (resultListener.intValue() == 3) {
                    startDayOfWeek = 4;
                } else if (resultListener.intValue() == 4) {
                    startDayOfWeek = 5;
                } else if (resultListener.intValue() == 5) {
                    startDayOfWeek = 6;
                } else if (resultListener.intValue() == 6) {
                    startDayOfWeek = 7;
                } else if (resultListener.intValue() == 7) {
                    startDayOfWeek = 1;
                } else {
                    startDayOfWeek = 2;
                }
                year = Integer.parseInt(dateValue.substring(0, 4));
                month = Integer.parseInt(dateValue.substring(5, 7)) - 1;
                day = Integer.parseInt(dateValue.substring(8, 10));
                if (kotlin.text.StringsKt.isBlank(dateValue)) {
                    java.util.Calendar calendar = java.util.Calendar.getInstance();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
                    year = calendar.get(1);
                    month = calendar.get(2);
                    day = calendar.get(5);
                }
                final DatePickerDialog dialog = new DatePickerDialog(fragment3.requireActivity(), new DateSetListener3(fragment3, i2, startDate, endDate, 1), year, month, day);
                fragment3.datePickerDialog = dialog;
                final DatePicker picker = dialog.getDatePicker();
                if (picker != null) {
                    picker.setFirstDayOfWeek(startDayOfWeek);
                }
                fragment3.datePickerDialog.show();
                break;
            }
        }
    }

}
