/*
 * Saves a reminder when the save button is tapped. It reads the start and end dates from the view
 * model and the times from the binding, turns 12-hour times into HH:mm, and builds a numeric id
 * from the start date and time plus a two-digit suffix. It then defaults the repeat interval and
 * count to 1 and hands everything, with the constructor's state refs and preferences, to a
 * SaveReminderJob for the fragment.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;

public final class SaveAlarmClickListener implements View.OnClickListener {
    public final SetReminderFragment fragment;
    /**
     * Boolean.FALSE means the time texts are in 12-hour form and must be converted.
     */
    public final Boolean is24HourFormat;
    public final Long reminderId;
    public final Ref.ObjectRef firstStateRef;
    public final Ref.ObjectRef secondStateRef;
    public final SharedPreferences preferences;

    public SaveAlarmClickListener(SetReminderFragment fragment, Boolean is24HourFormat, Long reminderId, Ref.ObjectRef firstStateRef, Ref.ObjectRef secondStateRef, SharedPreferences preferences) {
        this.fragment = fragment;
        this.is24HourFormat = is24HourFormat;
        this.reminderId = reminderId;
        this.firstStateRef = firstStateRef;
        this.secondStateRef = secondStateRef;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        SetReminderFragment fragment = this.fragment;
        // Disabled first so that further taps on the button do not reach this listener.
        fragment.getBinding().saveButton.setEnabled(false);
        String startDate = fragment.getViewModel().getStartDate().getValue();
        String startTime = fragment.getBinding().startTimeText.getText().toString();
        Boolean twelveHourFormat = Boolean.FALSE;
        Boolean is24HourFormat = this.is24HourFormat;
        if (is24HourFormat.equals(twelveHourFormat)) {
            Locale locale = Locale.US;
            // Parsing uses Locale.US so the AM/PM marker is matched in English; for example "07:30
            // PM" becomes "19:30". Text that does not fit hh:mm a throws.
            startTime = LocalTime.parse(startTime, DateTimeFormatter.ofPattern("hh:mm a", locale))
                    .format(DateTimeFormatter.ofPattern("HH:mm", locale));
        }
        String endDate = fragment.getViewModel().getEndDate().getValue();
        String endTime = fragment.getBinding().endTimeText.getText().toString();
        if (is24HourFormat.equals(twelveHourFormat)) {
            Locale locale = Locale.US;
            endTime = LocalTime.parse(endTime, DateTimeFormatter.ofPattern("hh:mm a", locale))
                    .format(DateTimeFormatter.ofPattern("HH:mm", locale));
        }
        // The end is kept as one "date HH:mm" string, with a space between the parts.
        String endDateTime = endDate + " " + endTime;
        // The fixed offsets require startDate laid out as yyyy?MM?dd, with one separator character
        // at positions 4 and 7, and startTime as HH:mm after any conversion; for example "19:30"
        // gives hour "19" and minute "30".
        String year = startDate.substring(0, 4);
        String month = startDate.substring(5, 7);
        String day = startDate.substring(8, 10);
        String hour = startTime.substring(0, 2);
        String minute = startTime.substring(3, 5);
        // The id is yyyyMMddHHmm followed by two digits kept from the existing id or picked at random
        Long reminderId = this.reminderId;
        String suffix;
        // A nonzero existing id keeps its characters 12 and 13, the two digits after its
        // yyyyMMddHHmm part, so the suffix survives a change of start date or time.
        if (reminderId == null || reminderId.longValue() != 0L) {
            suffix = String.valueOf(reminderId).substring(12, 14);
        } else {
            l7.c_2 range = new l7.c_2(10, 99, 1);
            suffix = String.valueOf(l7.d_2.F(Random.Default, range));
        }
        // Twelve date-time digits plus two suffix digits make a 14-digit number, which fits in a
        // long.
        long id = Long.parseLong(year + month + day + hour + minute + suffix);
        Ref.ObjectRef intervalRef = new Ref.ObjectRef();
        Object interval = fragment.getViewModel().getRepeatInterval().getValue();
        intervalRef.element = interval;
        // A missing or zero interval becomes 1; the ObjectRef wrapper carries the final value into
        // SaveReminderJob.
        if (interval == null || ((Integer) interval).intValue() == 0) {
            intervalRef.element = 1;
        }
        Ref.ObjectRef countRef = new Ref.ObjectRef();
        Object count = fragment.getViewModel().getRepeatCount().getValue();
        countRef.element = count;
        // The count follows the same rule: null or 0 becomes 1.
        if (count == null || ((Integer) count).intValue() == 0) {
            countRef.element = 1;
        }
        // SaveReminderJob receives the id, the end date-time, both defaulted refs, the two state
        // refs from the constructor and the preferences.
        p7.i_2.c(s5.d_2.f(fragment), null, null, new SetReminderFragment.SaveReminderJob(fragment, firstStateRef, secondStateRef, id, endDateTime, intervalRef, countRef, preferences, null), 3);
    }
}
