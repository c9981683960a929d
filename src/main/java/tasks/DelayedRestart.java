package tasks;

import android.content.Context;
import android.widget.Toast;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.receiver.BackupLocalWork;

/**
 * Posted to the main looper by BackupLocalWork when writing the backup through MediaStore failed.
 * Like the success notice there, it is shown only for a backup the user started (autoL 0); an
 * automatic backup fails silently and is tried again at its next period.
 */
public final class DelayedRestart implements Runnable {
    public final int autoL;
    public final BackupLocalWork work;

    public DelayedRestart(int autoL, BackupLocalWork work) {
        this.autoL = autoL;
        this.work = work;
    }

    @Override
    public final void run() {
        if (autoL == 0) {
            Context context = work.getApplicationContext();
            Toast.makeText(context, context.getString(R.string.backup_failed), Toast.LENGTH_LONG).show();
        }
    }
}
