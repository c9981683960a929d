package app.reminder.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.daltedex.reminderflex.activity.MainActivity;

import app.callbacks.RemoveFromHistoryContinuation;

import java.util.ArrayList;

/**
 * Confirms a history deletion. Removal runs in the background while the row leaves the list at
 * once.
 */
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
        // Requires the dialog's context to be a MainActivity.
        MainActivity mainActivity = (MainActivity) this.context;
        new ReminderAdapter();
        long timeKey = ReminderAdapter.currentTimeKey();
        // runs in the activity's lifecycle scope
        p7.i_2.c(s5.d_2.f(mainActivity), null, null, new RemoveFromHistoryContinuation(this.historyId, timeKey, null), 3);
        HistoryAdapter adapter = this.adapter;
        ArrayList items = adapter.items;
        int position = this.position;
        // The row is removed by the position captured when the dialog was built. It must still
        // index the same row, and notifyItemRemoved must follow the removal so the view matches
        // the list.
        items.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
