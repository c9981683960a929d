package app.settings;

import android.view.View;

import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * SettingOnetapSnoozeFragment clicks. $action 0 shows the premium dialog, 1 shows an explanation
 * dialog, 2 clears input focus, and anything else goes back.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int $action;
    public final SettingOnetapSnoozeFragment this$0;

    /**
     * reminderHelper is not stored, and this constructor always sets $action 0.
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
                m7.d_2<Object>[] properties = SettingOnetapSnoozeFragment.properties;
                androidx.fragment.app.n_2 activity = settingOnetapSnoozeFragment.requireActivity();
                h7.k_2.d(activity, "requireActivity(...)");
                ReminderHelper.showPremiumDialog(activity, 1);
                break;
            }
            case 1: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                // The dialog receives a new SettingOnetapSnoozeFragment rather than this$0. Only
                // the activity comes from the current fragment.
                new ReminderHelper().showCancelExplainDialog(17, new SettingOnetapSnoozeFragment(), settingOnetapSnoozeFragment.requireActivity());
                break;
            }
            case 2: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                m7.d_2<Object>[] properties = SettingOnetapSnoozeFragment.properties;
                // All seven inputs lose focus before focusHolder takes it, so no field is left
                // focused.
                settingOnetapSnoozeFragment.getBinding30().firstInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().secondInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().thirdInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().fourthInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().fifthInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().sixthInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().seventhInput.clearFocus();
                settingOnetapSnoozeFragment.getBinding30().focusHolder.requestFocus();
                break;
            }
            default: {
                SettingOnetapSnoozeFragment settingOnetapSnoozeFragment = this.this$0;
                m7.d_2<Object>[] properties = SettingOnetapSnoozeFragment.properties;
                settingOnetapSnoozeFragment.goBack();
                break;
            }
        }
    }
}
