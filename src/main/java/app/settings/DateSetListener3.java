/*
 * Handles a date picked in a DatePickerDialog for one of two screens: type 0 drives a
 * SetHolidayFragment and any other type a SetReminderFragment, with the same steps in both
 * branches. The picked day becomes a text of year, month and day plus a day name. That text is
 * passed through ReminderHelpersKt.formatRelativeDate, and the result is split into the fragment
 * view-model's date and today fields. The raw text goes to selectedDate. The start and end holders
 * are read only at pick time, so they carry whatever was last stored in them.
 */
package app.settings;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelpersKt;

import java.time.LocalDate;
import java.util.List;

public final class DateSetListener3 implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch: 0 casts fragment to SetHolidayFragment and every other value casts it to
     * SetReminderFragment, so a mismatched pair throws ClassCastException on the first pick.
     */
    public final int type;
    public final Fragment fragment;
    /**
     * Shared cells holding an Integer or null; their contents are read when a date is set, not
     * captured at construction.
     */
    public final Ref.ObjectRef startHolder;
    public final Ref.ObjectRef endHolder;
    /**
     * Passed unchanged both to formatRelativeDate and to the repeat-text update.
     */
    public final int reminderId;

    public DateSetListener3(Fragment fragment, int reminderId, Ref.ObjectRef startHolder, Ref.ObjectRef endHolder, int type) {
        this.type = type;
        this.fragment = fragment;
        this.reminderId = reminderId;
        this.startHolder = startHolder;
        this.endHolder = endHolder;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Preset to "Mon" because the switch below leaves case 1 unassigned; java.time's ISO
        // numbering runs from 1 for Monday to 7 for Sunday.
        String dayName = "Mon";
        switch (type) {
            case 0: {
                Ref.ObjectRef endHolder = this.endHolder;
                Ref.ObjectRef startHolder = this.startHolder;
                SetHolidayFragment holidayFragment = (SetHolidayFragment) this.fragment;
                // DatePicker months are zero-based, so monthOfYear 0 becomes month 1; LocalDate.of
                // expects 1 to 12.
                int month = monthOfYear + 1;
                switch (LocalDate.of(year, month, dayOfMonth).getDayOfWeek().getValue()) {
                    case 1:
                        break;
                    case 2:
                        dayName = "Tue";
                        break;
                    case 3:
                        dayName = "Wed";
                        break;
                    case 4:
                        dayName = "Thu";
                        break;
                    case 5:
                        dayName = "Fri";
                        break;
                    case 6:
                        dayName = "Sat";
                        break;
                    case 7:
                        dayName = "Sun";
                        break;
                    default:
                        dayName = "";
                        break;
                }
                // The stored date text is year, month and day joined by dashes, each passed
                // through the padding helper, then a space and the day name.
                String dateText = SetHolidayFragment.padTwoDigits(year) + "-" + SetHolidayFragment.padTwoDigits(month)
                        + "-" + SetHolidayFragment.padTwoDigits(dayOfMonth) + " " + dayName;
                Intrinsics.checkNotNullExpressionValue(dateText, "toString(...)");
                FragmentActivity activity = holidayFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                LocalDate today = holidayFragment.today;
                int reminderId = this.reminderId;
                // formatRelativeDate's result is split on "*". The first piece becomes the
                // view-model date, and the remaining pieces, joined with ", ", become today. For a
                // result "A*B*C" that gives "A" and "B, C"; with no "*" the whole result is the
                // date and today is empty. A limit of -1 in joinToString means no truncation.
                List parts = StringsKt.split(ReminderHelpersKt.formatRelativeDate(reminderId, dateText, activity, today, null, 0),
                        new String[]{"*"}, false, 0);
                String newText = CollectionsKt.joinToString(CollectionsKt.take(parts, 1), ", ", "", "", -1, "...", null);
                String newText1 = CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), ", ", "", "", -1, "...", null);
                holidayFragment.getViewModel().setDate(newText);
                holidayFragment.getViewModel().setToday(newText1);
                // selectedDate keeps the unformatted text, while date and today hold the display
                // pieces.
                holidayFragment.getViewModel().selectedDate.setValue(dateText);
                // Picking a new date resets the snooze count to 0.
                holidayFragment.getViewModel().setSnoozeCount(0);
                // The cast to Integer accepts null, so an unset holder passes null through.
                holidayFragment.updateRepeatText(reminderId, null, (Integer) startHolder.element, (Integer) endHolder.element);
                // Only a VISIBLE label is switched to GONE; an INVISIBLE one is left as it is.
                if (holidayFragment.getBinding().optionText1.getVisibility() == View.VISIBLE) {
                    holidayFragment.getBinding().optionText1.setVisibility(View.GONE);
                }
                return;
            }
            // Same steps as type 0, run against SetReminderFragment with its formatTwoDigits,
            // formatRepeatText and pinLabel.
            default: {
                Ref.ObjectRef endHolder = this.endHolder;
                Ref.ObjectRef startHolder = this.startHolder;
                SetReminderFragment reminderFragment = (SetReminderFragment) this.fragment;
                int month = monthOfYear + 1;
                switch (LocalDate.of(year, month, dayOfMonth).getDayOfWeek().getValue()) {
                    case 1:
                        break;
                    case 2:
                        dayName = "Tue";
                        break;
                    case 3:
                        dayName = "Wed";
                        break;
                    case 4:
                        dayName = "Thu";
                        break;
                    case 5:
                        dayName = "Fri";
                        break;
                    case 6:
                        dayName = "Sat";
                        break;
                    case 7:
                        dayName = "Sun";
                        break;
                    default:
                        dayName = "";
                        break;
                }
                String dateText = SetReminderFragment.formatTwoDigits(year) + "-" + SetReminderFragment.formatTwoDigits(month)
                        + "-" + SetReminderFragment.formatTwoDigits(dayOfMonth) + " " + dayName;
                Intrinsics.checkNotNullExpressionValue(dateText, "toString(...)");
                FragmentActivity activity = reminderFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                LocalDate today = reminderFragment.today;
                int reminderId = this.reminderId;
                List parts = StringsKt.split(ReminderHelpersKt.formatRelativeDate(reminderId, dateText, activity, today, null, 0),
                        new String[]{"*"}, false, 0);
                String newText = CollectionsKt.joinToString(CollectionsKt.take(parts, 1), ", ", "", "", -1, "...", null);
                String newText1 = CollectionsKt.joinToString(CollectionsKt.drop(parts, 1), ", ", "", "", -1, "...", null);
                reminderFragment.getViewModel().setDate(newText);
                reminderFragment.getViewModel().setToday(newText1);
                reminderFragment.getViewModel().selectedDate.setValue(dateText);
                reminderFragment.getViewModel().setSnoozeCount(0);
                reminderFragment.formatRepeatText(reminderId, null, (Integer) startHolder.element, (Integer) endHolder.element);
                if (reminderFragment.getBinding().pinLabel.getVisibility() == View.VISIBLE) {
                    reminderFragment.getBinding().pinLabel.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

}
