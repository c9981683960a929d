/*
 * Flips one boolean on a Remind and asks ReminderAdapter to rebind that row so the change shows.
 * toggleKind 0 flips checkedOrNot, and every other value flips expandable.
 */
package app.reminder.ui;

import android.view.View;

import com.daltedex.reminderflex.model.Remind;

public final class RemindToggleListener implements View.OnClickListener {
    public final ReminderAdapter adapter;
    public final Remind remind;
    public final int toggleKind;
    public final int position;

    public RemindToggleListener(Remind remind, ReminderAdapter adapter, int position, int toggleKind) {
        this.toggleKind = toggleKind;
        this.remind = remind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The kind is fixed when the listener is built, so one class serves both the checkbox and
        // the expand control.
        switch (this.toggleKind) {
            case 0: {
                this.remind.setCheckedOrNot(!this.remind.getCheckedOrNot());
                // Rebinds only this position, using the position captured when the listener was
                // built.
                this.adapter.notifyItemChanged(this.position);
                return;
            }
            default: {
                this.remind.setExpandable(!this.remind.getExpandable());
                this.adapter.notifyItemChanged(this.position);
                return;
            }
        }
    }
}
