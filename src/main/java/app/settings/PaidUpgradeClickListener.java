/*
 * Handles a tap on OtherPresetsFragment. Mode 0, which the one-argument constructor sets, calls
 * goBack. Every other mode opens ReminderHelper's premium dialog for the fragment's activity with
 * argument 1.
 */
package app.settings;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.model.ReminderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PaidUpgradeClickListener implements View.OnClickListener {
    public final int mode;
    public final OtherPresetsFragment fragment;

    public PaidUpgradeClickListener(OtherPresetsFragment fragment) {
        mode = 0;
        this.fragment = fragment;
    }

    public PaidUpgradeClickListener(ReminderHelper reminderHelper, OtherPresetsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OtherPresetsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.goBack();
                return;
            case 1:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity activity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                ReminderHelper.showPremiumDialog(activity, 1);
                return;
            // Same steps as case 1, so modes 1, 2 and beyond all show the dialog.
            default:
                FragmentActivity activity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                ReminderHelper.showPremiumDialog(activity2, 1);
                return;
        }
    }
}
