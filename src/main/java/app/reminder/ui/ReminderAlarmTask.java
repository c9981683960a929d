/*
 * Runnable tied to a reminder row's done checkbox. It does any work only if the box is still
 * checked when it runs, so unchecking the box before then skips it. It stops the ringing if this
 * reminder is the one ringing and cancels its notifications. It calls insertReminder when
 * repeatType is 0, or when the repeat limit is null or 0. Then it either cancels the alarms and
 * calls updateReminder for repeatType 0, or reschedules through the owning adapter. Last, it
 * unchecks the box and broadcasts a widget update.
 */
package app.reminder.ui;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.receiver.RingService;
import com.daltedex.reminderflex.widget.CheckList1Widget;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * チェック時にアラームの停止と再セットを行うタスク
 *
 */
public final class ReminderAlarmTask implements Runnable {

    public final Context context;
    /**
     * Its element is read when run is called and cast to String, so the caller can set the tone
     * after building the task.
     */
    public final ObjectRef toneHolder;
    public final long alarmId;
    public final long timeMillis;
    /**
     * Its doneButton both gates the work and is flipped back at the end.
     */
    public final ReminderAdapter.ViewHolder holder;
    public final AlarmManager alarmManager;
    public final int hour;
    public final String label;
    public final String repeatDays;
    public final int offset;
    public final int snooze;
    public final String memo;
    public final String title;
    public final int alertType;
    public final int repeatType;
    public final String alarmType;
    public final Integer repeatLimit;
    public final MainActivity activity;
    public final String alarmTitle;
    public final LocalDate date;
    public final LocalTime time;
    public final String ringtone;
    public final Integer volume;
    public final Integer duration;
    public final String extra;
    public final String note;
    public final LocalDateTime dateTime;
    public final int minute;
    public final NotificationManager notificationManager;
    public final ReminderAdapter owner;
    public final Integer alarmVolume;
    public final Integer alarmDuration;

    /**
     * コンストラクタ
     */
    public ReminderAlarmTask(ReminderAdapter.ViewHolder holder, ReminderAdapter owner, long id, Context context, AlarmManager am, NotificationManager nm, int hour, int minute, int offset, String title, int rType, Integer repeatLimit, MainActivity act, String alarmTitle, String memo, long milli, String ring, Integer volume, Integer duration, String lct, String label, LocalDateTime dateTime, LocalDate date, LocalTime time, String repeatDays, int snooze, int alertType, String note, ObjectRef toneDef, String extra, Integer alarmVolume, Integer alarmDuration) {
        this.context = context;
        this.holder = holder;
        this.owner = owner;
        this.alarmId = id;
        this.activity = act;
        this.alarmType = lct;
        this.note = note;
        this.extra = extra;
        this.toneHolder = toneDef;
        this.alarmTitle = alarmTitle;
        this.memo = memo;
        this.timeMillis = milli;
        this.repeatType = rType;
        this.repeatLimit = repeatLimit;
        this.offset = offset;
        this.ringtone = ring;
        this.volume = volume;
        this.duration = duration;
        this.label = label;
        this.alarmManager = am;
        this.minute = minute;
        this.hour = hour;
        this.alarmVolume = alarmVolume;
        this.alarmDuration = alarmDuration;
        this.title = title;
        this.repeatDays = repeatDays;
        this.snooze = snooze;
        this.alertType = alertType;
        this.notificationManager = nm;
        this.dateTime = dateTime;
        this.date = date;
        this.time = time;
    }

    @Override
    public void run() {
        // チェックされている場合のみ処理する

        if (holder.binding.doneButton.isChecked()) {
            // Ringing stops only when the id that RingService reports as current matches this
            // alarm, so a different reminder that is ringing keeps sounding.
            if (alarmId == RingService.Companion.getCurrentRemindId()) {
                ReminderAdapter.stopRinging(context, alarmManager, notificationManager);
            }
            ReminderAdapter.cancelNotifications(alarmId, hour, minute, context, offset, title);

            // 繰り返しなし、または繰り返し期限が0か未設定のとき
            if (repeatType != 0 && repeatLimit !=null && repeatLimit == 0 ||
                    repeatType != 0 && repeatLimit == null || repeatType == 0) {
                activity.insertReminder(alarmId, alarmTitle, memo, timeMillis, ringtone, 0, volume, duration);
            }

            // With repeatType 0 the alarms are cancelled and updateReminder is called instead of
            // rescheduling.
            if (repeatType == 0) {
                owner.model.cancelAlarms(context, alarmId, alarmManager, minute, offset, 0, alarmType);
                activity.updateReminder(1, alarmType, alarmId, timeMillis, 0);
            } else {
                // Repeating reminders must supply date and time. A null value throws
                // NullPointerException here, before anything is rescheduled.
                Intrinsics.checkNotNull(date);
                Intrinsics.checkNotNull(time);
                // 繰り返しの場合はアラームを再セットする
                owner.scheduleReminder(alarmId, label, repeatType, context, dateTime, date, time, repeatDays, snooze, alertType, alarmManager, minute, offset, note, alarmType, (String) toneHolder.element, extra, timeMillis, alarmVolume, alarmDuration);
            }
            // The box was checked at the top of run, so toggle normally unchecks it and leaves the
            // row ready for the next occurrence.
            holder.binding.doneButton.toggle();

            // ウィジェット反映
            new CheckList1Widget();
            // sendUpdateBroadcast is static. The instance created on the line above is never used.
            CheckList1Widget.sendUpdateBroadcast(context);
        }
    }
}
