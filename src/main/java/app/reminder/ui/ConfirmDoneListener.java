package app.reminder.ui;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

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
    private final MainActivity activity;
    private final ReminderAdapter adapter;
    private final int position;
    private final Context context;
    private final ReminderAlarmTask task;

    public ConfirmDoneListener(MainActivity activity, ReminderAdapter adapter, int position, Context context,
            ReminderAdapter.ViewHolder holder, long reminderTime, AlarmManager alarmManager,
            NotificationManager notificationManager, int snoozeCount, String reminderTitle, int repeatType,
            Integer alertVolume, String message, String alertTone, long timeKey, String memo, Integer preAlarm,
            Integer noOnWidget, int listPosition, String ymd, LocalDateTime triggerDateTime, LocalDate triggerDate,
            LocalTime triggerTime, String hourMinute, int repeatNum, int holidaySkip, String repeatEndDay,
            ObjectRef multiDays, String repeatDate, Integer titleColor, Integer noteColor, int snoozeMinutes,
            String snoozeRepeatTime) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        // Same arguments, in the same order, as MarkDoneClickListener's direct path.
        this.task = new ReminderAlarmTask(holder, adapter, reminderTime, context, alarmManager, notificationManager,
                snoozeMinutes, snoozeCount, listPosition, snoozeRepeatTime, repeatType, alertVolume, activity,
                message, alertTone, timeKey, memo, preAlarm, noOnWidget, reminderTitle, ymd, triggerDateTime,
                triggerDate, triggerTime, hourMinute, repeatNum, holidaySkip, repeatEndDay, multiDays, repeatDate,
                titleColor, noteColor);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new Handler(Looper.getMainLooper()).postDelayed(task, 300L);
        Intent intent = new Intent("com.daltedex.reminderflex.action.done");
        intent.setPackage("com.daltedex.reminderflex");
        ((MainActivity) context).sendBroadcast(intent);
        if (MainActivity.pendingCount == 1 && MainActivity.searchFlag == 1) {
            MainActivity.pendingCount = 0;
            MainActivity.searchFlag = 0;
            activity.openReloadActivity();
        } else {
            adapter.notifyItemChanged(position);
        }
        adapter.lightweight(context, true);
        ReminderAdapter.showCheerMessage(context);
    }
}
