/*
 * Click handler for AlertTypeSettingFragment: action 0 navigates back, and any other action sets
 * alert type 1.
 */
package app.settings;

import android.view.View;

public final class DurationClickListener implements View.OnClickListener {

    public final int action;
    public final AlertTypeSettingFragment fragment;

    public DurationClickListener(AlertTypeSettingFragment alertTypeSettingFragment, int action) {
        this.action = action;
        this.fragment = alertTypeSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other action value, not just 1, calls setAlertType(1).
        switch (this.action) {
            case 0:
                this.fragment.navigateBack();
                return;
            default:
                this.fragment.setAlertType(1);
                return;
        }
    }
}
