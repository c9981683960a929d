package app.callbacks;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.reminder.ui.ReminderAdapter;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

/**
 * Confirm handler for the reminders selected in ReminderAdapter. Mode 0 adds a follow-up coroutine
 * and a preference step.
 */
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
        // selectedIds is a static list shared with ReminderAdapter. Its items are Numbers read as
        // long ids.
        ArrayList selectedIds = ReminderAdapter.selectedIds;
        int size = selectedIds.size();
        for (int index = 0; index < size; index++) {
            long id = ((Number) selectedIds.get(index)).longValue();
            // These IO-dispatcher jobs run alongside the refresh below, so refreshList can read
            // the list before they finish.
            p7.i_2.c(s5.d_2.f(this.activity), Dispatchers.getIO(), null, new MainActivity.ScheduleAlarmCoroutine(id, this.activity, this.alarmManager, null), 2);
        }
        new ReminderAdapter().notifyDataSetChanged();
        // Setting selectMode to 0 ends selection mode.
        ReminderAdapter.selectMode = 0;
        this.activity.refreshList();
        new CheckList1Widget();
        CheckList1Widget.sendUpdateBroadcast(this.activity);
        // Only mode 0 starts DeleteFinishedCoroutine on the default dispatcher and passes
        // trialBulkDeleteForActive with 1 to m_2.o.
        if (this.mode == 0) {
            p7.i_2.c(s5.d_2.f(this.activity), Dispatchers.getDefault(), null, new MainActivity.DeleteFinishedCoroutine(this.activity, null), 2);
            com.google.firebase.inappmessaging.internal.m_2.o(this.preferences, "trialBulkDeleteForActive", 1);
        }
    }
}
