package app.reminder.ui;

import android.view.View;

import com.daltedex.reminderflex.model.History;

/**
 * The selection check box of a done-history row: flips the row's checkedOrNot, and the rebind
 * puts its id in or out of HistoryAdapter.selectedIds.
 */
public final class HistoryCheckListener implements View.OnClickListener {
    public final History history;
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryCheckListener(History history, HistoryAdapter adapter, int position) {
        this.history = history;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.history.setCheckedOrNot(!this.history.getCheckedOrNot());
        this.adapter.notifyItemChanged(this.position);
    }
}
