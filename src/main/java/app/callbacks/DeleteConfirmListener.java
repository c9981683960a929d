/*
 * Handles the confirm button of the bulk-delete dialog on the main screen. For every id in the
 * adapter's shared static selection list, it launches a background coroutine that is given the
 * alarm manager. It then resets the selection flag, refreshes the list and sends a checklist
 * widget update. In mode 0 it also starts the trial work and records the trial flag in the given
 * preferences.
 */
package app.callbacks;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.reminder.ui.ReminderAdapter;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.ScheduleAlarmCoroutineKt;
import com.daltedex.reminderflex.activity.TrialPremiumEnqueueKt;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int mode;
    public final SharedPreferences preferences;
    public final AlarmManager alarmManager;

    public DeleteConfirmListener(MainActivity mainActivity, int i, SharedPreferences sharedPreferences, AlarmManager alarmManager) {
        this.activity = mainActivity;
        this.mode = i;
        this.preferences = sharedPreferences;
        this.alarmManager = alarmManager;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // selectedIds is static state shared with the adapter, and this method does not clear it.
        ArrayList selectedIds = ReminderAdapter.selectedIds;
        int size = selectedIds.size();
        for (int index = 0; index < size; index++) {
            // The ids are stored as boxed numbers; longValue reads them whether they were added as
            // Long or Integer.
            long id = ((Number) selectedIds.get(index)).longValue();
            // Each id gets its own IO-dispatched coroutine. launch returns at once, so the loop
            // does not wait for any of them to finish.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> ScheduleAlarmCoroutineKt.scheduleAlarmCoroutine(this.activity, id, this.alarmManager, continuation));
        }
        new ReminderAdapter().notifyDataSetChanged();
        // Sets the shared static selection flag back to 0.
        ReminderAdapter.selectMode = 0;
        this.activity.refreshList();
        new CheckList1Widget();
        CheckList1Widget.sendUpdateBroadcast(this.activity);
        // Only mode 0 (the first bulk delete of the trial) schedules the end of the bulk-delete
        // trial ten days later (enqueueTrialPremium, "tp7") and stores trialBulkDeleteForActive 1.
        if (this.mode == 0) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> {
                        // Runs on the default dispatcher, away from the main thread.
                        TrialPremiumEnqueueKt.enqueueTrialPremium(this.activity);
                        return Unit.INSTANCE;
                    });
            // apply writes the flag asynchronously, right after the launch above and without
            // waiting for the trial work.
            this.preferences.edit().putInt("trialBulkDeleteForActive", 1).apply();
        }
    }
}
