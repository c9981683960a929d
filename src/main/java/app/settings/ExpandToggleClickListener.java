/*
 * Toggles SetReminderFragment's bottom bar, using the fragment's pendingCount as the open flag.
 * When the flag is 1, a tap hides the bar and resets the flag to 0. Otherwise the tap shows the
 * bar, sets the flag to 1, chooses the switches' visibility, closes the attachment layout if it is
 * open, and may relabel two texts.
 */
package app.settings;

import android.view.View;

import com.daltedex.reminderflex.R;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final SetReminderFragment fragment;
    public final boolean isPaid;
    public final Integer firstFlag;
    public final Integer secondFlag;

    public ExpandToggleClickListener(SetReminderFragment fragment, boolean isPaid, Integer firstFlag, Integer secondFlag) {
        this.fragment = fragment;
        this.isPaid = isPaid;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final void onClick(View view) {
        SetReminderFragment fragment = this.fragment;
        if (fragment.pendingCount == 1) {
            fragment.getBinding().bottomBar.setVisibility(View.GONE);
            fragment.pendingCount = 0;
            return;
        }
        fragment.getBinding().bottomBar.setVisibility(View.VISIBLE);
        // Example: isPaid true with firstFlag 1 hides both switches, while isPaid false or a null
        // firstFlag shows them.
        if (this.isPaid && this.firstFlag != null && this.firstFlag.intValue() == 1) {
            fragment.getBinding().completedSwitch.setVisibility(View.GONE);
            fragment.getBinding().repeatSwitch.setVisibility(View.GONE);
        } else {
            fragment.getBinding().completedSwitch.setVisibility(View.VISIBLE);
            fragment.getBinding().repeatSwitch.setVisibility(View.VISIBLE);
        }
        fragment.pendingCount = 1;
        // hintPending is the fragment's open flag for attachmentLayout, so opening the bar hides
        // that layout and resets the flag to 0.
        if (fragment.hintPending == 1) {
            fragment.getBinding().attachmentLayout.setVisibility(View.GONE);
            fragment.hintPending = 0;
        }
        // The paid_only2 labels are set only when secondFlag is 2 and isPaid is false. With no
        // activity attached, both texts become null.
        if (this.secondFlag == null || this.secondFlag.intValue() != 2 || this.isPaid) {
            return;
        }
        fragment.getBinding().completedLabel.setText(fragment.getActivity() == null ? null : fragment.getActivity().getString(R.string.paid_only2));
        fragment.getBinding().repeatHint.setText(fragment.getActivity() == null ? null : fragment.getActivity().getString(R.string.paid_only2));
    }
}
