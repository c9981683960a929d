/*
 * Handles the stop-repeat-and-done action on a reminder row. onClick first checks the row state.
 * When neither isRepeatStopped nor isSnoozed is set, the first tap opens showGameDialog and later
 * taps only show a Snackbar with a settings action. Otherwise the action runs at once if
 * hideStopRepDoneConfirmDialog is 1 or confirmed is set; if not, a confirm dialog passes the same
 * data to StopRepeatConfirmClickListener. Both preference keys are also read by
 * StopRepeatDialogClickListener, so their state applies to both listeners.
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
import com.daltedex.reminderflex.widget.CheckList1Widget;
import com.google.android.material.snackbar.Snackbar;

import app.settings.DialogActionListener;
import androidx.lifecycle.LifecycleOwnerKt;
import app.callbacks.StopRepAndDoneContinuationKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StopRepeatClickListener implements View.OnClickListener {
    public final boolean isRepeatStopped;
    public final boolean isSnoozed;
    public final SharedPreferences prefs;
    public final ReminderAdapter adapter;
    /**
     * Must be a MainActivity, because onClick casts it for string lookups.
     */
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
    public final View rootView;
    // Set for the dialog's confirm button: the action runs without asking again.
    public boolean confirmed;

    public StopRepeatClickListener(boolean isRepeatStopped, boolean isSnoozed, SharedPreferences prefs,
            ReminderAdapter adapter, Context context, long remindId, AlarmManager alarmManager, int position,
            int alarmType, String message, int repeatType, String reminderTitle, MainActivity activity, String memo,
            String ymd, String hourMinute, Integer repeatNum, Integer holidaySkip, int listPosition, View rootView) {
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
        this.repeatType = repeatType;
        this.reminderTitle = reminderTitle;
        this.activity = activity;
        this.memo = memo;
        this.ymd = ymd;
        this.hourMinute = hourMinute;
        this.repeatNum = repeatNum;
        this.holidaySkip = holidaySkip;
        this.listPosition = listPosition;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        boolean isRepeatStopped = this.isRepeatStopped;
        SharedPreferences prefs = this.prefs;
        Context context = this.context;
        MainActivity activity = this.activity;
        // Example: isRepeatStopped false and isSnoozed false takes this blocked branch. If either
        // flag is true, the tap goes on to the confirm check.
        if (!isRepeatStopped && !this.isSnoozed) {
            // The key defaults to 0, so the first blocked tap shows the dialog and sets it to 1;
            // every later blocked tap gets the Snackbar instead.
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
            snackbar.setAction(R.string.pro_only_action, new SettingsClickListener(context, 2));
            snackbar.show();
            return;
        }
        int hide = prefs.getInt("hideStopRepDoneConfirmDialog", 0);
        ReminderAdapter reminderAdapter = this.adapter;
        long remindId = this.remindId;
        AlarmManager alarmManager = this.alarmManager;
        int position = this.position;
        int alarmType = this.alarmType;
        String message = this.message;
        int repeatType = this.repeatType;
        String reminderTitle = this.reminderTitle;
        String memo = this.memo;
        String ymd = this.ymd;
        String hourMinute = this.hourMinute;
        Integer repeatNum = this.repeatNum;
        Integer holidaySkip = this.holidaySkip;
        int listPosition = this.listPosition;
        // Example: hide 1, or confirmed true, runs the action directly. hide 0 with confirmed
        // false builds the confirm dialog below.
        if (hide == 1 || this.confirmed) {
            // One timestamp feeds both insertReminder and the coroutine, so both records carry the
            // same time.
            long currentTimeKey = ReminderAdapter.currentTimestamp();
            ReminderHelper reminderHelper = reminderAdapter.model;
            // getClass() throws NullPointerException here if the adapter has no model, before any
            // alarm is cancelled.
            reminderHelper.getClass();
            // Cancellation uses position, while the list refresh below uses listPosition. The two
            // indices are captured separately and need not be equal.
            ReminderHelper.cancelAlarms(context, remindId, alarmManager, position, alarmType, 0, message);
            reminderAdapter.callCancelRepAlarm(context, message, remindId);
            ReminderAdapter.cancelNotifications(remindId, repeatType, position, context, alarmType, reminderTitle);
            activity.insertReminder(remindId, memo, ymd, currentTimeKey, hourMinute, 0, repeatNum, holidaySkip);
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed. launch returns at once, so the refresh, cheer message and
            // widget update below do not wait for callStopRepAndDone.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> StopRepAndDoneContinuationKt.callStopRepAndDone(remindId, currentTimeKey, continuation));
            reminderAdapter.notifyItemChanged(listPosition);
            ReminderAdapter.showCheerMessage(context);
            new CheckList1Widget();
            // Sends the widget's update broadcast so the checklist widget reflects the change.
            CheckList1Widget.sendUpdateBroadcast(context);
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
        // Title and button both use the stop_rep_done string; the title adds a question mark and
        // the subtitle line is cleared.
        titleView.setText(((MainActivity) context).getString(R.string.stop_rep_done) + "?");
        subtitleView.setText("");
        confirmButton.setText(((MainActivity) context).getString(R.string.stop_rep_done));
        // Cancel receives only the checkbox, prefs and dialog. Confirm also receives every value
        // the direct branch uses, together with the dialog.
        cancelView.setOnClickListener(new DialogActionListener(checkBox, prefs, dialog, 3));
        confirmButton.setOnClickListener(new StopRepeatConfirmClickListener(checkBox, prefs, reminderAdapter, context,
                remindId, alarmManager, position, alarmType, message, repeatType, reminderTitle, activity, memo, ymd,
                hourMinute, repeatNum, holidaySkip, listPosition, dialog));
        // Back press or an outside tap also closes the dialog; no cancel listener is attached, so
        // nothing else runs.
        dialog.setCancelable(true);
        dialog.show();
    }
}
