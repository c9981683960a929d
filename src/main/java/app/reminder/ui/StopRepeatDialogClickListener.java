/*
 * Handles the stop-repeat action on a reminder row without marking it done. It gates taps the same
 * way StopRepeatClickListener does, with the same preference keys. It then either runs the action
 * or shows the same confirm layout labeled with the stop_rep string, whose button goes to
 * StopRepeatDialogConfirmClickListener. The direct action is shorter than in the stop-and-done
 * listener: it cancels the alarms, calls deleteReminder(0, remindId) on the activity and rebinds
 * the row. There is no notification cancel, record insert, cheer message or widget update.
 */
package app.reminder.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.google.android.material.snackbar.Snackbar;
import app.settings.DialogActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class StopRepeatDialogClickListener implements View.OnClickListener {
    public final boolean isRepeatStopped;
    public final boolean isSnoozed;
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
    public final View rootView;
    // Set for the dialog's confirm button: the action runs without asking again.
    public boolean confirmed;

    public StopRepeatDialogClickListener(boolean isRepeatStopped, boolean isSnoozed, SharedPreferences prefs,
            ReminderAdapter adapter, Context context, long remindId, AlarmManager alarmManager, int position,
            int alarmType, String message, MainActivity activity, int listPosition, View rootView) {
        this.isRepeatStopped = isRepeatStopped;
        this.isSnoozed = isSnoozed;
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
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        boolean isRepeatStopped = this.isRepeatStopped;
        SharedPreferences prefs = this.prefs;
        // Must be a MainActivity, because the string lookups below cast it.
        Context context = this.context;
        MainActivity activity = this.activity;
        // Blocked when neither flag is set. The first such tap shows showGameDialog and sets the
        // shared key to 1; later ones show a Snackbar whose action is a SettingsLinkListener.
        if (!isRepeatStopped && !this.isSnoozed) {
            int showDialog = prefs.getInt("showGameDialogForFirstTimeForStopRep", 0);
            if (showDialog == 0) {
                prefs.edit().putInt("showGameDialogForFirstTimeForStopRep", 1).apply();
                activity.showGameDialog(context);
                return;
            }
            String string = ((MainActivity) context).getString(R.string.pro_only);
            View snackView = this.rootView;
            Snackbar snackbar = Snackbar.make(snackView, string, 0);
            Intrinsics.checkNotNullExpressionValue(snackbar, "make(...)");
            snackbar.setAction(R.string.pro_only_action, new SettingsLinkListener(context, 2));
            snackbar.show();
            return;
        }
        // Reads the same hideStopRepDoneConfirmDialog key as StopRepeatClickListener, so one
        // stored value decides for both listeners whether the dialog appears.
        int hide = prefs.getInt("hideStopRepDoneConfirmDialog", 0);
        ReminderAdapter reminderAdapter = this.adapter;
        long remindId = this.remindId;
        AlarmManager alarmManager = this.alarmManager;
        int position = this.position;
        int alarmType = this.alarmType;
        String message = this.message;
        int listPosition = this.listPosition;
        if (hide == 1 || this.confirmed) {
            ReminderHelper reminderHelper = reminderAdapter.model;
            // getClass() throws NullPointerException here if the adapter has no model, before
            // anything is cancelled or deleted.
            reminderHelper.getClass();
            // Alarms are cancelled before deleteReminder runs. The captured position goes to the
            // cancel call, while listPosition drives the refresh.
            ReminderHelper.cancelAlarms(context, remindId, alarmManager, position, alarmType, 0, message);
            activity.deleteReminder(0, remindId);
            reminderAdapter.notifyItemChanged(listPosition);
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.confirm_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        }
        CheckBox checkBox = dialog.findViewById(R.id.dontShowAgainCheckBox);
        TextView titleView = dialog.findViewById(R.id.confirmTitle);
        TextView subtitleView = dialog.findViewById(R.id.confirmTitle2);
        View cancelView = dialog.findViewById(R.id.cancelForConfirmDialog);
        TextView confirmButton = dialog.findViewById(R.id.pauseBtnForConfirmDialog);
        // Title is the stop_rep string plus a question mark and the button uses the same string,
        // which sets this dialog apart from the stop-and-done one that shares its layout.
        titleView.setText(((MainActivity) context).getString(R.string.stop_rep) + "?");
        subtitleView.setText("");
        confirmButton.setText(((MainActivity) context).getString(R.string.stop_rep));
        // Cancel receives only the checkbox, prefs and dialog; the confirm listener also gets all
        // the action data and the dialog.
        cancelView.setOnClickListener(new DialogActionListener(checkBox, prefs, dialog, 3));
        confirmButton.setOnClickListener(new StopRepeatDialogConfirmClickListener(checkBox, prefs, reminderAdapter,
                context, remindId, alarmManager, position, alarmType, message, activity, listPosition, dialog));
        // Back press or an outside tap closes the dialog with no listener attached here, leaving
        // alarms and the reminder as they were.
        dialog.setCancelable(true);
        dialog.show();
    }
}
