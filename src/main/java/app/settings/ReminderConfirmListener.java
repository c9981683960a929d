/*
 * Copies values from a dialog back into a reminder form when the dialog button is pressed.
 * Non-blank memo and title text, a place with its two companion strings, and a time are written
 * into the target fragment's views and view model. Action 0 treats the fragment as
 * SetHolidayFragment and any other value as SetReminderFragment; the two branches differ only in
 * which views receive the text. Before it is stored, the time text is converted between 24-hour
 * and 12-hour form to match the user's setting.
 */
package app.settings;

import kotlin.text.StringsKt;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;

import com.daltedex.reminderflex.model.User;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class ReminderConfirmListener implements DialogInterface.OnClickListener {
    public final int $action;
    public final String $dailyTimeText;
    public final String $hourlyURI;
    public final String $memoText;
    public final String $place;
    public final String $placeLat;
    public final String $time;
    public final androidx.fragment.app.Fragment $this_showReminderConfirmationDialog;
    public final User $user;

    /**
     * The fragment must match the action, or the cast in onClick throws ClassCastException.
     */
    public ReminderConfirmListener(String memoText, androidx.fragment.app.Fragment fragment, String dailyTimeText, String place, String placeLat, String hourlyURI, String time, User user, int action) {
        this.$action = action;
        this.$memoText = memoText;
        this.$this_showReminderConfirmationDialog = fragment;
        this.$dailyTimeText = dailyTimeText;
        this.$place = place;
        this.$placeLat = placeLat;
        this.$hourlyURI = hourlyURI;
        this.$time = time;
        this.$user = user;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.$action) {
            case 0: {
                String memoText = this.$memoText;
                androidx.fragment.app.Fragment targetFragment = this.$this_showReminderConfirmationDialog;
                String dailyTimeText = this.$dailyTimeText;
                String place = this.$place;
                String placeLat = this.$placeLat;
                String hourlyURI = this.$hourlyURI;
                String time = this.$time;
                User user = this.$user;
                SetHolidayFragment fragment = (SetHolidayFragment) targetFragment;
                if (!StringsKt.isBlank(memoText)) {
                    fragment.getBinding().memoInput.setText(new SpannableStringBuilder(memoText));
                }
                if (!StringsKt.isBlank(dailyTimeText)) {
                    fragment.getBinding().titleInput.setText(new SpannableStringBuilder(dailyTimeText));
                }
                // The three place strings are applied together, and only when all three are
                // non-blank. A partial set changes nothing.
                if (!StringsKt.isBlank(place) && !StringsKt.isBlank(placeLat) && !StringsKt.isBlank(hourlyURI)) {
                    fragment.getBinding().emptyText2.setText(place);
                    fragment.getBinding().optionText3.setText(hourlyURI);
                    // placeLat goes into the view model's reminderDate, not into a view.
                    fragment.getViewModel().reminderDate.setValue(placeLat);
                }
                if (!StringsKt.isBlank(time)) {
                    // Convert the stored time to the user's 12/24-hour format
                    boolean time24 = user.isTime24();
                    int length = time.length();
                    // Locale.US fixes the AM/PM markers, so parsing and formatting agree whatever
                    // the device language is.
                    Locale locale = Locale.US;
                    // For example, "14:05" (length 5) for a 12-hour user becomes "02:05 PM", and
                    // "02:05 PM" (length 8) for a 24-hour user becomes "14:05". A string already
                    // in the user's format passes through unchanged. Text that does not fit the
                    // pattern makes LocalTime.parse throw DateTimeParseException.
                    if (length == 5 && !time24) {
                        time = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", locale)).format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                    } else if (length > 5 && time24) {
                        time = LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", locale)).format(DateTimeFormatter.ofPattern("HH:mm", locale));
                    }
                    // setTime runs even when no conversion happened.
                    fragment.getViewModel().setTime(time);
                    return;
                }
                return;
            }
            default: {
                String memoText = this.$memoText;
                androidx.fragment.app.Fragment targetFragment = this.$this_showReminderConfirmationDialog;
                String dailyTimeText = this.$dailyTimeText;
                String place = this.$place;
                String placeLat = this.$placeLat;
                String hourlyURI = this.$hourlyURI;
                String time = this.$time;
                User user = this.$user;
                // This cast applies to every action other than 0.
                SetReminderFragment fragment = (SetReminderFragment) targetFragment;
                if (!StringsKt.isBlank(memoText)) {
                    fragment.getBinding().noteInput.setText(new SpannableStringBuilder(memoText));
                }
                if (!StringsKt.isBlank(dailyTimeText)) {
                    fragment.getBinding().titleInput.setText(new SpannableStringBuilder(dailyTimeText));
                }
                if (!StringsKt.isBlank(place) && !StringsKt.isBlank(placeLat) && !StringsKt.isBlank(hourlyURI)) {
                    // Follows the same all-three rule as the holiday branch, but place goes to
                    // snoozeLabel and hourlyURI goes to soundLabel.
                    fragment.getBinding().snoozeLabel.setText(place);
                    fragment.getBinding().soundLabel.setText(hourlyURI);
                    fragment.getViewModel().reminderDate.setValue(placeLat);
                }
                if (!StringsKt.isBlank(time)) {
                    // Convert the stored time to the user's 12/24-hour format
                    boolean time24 = user.isTime24();
                    int length = time.length();
                    Locale locale = Locale.US;
                    // Same conversion as the action 0 branch: length 5 is read as "HH:mm" and
                    // anything longer as "hh:mm a".
                    if (length == 5 && !time24) {
                        time = LocalTime.parse(time, DateTimeFormatter.ofPattern("HH:mm", locale)).format(DateTimeFormatter.ofPattern("hh:mm a", locale));
                    } else if (length > 5 && time24) {
                        time = LocalTime.parse(time, DateTimeFormatter.ofPattern("hh:mm a", locale)).format(DateTimeFormatter.ofPattern("HH:mm", locale));
                    }
                    fragment.getViewModel().setTime(time);
                    return;
                }
                return;
            }
        }
    }
}
