/*
 * Holds every value of a reminder form and hands them all to SetReminderFragment.scheduleReminder
 * when the save button is clicked. The plain values are fixed when the listener is built, while
 * the ObjectRef holders are shared with their creator and are read at click time.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class SaveReminderClickListener2 implements View.OnClickListener {
    public final SetReminderFragment saver;
    public final Long reminderId, createdAt;
    public final String title, note, colorName, soundName, ringtoneName, location, category;
    public final Integer repeatCount, dayField, yearField, snoozeMinutes, priority, repeatInterval, weekdayMask, hourOfDay, minuteOfHour, dayOfMonth, flags;
    /**
     * These holders let code outside the listener keep changing the time, date and repeat fields
     * after construction, and the save uses whatever they hold when clicked.
     */
    public final ObjectRef hourField, minuteField, monthField, dateField, repeatField, repeatEndField, alarmTimeField, endDateField, endTimeField, leadTimeField;
    /**
     * Passed through unchanged to scheduleReminder.
     */
    public final SharedPreferences preferences;

    /**
     * The parameter order here, not the field declaration order, matches scheduleReminder, so
     * adding a value means changing all three in the same order.
     */
    public SaveReminderClickListener2(SetReminderFragment saver, Long reminderId, String title,
                               Integer repeatCount, ObjectRef hourField, ObjectRef minuteField,
                               Integer dayField, ObjectRef monthField, Integer yearField,
                               ObjectRef dateField, String note, ObjectRef repeatField,
                               String colorName, String soundName, String ringtoneName,
                               ObjectRef repeatEndField, ObjectRef alarmTimeField, Integer snoozeMinutes,
                               Integer priority, String location, ObjectRef endDateField,
                               ObjectRef endTimeField, ObjectRef leadTimeField, Integer repeatInterval,
                               Integer weekdayMask, Integer hourOfDay, Integer minuteOfHour,
                               Integer dayOfMonth, Long createdAt, String category,
                               SharedPreferences preferences, Integer flags) {
        this.saver = saver;
        this.reminderId = reminderId;
        this.title = title;
        this.repeatCount = repeatCount;
        this.hourField = hourField;
        this.minuteField = minuteField;
        this.dayField = dayField;
        this.monthField = monthField;
        this.yearField = yearField;
        this.dateField = dateField;
        this.note = note;
        this.repeatField = repeatField;
        this.colorName = colorName;
        this.soundName = soundName;
        this.ringtoneName = ringtoneName;
        this.repeatEndField = repeatEndField;
        this.alarmTimeField = alarmTimeField;
        this.snoozeMinutes = snoozeMinutes;
        this.priority = priority;
        this.location = location;
        this.endDateField = endDateField;
        this.endTimeField = endTimeField;
        this.leadTimeField = leadTimeField;
        this.repeatInterval = repeatInterval;
        this.weekdayMask = weekdayMask;
        this.hourOfDay = hourOfDay;
        this.minuteOfHour = minuteOfHour;
        this.dayOfMonth = dayOfMonth;
        this.createdAt = createdAt;
        this.category = category;
        this.preferences = preferences;
        this.flags = flags;
    }

    @Override
    public final void onClick(View v) {
        // The saving fragment is passed in as the first argument, so no state from this listener
        // survives beyond the call.
        SetReminderFragment.scheduleReminder(saver, reminderId, title, repeatCount, hourField, minuteField, dayField, monthField, yearField, dateField, note, repeatField, colorName, soundName, ringtoneName, repeatEndField, alarmTimeField, snoozeMinutes, priority, location, endDateField, endTimeField, leadTimeField, repeatInterval, weekdayMask, hourOfDay, minuteOfHour, dayOfMonth, createdAt, category, preferences, flags);
    }
}
