/*
 * Handles a dialog button that cancels a repeating reminder. It rebuilds the RepeatReceiver
 * PendingIntent, cancels it and its alarm, then has the activity delete the reminder by its
 * trigger time.
 */
package app.callbacks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.receiver.RepeatReceiver;

import app.reminder.ui.ReminderAdapter;

public final class CancelAlarmClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int requestCode;
    public final AlarmManager alarmManager;
    public final long triggerTime;

    public CancelAlarmClickListener(MainActivity mainActivity, int i9, AlarmManager alarmManager, long j) {

        this.activity = mainActivity;
        this.requestCode = i9;
        this.alarmManager = alarmManager;
        this.triggerTime = j;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i8 = MainActivity.pendingCount;
        Intent intent = new Intent(this.activity, RepeatReceiver.class);
        // PendingIntent matching compares the request code and the intent's component, not its
        // extras, so an earlier broadcast with this code is found. Flags 201326592 are
        // FLAG_UPDATE_CURRENT plus FLAG_IMMUTABLE.
        PendingIntent broadcast = PendingIntent.getBroadcast(this.activity, this.requestCode, intent, 201326592);
        if (broadcast != null) {
            broadcast.cancel();
            this.alarmManager.cancel(broadcast);
        }
        this.activity.deleteReminder(1, this.triggerTime);
        new ReminderAdapter().notifyDataSetChanged();
    }
}
