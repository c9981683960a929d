/*
 * Handles clicks on the one-tap snooze settings screen and picks one of four behaviours from the
 * $action fixed at construction: open the premium dialog, open the cancel explanation dialog, take
 * focus off the seven minute inputs, or go back through the fragment.
 */
package app.settings;

import android.view.View;

import com.daltedex.reminderflex.model.ReminderHelper;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int $action;
    public final SettingOnetapSnoozeFragment this$0;

    /**
     * This constructor always selects action 0, so clicks open the premium dialog. The helper
     * argument is not stored.
     */
    public ActionClickListener2(ReminderHelper reminderHelper, SettingOnetapSnoozeFragment settingOnetapSnoozeFragment) {
        this.$action = 0;
        this.this$0 = settingOnetapSnoozeFragment;
    }

    public ActionClickListener2(SettingOnetapSnoozeFragment settingOnetapSnoozeFragment, int action) {
        this.$action = action;
        this.this$0 = settingOnetapSnoozeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$action) {
            case 0: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                androidx.fragment.app.FragmentActivity activity = settingOnetapSnoozeFragment.requireActivity();
                // The value 1 is passed to the helper's static dialog method. requireActivity
                // throws if the fragment is no longer attached to an activity.
                ReminderHelper.showPremiumDialog(activity, 1);
                break;
            }
            case 1: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                // Calls through a new helper instance and passes 17, a new
                // SettingOnetapSnoozeFragment and the host activity.
                new ReminderHelper().showCancelExplainDialog(17, new SettingOnetapSnoozeFragment(), settingOnetapSnoozeFragment.requireActivity());
                break;
            }
            case 2: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                // Each of the seven fields is cleared first, and then outerLayout takes focus.
                // This leaves no minute input focused, so any edit in progress ends.
                settingOnetapSnoozeFragment.getBinding().inputMinField1.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField2.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField3.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField4.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField5.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField6.clearFocus();
                settingOnetapSnoozeFragment.getBinding().inputMinField7.clearFocus();
                settingOnetapSnoozeFragment.getBinding().outerLayout.requestFocus();
                break;
            }
            // Any action other than 0, 1 or 2 navigates back.
            default: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                settingOnetapSnoozeFragment.goBack();
                break;
            }
        }
    }
}
