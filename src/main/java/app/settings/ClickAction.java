/*
 * Handles a tap on a reminder-time button by asking the owning SetReminderFragment to shift the
 * reminder time; mode picks the step, and both flags pass unchanged into shiftReminderTime.
 */
package app.settings;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final int mode;
    public final SetReminderFragment owner;
    public final boolean skipAnimation;
    public final boolean forceRefresh;

    public ClickAction(SetReminderFragment owner, boolean skipAnimation, boolean forceRefresh, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.skipAnimation = skipAnimation;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SetReminderFragment fragment = this.owner;
                // A pending hint of 1 hides the attachment layout on the first mode-0 tap and is
                // then reset to 0, so later taps skip this.
                if (fragment.hintPending == 1) {
                    fragment.getBinding().attachmentLayout.setVisibility(View.GONE);
                    fragment.hintPending = 0;
                }

                view.performHapticFeedback(6);
                fragment.shiftReminderTime(fragment.isNewReminder, 5L, 0, skipAnimation, forceRefresh);
                break;
            default:
                view.performHapticFeedback(6);
                SetReminderFragment host = this.owner;
                // Any mode other than 0 passes amount 1 with third argument 1, where mode 0 passes
                // 5 and 0.
                host.shiftReminderTime(host.isNewReminder, 1L, 1, skipAnimation, forceRefresh);
                break;
        }
    }
}
