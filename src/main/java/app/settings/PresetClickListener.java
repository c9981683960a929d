/*
 * Click listener for SettingTimepicktypeFragment whose mode selects the action: 0 goes back, 1
 * calls setPick(0), and any other value calls setPick(1).
 */
package app.settings;

import android.view.View;

public final class PresetClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingTimepicktypeFragment owner;

    public PresetClickListener(SettingTimepicktypeFragment presetsController, int i) {
        this.mode = i;
        this.owner = presetsController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // For the two pick actions, the pick value is one less than the mode, and every mode above
        // 1 falls to setPick(1).
        switch (this.mode) {
            case 0:
                this.owner.goBack();
                break;
            case 1:
                this.owner.setPick(0);
                break;
            default:
                this.owner.setPick(1);
                break;
        }
    }
}
