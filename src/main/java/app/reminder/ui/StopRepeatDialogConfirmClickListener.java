package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * Confirm button of the stop-repeat dialog that StopRepeatDialogClickListener opens: does what
 * that listener's quick path does (cancel the alarms, deleteReminder, refresh the row), after
 * storing hideStopRepDoneConfirmDialog 1 when the box is checked, and closes the dialog.
 */
public final class StopRepeatDialogConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SharedPreferences prefs;
    public final ReminderAdapter adapter;
    public final Context context;
    public final long remindId;
    public final AlarmManager alarmManager;
    public final int position;
    public final int alarmType;
    public final String message;
    public final MainActivity activity;
    public final int listPosition;
    public final Dialog dialog;

    public StopRepeatDialogConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, ReminderAdapter adapter,
            Context context, long remindId, AlarmManager alarmManager, int position, int alarmType, String message,
            MainActivity activity, int listPosition, Dialog dialog) {
        this.checkBox = checkBox;
        this.prefs = prefs;
        this.adapter = adapter;
        this.context = context;
        this.remindId = remindId;
        this.alarmManager = alarmManager;
        this.position = position;
        this.alarmType = alarmType;
        this.message = message;
        this.activity = activity;
        this.listPosition = listPosition;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            this.prefs.edit().putInt("hideStopRepDoneConfirmDialog", 1).apply();
        }
        ReminderHelper.cancelAlarms(this.context, this.remindId, this.alarmManager, this.position, this.alarmType, 0, this.message);
        this.activity.deleteReminder(0, this.remindId);
        this.adapter.notifyItemChanged(this.listPosition);
        this.dialog.dismiss();
    }
}
