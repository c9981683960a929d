/*
 * Shows a confirmation dialog before a history row is deleted. The row is removed only by the
 * confirm listener, which gets this listener's context, history id, adapter and position
 * unchanged.
 */
package app.reminder.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;

import app.settings.DismissClickListener;

public final class DeleteHistoryListener implements View.OnClickListener {
    public final Context context;
    public final String message;
    public final long historyId;
    public final HistoryAdapter adapter;
    public final int position;

    public DeleteHistoryListener(Context context, String message, long historyId, HistoryAdapter adapter, int position) {
        this.context = context;
        this.message = message;
        this.historyId = historyId;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // A new dialog is built on each click, so each tap opens a dialog of its own.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(R.string.delete_from_history);
        builder.setMessage(this.message);
        builder.setPositiveButton(R.string.delete, new DeleteHistoryConfirmListener(this.context, this.historyId, this.adapter, this.position));
        builder.setNegativeButton(R.string.cancel, new DismissClickListener(9));
        builder.show();
    }
}
