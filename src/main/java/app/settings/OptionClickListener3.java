/*
 * Click handler shared by several SettingRepeat2Fragment controls, where the action code fixed at
 * construction picks the effect: actions 0, 2, 4, 5 and the default call setSV with 10, 1, 3, 5
 * and 7 and a null second argument, action 1 moves focus away from the input, and action 3 pops
 * the back stack.
 */
package app.settings;

import android.view.View;

import kotlin.reflect.KProperty;

public final class OptionClickListener3 implements View.OnClickListener {
    public final int action;
    public final SettingRepeat2Fragment owner;

    public OptionClickListener3(SettingRepeat2Fragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingRepeat2Fragment settingRepeat2Fragment = this.owner;
        switch (action) {
            case 0: {
                settingRepeat2Fragment.setSV(10, null);
                return;
            }
            case 1: {
                // Clearing the field's focus and then focusing optionLayout hands focus to the
                // layout instead of leaving it on the text input.
                settingRepeat2Fragment.getBinding().inputField.clearFocus();
                settingRepeat2Fragment.getBinding().optionLayout.requestFocus();
                return;
            }
            case 2: {
                settingRepeat2Fragment.setSV(1, null);
                return;
            }
            case 3: {
                settingRepeat2Fragment.safePopBackStack();
                return;
            }
            case 4: {
                settingRepeat2Fragment.setSV(3, null);
                return;
            }
            case 5: {
                settingRepeat2Fragment.setSV(5, null);
                return;
            }
            default: {
                settingRepeat2Fragment.setSV(7, null);
                return;
            }
        }
    }
}
