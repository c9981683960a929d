package tasks;

import android.content.Context;
import android.widget.Toast;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.receiver.BackupLocalWork;

/**
 * Posted to the main looper by BackupLocalWork when the backup file could not be written: tells
 * the user that the backup failed.
 */
public final class DelayedAction implements Runnable {
    public final BackupLocalWork work;

    public DelayedAction(BackupLocalWork work) {
        this.work = work;
    }

    @Override
    public final void run() {
        Context context = work.getApplicationContext();
        Toast.makeText(context, context.getString(R.string.backup_failed), Toast.LENGTH_LONG).show();
    }
}
