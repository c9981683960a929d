/*
 * Routes clicks in SettingAdvFragment to one of two fragment actions, chosen by the integer code
 * given at construction.
 */
package app.settings;

import android.view.View;

public final class ActionClickListener7 implements View.OnClickListener {
    public final int action;
    public final SettingAdvFragment fragment;

    public ActionClickListener7(SettingAdvFragment settingAdvFragment, int i) {
        this.action = i;
        this.fragment = settingAdvFragment;
    }

    @Override
    public final void onClick(View view) {
        // Code 3 is the only code that navigates back. Codes 0, 1 and 2, and any other value
        // including negative ones, all show the pro snackbar.
        switch (this.action) {
            case 0: {
                this.fragment.showProSnackbar();
                return;
            }
            case 1: {
                this.fragment.showProSnackbar();
                return;
            }
            case 2: {
                this.fragment.showProSnackbar();
                return;
            }
            case 3: {
                this.fragment.handleBack();
                return;
            }
            default: {
                this.fragment.showProSnackbar();
                return;
            }
        }
    }
}
