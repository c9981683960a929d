package tasks;

import android.widget.Toast;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.receiver.BackupLocalWork;

/**
 * Posted to the main thread by BackupLocalWork when writing the backup file failed: tells the user
 * when the backup was started by hand (autoL 0). An automatic backup fails silently, as it also
 * succeeds silently.
 */
public final class DelayedRestart implements Runnable {
    public final int autoL;
    public final int which;
    public final BackupLocalWork worker;

    public DelayedRestart(int autoL, int which, BackupLocalWork worker) {
        this.autoL = autoL;
        this.which = which;
        this.worker = worker;
    }

    @Override
    public final void run() {
        if (autoL == 0) {
            Toast.makeText(worker.getApplicationContext(), R.string.backup_failed, Toast.LENGTH_LONG).show();
        }
    }
}
