package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.daltedex.reminderflex.activity.MainActivity;

/**
 * Confirm button of the stop-repeat dialog that StopRepeatDialogClickListener opens: stores
 * hideStopRepDoneConfirmDialog 1 when the box is checked, runs that listener's quick path
 * (cancel the alarms, deleteReminder, refresh the row), confirmed, and closes the dialog.
 */
public final class StopRepeatDialogConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SharedPreferences prefs;
    public final Dialog dialog;
    public final StopRepeatDialogClickListener action;

    public StopRepeatDialogConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, ReminderAdapter adapter,
            Context context, long remindId, AlarmManager alarmManager, int position, int alarmType, String message,
            MainActivity activity, int listPosition, Dialog dialog) {
        this.checkBox = checkBox;
        this.prefs = prefs;
        this.dialog = dialog;
        // The dialog only opens past the listener's PRO/trial check, so that check is passed as open.
        this.action = new StopRepeatDialogClickListener(true, false, prefs, adapter, context, remindId, alarmManager,
                position, alarmType, message, activity, listPosition, null);
        this.action.confirmed = true;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            this.prefs.edit().putInt("hideStopRepDoneConfirmDialog", 1).apply();
        }
        this.action.onClick(view);
        this.dialog.dismiss();
    }
}
