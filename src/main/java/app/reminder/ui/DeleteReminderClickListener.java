/*
 * Asks for confirmation before a reminder row is deleted. The constructor captures the row's alarm
 * and list data. onClick shows an AlertDialog whose positive button passes all of it to
 * DeleteConfirmListener, while the negative button only gets a DismissClickListener.
 */
package app.reminder.ui;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.Remind;

import app.settings.DismissClickListener;

public final class DeleteReminderClickListener implements View.OnClickListener {
    public final Context context;
    public final ReminderAdapter adapter;
    public final int position;
    public final long remindId;
    public final AlarmManager alarmManager;
    public final int snoozeCount;
    public final int repeatType;
    public final String reminderTitle;
    public final MainActivity activity;

    public DeleteReminderClickListener(int position, int snoozeCount, int repeatType, long remindId,
            AlarmManager alarmManager, Context context, MainActivity activity, ReminderAdapter adapter,
            String reminderTitle) {
        this.context = context;
        this.adapter = adapter;
        this.position = position;
        this.remindId = remindId;
        this.alarmManager = alarmManager;
        this.snoozeCount = snoozeCount;
        this.repeatType = repeatType;
        this.reminderTitle = reminderTitle;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog message comes from the adapter's current list at the captured position, so
        // that index must still lie within adapter.items when tapped. The separately captured
        // reminderTitle goes to the confirm listener unchanged and may differ from what the dialog
        // shows.
        Context context = this.context;
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title)
                .setMessage(((Remind) this.adapter.items.get(this.position)).getTitle())
                .setPositiveButton(R.string.delete, new DeleteConfirmListener(this.snoozeCount, this.repeatType,
                        this.position, this.remindId, this.alarmManager, context, this.activity, this.adapter,
                        this.reminderTitle))
                .setNegativeButton(R.string.cancel, new DismissClickListener(10))
                .show();
    }
}
