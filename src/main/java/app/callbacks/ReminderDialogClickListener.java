/*
 * Handles a dialog button on the main activity. Mode 0 opens the reminder editor, bringing an
 * existing instance to the front. Any other mode enqueues the RemoveDuplicateWork worker as a
 * one-time job and then shows the take_min toast.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SetReminderActivity;
import com.daltedex.reminderflex.receiver.RemoveDuplicateWork;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;  // 0 = open the reminder editor, otherwise enqueue duplicate removal
    public final MainActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.mode) {
            case 0:
                int pendingOnAdd = MainActivity.pendingCount;
                Context context = this.activity;
                // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, so an editor already in the
                // task is moved to the front instead of being started a second time.
                context.startActivity(new Intent(context, SetReminderActivity.class).addFlags(131072));
                return;
            default:
                int pendingOnCleanup = MainActivity.pendingCount;
                OneTimeWorkRequest onetimeWorkRequest = (OneTimeWorkRequest) new OneTimeWorkRequest.Builder(RemoveDuplicateWork.class).build();
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The application context is used so the WorkManager instance is not tied to this
                // activity's lifetime.
                WorkManager workManager = WorkManagerImpl.getInstance(applicationContext);
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(context)");
                // The unique name with REPLACE cancels any pending or running delDupWork job and
                // keeps only this one, so repeated taps never queue several removals.
                workManager.enqueueUniqueWork("delDupWork", ExistingWorkPolicy.REPLACE, onetimeWorkRequest);
                Toast.makeText(this.activity, R.string.take_min, Toast.LENGTH_SHORT).show();
        }
    }


    public ReminderDialogClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
