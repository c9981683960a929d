package app.reminder.ui;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * The done button of MarkDoneClickListener's confirm dialog: marks the row done the way a tap
 * without the dialog does, with the values captured when the row was tapped.
 */
public final class ConfirmDoneListener implements DialogInterface.OnClickListener {
    private final MarkDoneClickListener row;
    private final long timeKey;

    public ConfirmDoneListener(MainActivity activity, ReminderAdapter adapter, int position, Context context,
            ReminderAdapter.ViewHolder holder, long reminderTime, AlarmManager alarmManager,
            NotificationManager notificationManager, int snoozeCount, String reminderTitle, int repeatType,
            Integer alertVolume, String message, String alertTone, long timeKey, String memo, Integer preAlarm,
            Integer noOnWidget, int listPosition, String ymd, LocalDateTime triggerDateTime, LocalDate triggerDate,
            LocalTime triggerTime, String hourMinute, int repeatNum, int holidaySkip, String repeatEndDay,
            ObjectRef multiDays, String repeatDate, Integer titleColor, Integer noteColor, int snoozeMinutes,
            String snoozeRepeatTime) {
        // The same values as the tapped row's MarkDoneClickListener (doneFlag 0, as this dialog is only
        // shown for it), whose direct path this runs.
        this.row = new MarkDoneClickListener(holder, adapter, context, 0, message, activity, position, reminderTime,
                alarmManager, notificationManager, snoozeCount, reminderTitle, repeatType, alertVolume, alertTone, memo,
                preAlarm, noOnWidget, listPosition, ymd, triggerDateTime, triggerDate, triggerTime, hourMinute,
                repeatNum, holidaySkip, repeatEndDay, multiDays, repeatDate, titleColor, noteColor, snoozeMinutes,
                snoozeRepeatTime);
        this.timeKey = timeKey;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        row.markDone(timeKey);
    }
}
