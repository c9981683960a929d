/*
 * Handles the confirm button of the delete-from-history dialog. It starts a coroutine in the
 * MainActivity's lifecycle scope that removes the entry, using a timestamp taken at click time. It
 * then drops the row from the adapter's list at once, without waiting for the coroutine to finish.
 */
package app.reminder.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callbacks.RemoveFromHistoryContinuationKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteHistoryConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final long historyId;
    public final HistoryAdapter adapter;
    public final int position;

    public DeleteHistoryConfirmListener(Context context, long historyId, HistoryAdapter adapter, int position) {
        this.context = context;
        this.historyId = historyId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The cast throws ClassCastException unless the listener was built with a MainActivity as
        // its context.
        MainActivity mainActivity = (MainActivity) this.context;
        new ReminderAdapter();
        // Read once on the click thread and captured by the lambda, so the removal uses the click
        // time.
        long timeKey = ReminderAdapter.currentTimestamp();
        // runs in the activity's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RemoveFromHistoryContinuationKt.callRemoveFromHistory(this.historyId, timeKey, continuation));
        HistoryAdapter adapter = this.adapter;
        ArrayList items = adapter.items;
        int position = this.position;
        // position is the index captured when the listener was built. Removing it from the list
        // before notifyItemRemoved keeps the data and the RecyclerView in step.
        items.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
