/*
 * Handles the done button on a reminder row. onClick chooses between confirming first and
 * completing at once. A row whose day badge does not read as past and whose doneFlag is 0 gets an
 * AlertDialog, which passes every captured value plus the tap's timestamp to ConfirmDoneListener.
 * Any other row goes straight to markDone. markDone schedules a ReminderAlarmTask and broadcasts a
 * done action. It then either rebinds the row or reloads the screen, and shows a cheer message. It
 * also reads and resets the static MainActivity.pendingCount and searchFlag, which other code
 * shares.
 */
package app.reminder.ui;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;

import app.settings.DialogConfirmListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

public final class MarkDoneClickListener implements View.OnClickListener {
    public final ReminderAdapter.ViewHolder holder;
    public final ReminderAdapter adapter;
    /**
     * Must be a MainActivity, because onClick casts it to read the past string and markDone casts
     * it to send the broadcast.
     */
    public final Context context;
    /**
     * Any value other than 0 skips the confirmation dialog, whatever the badge shows.
     */
    public final int doneFlag;
    public final String message;
    public final MainActivity activity;
    public final int position;
    public final long reminderTime;
    public final AlarmManager alarmManager;
    public final NotificationManager notificationManager;
    public final int snoozeCount;
    public final String reminderTitle;
    public final int repeatType;
    public final Integer alertVolume;
    public final String alertTone;
    public final String memo;
    public final Integer preAlarm;
    public final Integer noOnWidget;
    public final int listPosition;
    public final String ymd;
    public final LocalDateTime triggerDateTime;
    public final LocalDate triggerDate;
    public final LocalTime triggerTime;
    public final String hourMinute;
    public final int repeatNum;
    public final int holidaySkip;
    public final String repeatEndDay;
    public final ObjectRef multiDays;
    public final String repeatDate;
    public final Integer titleColor;
    public final Integer noteColor;
    public final int snoozeMinutes;
    public final String snoozeRepeatTime;

    public MarkDoneClickListener(ReminderAdapter.ViewHolder holder, ReminderAdapter adapter,
            Context context, int doneFlag, String message, MainActivity activity, int position, long reminderTime,
            AlarmManager alarmManager, NotificationManager notificationManager, int snoozeCount,
            String reminderTitle, int repeatType, Integer alertVolume, String alertTone, String memo,
            Integer preAlarm, Integer noOnWidget, int listPosition, String ymd, LocalDateTime triggerDateTime,
            LocalDate triggerDate, LocalTime triggerTime, String hourMinute, int repeatNum, int holidaySkip,
            String repeatEndDay, ObjectRef multiDays, String repeatDate, Integer titleColor, Integer noteColor,
            int snoozeMinutes, String snoozeRepeatTime) {
        this.holder = holder;
        this.adapter = adapter;
        this.context = context;
        this.doneFlag = doneFlag;
        this.message = message;
        this.activity = activity;
        this.position = position;
        this.reminderTime = reminderTime;
        this.alarmManager = alarmManager;
        this.notificationManager = notificationManager;
        this.snoozeCount = snoozeCount;
        this.reminderTitle = reminderTitle;
        this.repeatType = repeatType;
        this.alertVolume = alertVolume;
        this.alertTone = alertTone;
        this.memo = memo;
        this.preAlarm = preAlarm;
        this.noOnWidget = noOnWidget;
        this.listPosition = listPosition;
        this.ymd = ymd;
        this.triggerDateTime = triggerDateTime;
        this.triggerDate = triggerDate;
        this.triggerTime = triggerTime;
        this.hourMinute = hourMinute;
        this.repeatNum = repeatNum;
        this.holidaySkip = holidaySkip;
        this.repeatEndDay = repeatEndDay;
        this.multiDays = multiDays;
        this.repeatDate = repeatDate;
        this.titleColor = titleColor;
        this.noteColor = noteColor;
        this.snoozeMinutes = snoozeMinutes;
        this.snoozeRepeatTime = snoozeRepeatTime;
    }

