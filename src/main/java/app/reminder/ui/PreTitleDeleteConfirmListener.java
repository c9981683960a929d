/*
 * Handles the positive button of the pre-title delete dialog. It removes the stored id from the
 * PreTitle box, drops the row at the stored position from the adapter list, and tells the adapter
 * which rows moved.
 */
package app.reminder.ui;

import android.content.DialogInterface;

import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PreTitle;

public final class PreTitleDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final PreTitleAdapter adapter;
    public final long preTitleId;
    public final int position;

    public PreTitleDeleteConfirmListener(long preTitleId, PreTitleAdapter adapter, int i) {
        this.preTitleId = preTitleId;
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // An id of 0 leaves the store, the list and the display untouched.
        if (this.preTitleId != 0) {
            ObjectBox.getStore().boxFor(PreTitle.class).remove(this.preTitleId);
            this.adapter.items.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
            // Rows after the removed one are rebound, so their listeners capture their new
            // positions instead of stale ones.
            this.adapter.notifyItemRangeChanged(this.position, this.adapter.items.size());
        }
    }
}
