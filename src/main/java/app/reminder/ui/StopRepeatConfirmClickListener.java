/*
 * Runs the confirm step of a stop-repeat dialog in a fixed order. A ticked check box stores
 * hideStopRepDoneConfirmDialog = 1 in the given preferences, the wrapped action then handles the
 * click, and only after that is the dialog dismissed. The public constructor builds that action as
 * a StopRepeatClickListener already marked confirmed, passing the PRO and trial flags read from
 * two private preference files. The package constructor takes any action, which is how
 * StopRepeatDialogConfirmClickListener reuses the same order with its own listener.
 */
package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.daltedex.reminderflex.activity.MainActivity;

/**
 * Confirm button of StopRepeatClickListener's dialog: a checked box hides the dialog from then on,
 * then that listener's stop-repeat-and-done action runs, confirmed, and the dialog closes.
 */
public class StopRepeatConfirmClickListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final SharedPreferences prefs;
    public final Dialog dialog;
    public final View.OnClickListener action;

    public StopRepeatConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, ReminderAdapter adapter,
            Context context, long remindId, AlarmManager alarmManager, int position, int alarmType, String message,
            int repeatType, String reminderTitle, MainActivity activity, String memo, String ymd, String hourMinute,
            Integer repeatNum, Integer holidaySkip, int listPosition, Dialog dialog) {
        // The flag helpers are called inside the this(...) argument list because Java allows no
        // statement before that call.
        this(checkBox, prefs, dialog, confirmed(new StopRepeatClickListener(premium(context), isTrial(context), prefs,
                adapter, context, remindId, alarmManager, position, alarmType, message, repeatType, reminderTitle, activity,
                memo, ymd, hourMinute, repeatNum, holidaySkip, listPosition, null)));
    }

    StopRepeatConfirmClickListener(CheckBox checkBox, SharedPreferences prefs, Dialog dialog, View.OnClickListener action) {
        this.checkBox = checkBox;
        this.prefs = prefs;
        this.dialog = dialog;
        this.action = action;
    }

    // The user's PRO and trial flags, read as ReminderAdapter reads them for the row's listeners.
    static boolean premium(Context context) {
        return context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE).getBoolean("bxepx53sder", false);
    }

    static boolean isTrial(Context context) {
        return context.getSharedPreferences("d724dufr3Z", Context.MODE_PRIVATE).getBoolean("trybx53sder", false);
    }

    /**
     * Returns the same listener it was given, so setting the flag fits inside a constructor
     * argument.
     */
    private static StopRepeatClickListener confirmed(StopRepeatClickListener listener) {
        listener.confirmed = true;
        return listener;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked()) {
            // The flag is saved before the action runs. apply() writes it in the background, while
            // the click carries on.
            this.prefs.edit().putInt("hideStopRepDoneConfirmDialog", 1).apply();
        }
        this.action.onClick(view);
        this.dialog.dismiss();
    }
}
