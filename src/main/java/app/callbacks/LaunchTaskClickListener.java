/*
 * Dialog button handler that starts loadReminderCoroutine for the activity off the main thread,
 * passing the timestamp given at construction.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.LoadReminderCoroutineKt;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LaunchTaskClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final long timestamp;

    public LaunchTaskClickListener(MainActivity mainActivity, long j) {
        this.activity=mainActivity;
        this.timestamp=j;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i8 = MainActivity.pendingCount;
        MainActivity mainActivity = this.activity;
        androidx.lifecycle.LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(mainActivity);
        // The job runs on the IO dispatcher in the activity's lifecycle scope, so it is cancelled
        // when the activity is destroyed. onClick returns without waiting for it.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> LoadReminderCoroutineKt.loadReminderCoroutine(mainActivity, this.timestamp, cont));
    }
}
