/*
 * Runnable on a reminder row's done checkbox with the same sequence as ReminderAlarmTask, but with
 * its own constructor arguments and its own cleanup call. It acts only if the box is still checked
 * when it runs. It stops the ringing if this reminder is the one ringing, calls callCancelRepAlarm
 * under a condition, calls insertReminder when repeatType is 0 or the limit is null or 0, and then
 * either cancels the alarms or reschedules. Finally it unchecks the box and asks the widget to
 * refresh.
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
 * 通知カード更新用タスク
 *
 */
public final class ReminderUpdateTask implements Runnable {
    public final long id;
    public final ObjectRef toneHolder;
    public final String memo;
    public final String ringtone;
    public final int repeatType;
    /**
     * Filled from the constructor's offset argument and passed to cancelAlarms and
     * scheduleReminder in the same slot.
     */
    public final int repeatCount;
    public final String title;
    public final ReminderAdapter.ViewHolder holder;
    public final ReminderAdapter owner;
    public final Context context;
    public final AlarmManager alarmManager;
    public final String alarmType;
    public final Integer duration;
    public final String label;
    public final LocalDate date;
    public final Integer volume;
    public final int lockScreen;
    public final int once;
    /**
     * Filled from the constructor's leftRepeat argument.
     */
    public final int vibrate;
    public final String alarmLabel;
    public final String repeatDays;
    public final String note;
    public final long timeMillis;
    public final MainActivity activity;
    public final Integer repeatLimit;
    public final LocalDateTime dateTime;
    public final LocalTime time;
    public final NotificationManager notificationManager;
    public final Integer alarmVolume;
    public final Integer alarmDuration;

    /**
     * コンストラクタ
     */
    public ReminderUpdateTask(ReminderAdapter.ViewHolder holder, long id, ReminderAdapter owner, Context context, AlarmManager am, NotificationManager nm, int offset, String title, int rType, Integer repeatLimit, MainActivity act, String memo, String ring, long milli, String lct, Integer volume, Integer duration, int leftRepeat, String label, LocalDateTime dateTime, LocalDate date, LocalTime time, String repeatDays, int lockScreen, int once, String alarmLabel, ObjectRef toneDef, String note, Integer alarmVolume, Integer alarmDuration) {
        this.holder = holder;
        this.id = id;
        this.owner = owner;
        this.context = context;
        this.alarmManager = am;
        this.notificationManager = nm;
        this.repeatCount = offset;
        this.title = title;
        this.repeatType = rType;
        this.repeatLimit = repeatLimit;
        this.activity = act;
        this.alarmType = lct;
        this.note = note;
        this.toneHolder = toneDef;
        this.memo = memo;
        this.timeMillis = milli;
        this.ringtone = ring;
        this.volume = volume;
        this.duration = duration;
        this.label = label;
        this.alarmVolume = alarmVolume;
        this.alarmDuration = alarmDuration;
        this.lockScreen = lockScreen;
        this.once = once;
        this.vibrate = leftRepeat;
        this.alarmLabel = alarmLabel;
        this.repeatDays = repeatDays;
        this.dateTime = dateTime;
        this.date = date;
        this.time = time;
    }

    @Override
    public void run() {
        // チェックされている場合のみ処理する
        if (holder.binding.doneButton.isChecked()) {
            // Only a match with the id that RingService reports as current stops the sound, so
            // another reminder keeps ringing.
            if (id == RingService.Companion.getCurrentRemindId()) {
                ReminderAdapter.stopRinging(context, alarmManager, notificationManager);
            }
            // Short-circuit order avoids calling equals on null: repeatCount 0 with a null or
            // empty title skips the call, and a nonzero repeatCount always makes it.
            if (repeatCount != 0 || title != null && !title.equals("")) {
                owner.callCancelRepAlarm(context, title, id);
            }

            // 繰り返しなし、または繰り返し期限が0か未設定のとき
            if (repeatType != 0 && repeatLimit !=null && repeatLimit == 0||
                    repeatType != 0 && repeatLimit == null || repeatType == 0) {
                activity.insertReminder(id, memo, ringtone, timeMillis, alarmType, 0, volume, duration);
            }

            // repeatType 0 ends with cancelAlarms and updateReminder, and is not rescheduled.
            if (repeatType == 0) {
                owner.model.cancelAlarms(context, id, alarmManager, repeatCount, vibrate, 0, title);
                activity.updateReminder(1, title, id,timeMillis, 0);
            } else {
                // A repeating reminder without a date or time throws NullPointerException here,
                // before any rescheduling.
                Intrinsics.checkNotNull(date);
                Intrinsics.checkNotNull(time);
                // 繰り返しの場合はアラームを再セットする
                owner.scheduleReminder(id, label, repeatType, context, dateTime, date, time, repeatDays, lockScreen, once, alarmManager, repeatCount, vibrate, alarmLabel, title, (String) toneHolder.element, note, timeMillis, alarmVolume, alarmDuration);
            }
            // The box was checked on entry, so toggle normally unchecks it.
            holder.binding.doneButton.toggle();

            // ウィジェット反映
            new CheckList1Widget();
            // The static call does the work, and the new instance before it is discarded.
            CheckList1Widget.sendUpdateBroadcast(context);
            }
    }
}
