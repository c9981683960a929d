/*
 * Sets the alert type on AlertTypeSettingFragment when a button is clicked. Mode 0 selects type 0,
 * and every other mode selects type 2.
 */
package app.settings;

import android.view.View;

public final class DurationClickListener2 implements View.OnClickListener {
    public final int mode;
    public final AlertTypeSettingFragment fragment;

    public DurationClickListener2(AlertTypeSettingFragment durationOptionsFragment, int i) {
        this.mode = i;
        this.fragment = durationOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AlertTypeSettingFragment owner = this.fragment;
        switch (i) {
            case 0:
                owner.setAlertType(0);
                break;
            // Type 1 is never set from this listener.
            default:
                owner.setAlertType(2);
                break;
        }
    }
}
