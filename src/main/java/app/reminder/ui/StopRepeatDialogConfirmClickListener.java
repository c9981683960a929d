package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.daltedex.reminderflex.activity.MainActivity;

/**
 * Confirm button of the stop-repeat dialog that StopRepeatDialogClickListener opens: as
 * StopRepeatConfirmClickListener, but runs that listener's quick path (cancel the alarms,
 * deleteReminder, refresh the row).
 */
public final class StopRepeatDialogConfirmClickListener extends StopRepeatConfirmClickListener {

    public StopRepeatDialogConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, ReminderAdapter adapter,
            Context context, long remindId, AlarmManager alarmManager, int position, int alarmType, String message,
            MainActivity activity, int listPosition, Dialog dialog) {
        super(checkBox, prefs, dialog, confirmed(new StopRepeatDialogClickListener(premium(context), isTrial(context),
                prefs, adapter, context, remindId, alarmManager, position, alarmType, message, activity, listPosition, null)));
    }

    private static StopRepeatDialogClickListener confirmed(StopRepeatDialogClickListener listener) {
        listener.confirmed = true;
        return listener;
    }
}
