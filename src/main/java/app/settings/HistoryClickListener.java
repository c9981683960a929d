/*
 * Serves two unrelated click actions behind one listener, chosen by which constructor ran: the
 * SetBulkFragment constructor sets kind 0 and the History one sets kind 1. target and payload hold
 * Object references whose real types depend on kind, and onClick casts them back. position is
 * fixed when the listener is built.
 */
package app.settings;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.ui.HistoryAdapter;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.History;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class HistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    public final Object payload;
    public final Object target;



    public HistoryClickListener(final History history, final HistoryAdapter adapter, final int position) {
        kind = 1;
        target = history;
        payload = adapter;
        this.position = position;
    }

    public HistoryClickListener(final SetBulkFragment fragment, final int position, final LocalDateTime rTime) {
        kind = 0;
        this.target = fragment;
        this.position = position;
        this.payload = rTime;
    }

    @Override
    public final void onClick(View view) {
        // kind 0: sign toggle in the bulk editor, otherwise: expand/collapse a history row
        switch (kind) {
            case 0: {
                SetBulkFragment f = (SetBulkFragment) target;
                LocalDateTime lDateTime = (LocalDateTime) payload;

                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                f.getBinding().daysInput.clearFocus();
                f.getBinding().hoursInput.clearFocus();
                f.getBinding().minutesInput.clearFocus();

                // Any hourDirection other than 0 takes the else branch, so after one click the
                // value is always 0 or 1, each shown with its own icon.
                if (f.hourDirection == 0) {
                    f.getBinding().hourDirectionButton.setImageResource(R.drawable.minus_24);
                    f.hourDirection = 1;
                } else {
                    f.getBinding().hourDirectionButton.setImageResource(R.drawable.ic_baseline_add_24);
                    f.hourDirection = 0;
                }
                Intrinsics.checkNotNull(lDateTime);
                // The summary is refreshed only after hourDirection has flipped, so updateSummary
                // sees the new sign. It uses the position and time captured at construction.
                f.updateSummary(position, lDateTime);
                break;
            }
            default: {
                RecyclerView.Adapter adapter = (HistoryAdapter) payload;
                History history = (History) target;
                history.setExpandable(!history.getExpandable());
                // Only the row at position is rebound, and it reads the flipped expandable flag
                // from the same History object.
                adapter.notifyItemChanged(position);
                break;
            }
        }
    }
}
