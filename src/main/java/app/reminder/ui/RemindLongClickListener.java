/*
 * On long press, flips a reminder row's expandable2 flag and asks the adapter to rebind that row.
 * When guideShown is 0 it also hides the row's snoozeGuide view and stores longTapSnGuide as 1 in
 * the preferences.
 */
package app.reminder.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.daltedex.reminderflex.model.Remind;

public final class RemindLongClickListener implements View.OnLongClickListener {
    public final Remind remind;
    public final ReminderAdapter adapter;
    public final int position;
    public final int guideShown;
    public final ReminderAdapter.ViewHolder holder;
    public final SharedPreferences prefs;

    public RemindLongClickListener(Remind remind, ReminderAdapter adapter, int position, int guideShown,
            ReminderAdapter.ViewHolder holder, SharedPreferences prefs) {
        this.remind = remind;
        this.adapter = adapter;
        this.position = position;
        this.guideShown = guideShown;
        this.holder = holder;
        this.prefs = prefs;
    }

    @Override
    public final boolean onLongClick(View view) {
        Remind remind = this.remind;
        remind.setExpandable2(!remind.getExpandable2());
        this.adapter.notifyItemChanged(this.position);
        if (this.guideShown == 0) {
            this.holder.binding.snoozeGuide.setVisibility(View.GONE);
            this.prefs.edit().putInt("longTapSnGuide", 1).apply();
        }
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
