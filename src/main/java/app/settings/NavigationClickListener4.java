/*
 * Maps a click to a week choice or to back navigation on SettingWeekFragment: action 0 sets 4,
 * action 2 sets 7, action 1 goes back, and any other value sets 1.
 */
package app.settings;

import android.view.View;

public final class NavigationClickListener4 implements View.OnClickListener {
    public final int $action;
    public final SettingWeekFragment this$0;

    public NavigationClickListener4(SettingWeekFragment settingWeekFragment, int action) {
        this.$action = action;
        this.this$0 = settingWeekFragment;
    }

    @Override
    public final void onClick(View view) {
        // For example, a listener built with action 2 calls setWeek(7), and one built with 3 falls
        // to the default and calls setWeek(1).
        switch (this.$action) {
            case 0: {
                SettingWeekFragment settingWeekFragment = this.this$0;
                settingWeekFragment.setWeek(4);
                return;
            }
            case 1: {
                SettingWeekFragment settingWeekFragment = this.this$0;
                settingWeekFragment.goBack();
                return;
            }
            case 2: {
                SettingWeekFragment settingWeekFragment = this.this$0;
                settingWeekFragment.setWeek(7);
                return;
            }
            default: {
                SettingWeekFragment settingWeekFragment = this.this$0;
                settingWeekFragment.setWeek(1);
                return;
            }
        }
    }
}
