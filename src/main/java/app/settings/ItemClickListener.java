/*
 * Serves two screens through one listener. With the fragment constructor, mode equals dayOrMinute,
 * which must be 0 or 1. A tap then flips the day or minute sign flag, swaps the button icon and
 * recomputes the summary for that position. With the history constructor, mode is 2, and a tap
 * inverts the item's checked flag and asks the adapter to redraw only that row.
 */
package app.settings;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.daltedex.reminderflex.model.History;

import app.reminder.ui.HistoryAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

// Toggles the day/minute sign buttons of the reminder editor and the checked state of history items.
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the history branch, which casts target to History.
     */
    public final int mode;
    /**
     * Holds the SetBulkFragment or the History item; data holds the LocalDateTime or the
     * HistoryAdapter.
     */
    public final Object target;
    public final Object data;
    /**
     * Passed to updateSummary for the editor, or to notifyItemChanged for the history list.
     */
    public final int position;

    public ItemClickListener(SetBulkFragment f, int position, LocalDateTime now, int dayOrMinute) {
        this.mode = dayOrMinute; // 0 = day, 1 = minute
        this.target = f;
        this.position = position;
        this.data = now;
    }

    public ItemClickListener(History history, HistoryAdapter adapter, int position) {
        this.mode = 2; // history item
        this.target = history;
        this.data = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SetBulkFragment f = (SetBulkFragment) target;
                LocalDateTime now = (LocalDateTime) data;
                // Gives haptic feedback before any state changes.
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                // clear focus
                f.getBinding().daysInput.clearFocus();
                f.getBinding().hoursInput.clearFocus();
                f.getBinding().minutesInput.clearFocus();
                // A sign of 0 becomes 1 and shows the minus icon; any other value becomes 0 and
                // shows the plus icon. So 1 always pairs with minus and 0 with plus.
                if (f.dayDirection == 0) {
                    f.getBinding().dayDirectionButton.setImageResource(com.daltedex.reminderflex.R.drawable.minus_24);
                    f.dayDirection = 1;
                } else {
                    f.getBinding().dayDirectionButton.setImageResource(com.daltedex.reminderflex.R.drawable.ic_baseline_add_24);
                    f.dayDirection = 0;
                }
                // The captured time must be non-null, otherwise checkNotNull throws before the
                // summary is touched.
                Intrinsics.checkNotNull(now);
                // Runs after the flip so the summary reflects the new sign.
                f.updateSummary(position, now);
                break;
            }
            case 1: {
                SetBulkFragment f = (SetBulkFragment) target;
                LocalDateTime now = (LocalDateTime) data;
                v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                // clear focus
                f.getBinding().daysInput.clearFocus();
                f.getBinding().hoursInput.clearFocus();
                f.getBinding().minutesInput.clearFocus();
                // Same flip as the day sign, but on the minute flag and button; all three inputs
                // still lose focus.
                if (f.minuteDirection == 0) {
                    f.getBinding().minuteDirectionButton.setImageResource(com.daltedex.reminderflex.R.drawable.minus_24);
                    f.minuteDirection = 1;
                } else {
                    f.getBinding().minuteDirectionButton.setImageResource(com.daltedex.reminderflex.R.drawable.ic_baseline_add_24);
                    f.minuteDirection = 0;
                }
                Intrinsics.checkNotNull(now);
                f.updateSummary(position, now);
                break;
            }
            default: {
                History h = (History) target;
                HistoryAdapter adapter = (HistoryAdapter) data;
                // Only the item object is changed; notifyItemChanged makes the row at position
                // rebind and show it, so position must still point at this item.
                h.setCheckedOrNot(!h.getCheckedOrNot());
                adapter.notifyItemChanged(position);
                break;
            }
        }
    }
}
