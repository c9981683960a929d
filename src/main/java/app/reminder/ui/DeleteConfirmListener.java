package app.reminder.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.ScheduleAlarmCoroutineKt;
import com.daltedex.reminderflex.widget.CheckList1Widget;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Confirms the deletion of one reminder (DeleteReminderClickListener): its alarms are cancelled
 * and it is marked done in the background, as the bulk delete of app.callbacks.DeleteConfirmListener
 * does for each selected id, while the row leaves the list at once.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int snoozeCount;
    public final int repeatType;
    public final int position;
    public final long remindId;
    public final AlarmManager alarmManager;
    public final Context context;
    public final MainActivity activity;
    public final ReminderAdapter adapter;
    public final String reminderTitle;

    public DeleteConfirmListener(int snoozeCount, int repeatType, int position, long remindId, AlarmManager alarmManager,
            Context context, MainActivity activity, ReminderAdapter adapter, String reminderTitle) {
        this.snoozeCount = snoozeCount;
        this.repeatType = repeatType;
        this.position = position;
        this.remindId = remindId;
        this.alarmManager = alarmManager;
        this.context = context;
        this.activity = activity;
        this.adapter = adapter;
        this.reminderTitle = reminderTitle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ScheduleAlarmCoroutineKt.scheduleAlarmCoroutine(this.activity, this.remindId, this.alarmManager, continuation));
        // The position captured when the dialog was built must still index the same row.
        this.adapter.items.remove(this.position);
        this.adapter.notifyItemRemoved(this.position);
        new CheckList1Widget();
        CheckList1Widget.sendUpdateBroadcast(this.context);
    }
}