    @Override
    public final void onClick(View view) {
        ReminderAdapter.ViewHolder holder = this.holder;
        // The button is disabled while onClick runs and re-enabled at its end on both branches.
        // Because show() does not block, the button is enabled again as soon as the dialog
        // appears, not when the dialog closes.
        holder.binding.doneButton.setEnabled(false);
        view.performHapticFeedback(6);
        // Taken before any dialog appears, so a user who waits in the dialog still has the earlier
        // moment recorded rather than the moment of confirmation.
        long timeKey = ReminderAdapter.currentTimestamp();
        TextView snoozeTextView = holder.binding.dayBadge;
        Context context = this.context;
        // Compares the badge's current text with the localized past string. A badge showing
        // anything else, including empty text, counts as not past.
        boolean alarmIsPast = Intrinsics.areEqual(snoozeTextView.getText(), ((MainActivity) context).getString(R.string.past));
        ReminderAdapter adapter = this.adapter;
        String message = this.message;
        MainActivity activity = this.activity;
        int position = this.position;
        long reminderTime = this.reminderTime;
        AlarmManager alarmManager = this.alarmManager;
        NotificationManager notificationManager = this.notificationManager;
        int snoozeCount = this.snoozeCount;
        String reminderTitle = this.reminderTitle;
        int repeatType = this.repeatType;
        Integer alertVolume = this.alertVolume;
        String alertTone = this.alertTone;
        String memo = this.memo;
        Integer preAlarm = this.preAlarm;
        Integer noOnWidget = this.noOnWidget;
        int listPosition = this.listPosition;
        String ymd = this.ymd;
        LocalDateTime triggerDateTime = this.triggerDateTime;
        LocalDate triggerDate = this.triggerDate;
        LocalTime triggerTime = this.triggerTime;
        String hourMinute = this.hourMinute;
        int repeatNum = this.repeatNum;
        int holidaySkip = this.holidaySkip;
        String repeatEndDay = this.repeatEndDay;
        ObjectRef multiDays = this.multiDays;
        String repeatDate = this.repeatDate;
        Integer titleColor = this.titleColor;
        Integer noteColor = this.noteColor;
        // Example: badge not past with doneFlag 0 opens the dialog. Badge past with doneFlag 0, or
        // doneFlag 1 with any badge, calls markDone at once. Dismissing the dialog by back press
        // or an outside tap goes to UncheckOnCancelListener, which is separate from the negative
        // button.
        if (!alarmIsPast && this.doneFlag == 0) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_done_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.done, new ConfirmDoneListener(
                            activity, adapter, position, context, holder, reminderTime, alarmManager, notificationManager,
                            snoozeCount, reminderTitle, repeatType, alertVolume, message, alertTone, timeKey,
                            memo, preAlarm, noOnWidget, listPosition, ymd, triggerDateTime, triggerDate, triggerTime,
                            hourMinute, repeatNum, holidaySkip, repeatEndDay, multiDays, repeatDate, titleColor,
                            noteColor, this.snoozeMinutes, this.snoozeRepeatTime))
                    .setNegativeButton(R.string.cancel, new DialogConfirmListener(holder, 7))
                    .setOnCancelListener(new UncheckOnCancelListener(holder))
                    .show();
        } else {
            markDone(timeKey);
        }
        holder.binding.doneButton.setEnabled(true);
    }

    /** Marks the row done; the direct path of onClick and ConfirmDoneListener, with the tap's timeKey. */
    final void markDone(long timeKey) {
        // The task runs about 300 ms later on the main thread, so the broadcast, the refresh and
        // the cheer message below all happen first. A tap handled at time T runs the task near T +
        // 300 ms.
        new Handler(Looper.getMainLooper()).postDelayed(
                new ReminderAlarmTask(holder, adapter, reminderTime, context, alarmManager, notificationManager,
                        this.snoozeMinutes, snoozeCount, listPosition, this.snoozeRepeatTime, repeatType,
                        alertVolume, activity, message, alertTone, timeKey, memo, preAlarm, noOnWidget,
                        reminderTitle, ymd, triggerDateTime, triggerDate, triggerTime, hourMinute, repeatNum,
                        holidaySkip, repeatEndDay, multiDays, repeatDate, titleColor, noteColor), 300L);
        // setPackage limits delivery of this broadcast to receivers inside the app's own package.
        Intent intent = new Intent("com.daltedex.reminderflex.action.done");
        intent.setPackage("com.daltedex.reminderflex");
        ((MainActivity) context).sendBroadcast(intent);
        // Example: pendingCount 1 with searchFlag 1 resets both static flags to 0 and reloads
        // through openReloadActivity. Any other combination, such as pendingCount 2 or searchFlag
        // 0, only rebinds the tapped row at position.
        if (MainActivity.pendingCount == 1 && MainActivity.searchFlag == 1) {
            MainActivity.pendingCount = 0;
            MainActivity.searchFlag = 0;
            activity.openReloadActivity();
        } else {
            adapter.notifyItemChanged(position);
        }
        // Runs on both branches, after the refresh decision and before the delayed task.
        adapter.lightweight(context, true);
        ReminderAdapter.showCheerMessage(context);
    }
}
