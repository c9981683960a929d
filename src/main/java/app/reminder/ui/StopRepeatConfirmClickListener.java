package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.widget.CheckList1Widget;

import androidx.lifecycle.LifecycleOwnerKt;
import app.callbacks.StopRepAndDoneContinuationKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Confirm button of StopRepeatClickListener's dialog: a checked box hides the dialog from then on,
 * then the same stop-repeat-and-done action runs as on the dialog-less path, and the dialog closes.
 */
public final class StopRepeatConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SharedPreferences prefs;
    public final ReminderAdapter adapter;
    public final Context context;
    public final long remindId;
    public final AlarmManager alarmManager;
    public final int position;
    public final int alarmType;
    public final String message;
    public final int repeatType;
    public final String reminderTitle;
    public final MainActivity activity;
    public final String memo;
    public final String ymd;
    public final String hourMinute;
    public final Integer repeatNum;
    public final Integer holidaySkip;
    public final int listPosition;
    public final Dialog dialog;

    public StopRepeatConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, ReminderAdapter adapter,
            Context context, long remindId, AlarmManager alarmManager, int position, int alarmType, String message,
            int repeatType, String reminderTitle, MainActivity activity, String memo, String ymd, String hourMinute,
            Integer repeatNum, Integer holidaySkip, int listPosition, Dialog dialog) {
        this.checkBox = checkBox;
        this.prefs = prefs;
        this.adapter = adapter;
        this.context = context;
        this.remindId = remindId;
        this.alarmManager = alarmManager;
        this.position = position;
        this.alarmType = alarmType;
        this.message = message;
        this.repeatType = repeatType;
        this.reminderTitle = reminderTitle;
        this.activity = activity;
        this.memo = memo;
        this.ymd = ymd;
        this.hourMinute = hourMinute;
        this.repeatNum = repeatNum;
        this.holidaySkip = holidaySkip;
        this.listPosition = listPosition;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            this.prefs.edit().putInt("hideStopRepDoneConfirmDialog", 1).apply();
        }
        long remindId = this.remindId;
        long currentTimeKey = ReminderAdapter.currentTimestamp();
        ReminderHelper reminderHelper = this.adapter.model;
        reminderHelper.getClass();
        ReminderHelper.cancelAlarms(this.context, remindId, this.alarmManager, this.position, this.alarmType, 0, this.message);
        this.adapter.callCancelRepAlarm(this.context, this.message, remindId);
        ReminderAdapter.cancelNotifications(remindId, this.repeatType, this.position, this.context, this.alarmType, this.reminderTitle);
        this.activity.insertReminder(remindId, this.memo, this.ymd, currentTimeKey, this.hourMinute, 0, this.repeatNum, this.holidaySkip);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> StopRepAndDoneContinuationKt.callStopRepAndDone(remindId, currentTimeKey, continuation));
        this.adapter.notifyItemChanged(this.listPosition);
        ReminderAdapter.showCheerMessage(this.context);
        CheckList1Widget.sendUpdateBroadcast(this.context);
        this.dialog.dismiss();
    }
}
