/*
 * Turns each swatch click in SettingTitlememoFragment into one onColorSelected call. Each call
 * passes a color number, a second argument of 0 or 1, and the enabled value captured when the
 * listener was built.
 */
package app.settings;

import android.view.View;

public final class ToggleClickListener6 implements View.OnClickListener {
    public final int action;
    public final SettingTitlememoFragment owner;
    /**
     * Captured once in the constructor and passed unchanged on every click.
     */
    public final boolean enabled;

    public ToggleClickListener6(SettingTitlememoFragment owner, boolean enabled, int action) {
        this.action = action;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        boolean enabled = this.enabled;
        SettingTitlememoFragment owner = this.owner;
        switch (action) {
            // Codes 0 to 5 pass 0 as the second argument, with colors 3, 6, 1, 3, 5 and 7. Codes 6
            // to 13 pass 1, with colors 1, 3, 5, 6, 1, 3, 4 and 6.
            case 0: {
                owner.onColorSelected(3, 0, enabled);
                break;
            }
            case 1: {
                owner.onColorSelected(6, 0, enabled);
                break;
            }
            case 2: {
                owner.onColorSelected(1, 0, enabled);
                break;
            }
            case 3: {
                owner.onColorSelected(3, 0, enabled);
                break;
            }
            case 4: {
                owner.onColorSelected(5, 0, enabled);
                break;
            }
            case 5: {
                owner.onColorSelected(7, 0, enabled);
                break;
            }
            case 6: {
                owner.onColorSelected(1, 1, enabled);
                break;
            }
            case 7: {
                owner.onColorSelected(3, 1, enabled);
                break;
            }
            case 8: {
                owner.onColorSelected(5, 1, enabled);
                break;
            }
            case 9: {
                owner.onColorSelected(6, 1, enabled);
                break;
            }
            case 10: {
                owner.onColorSelected(1, 1, enabled);
                break;
            }
            case 11: {
                owner.onColorSelected(3, 1, enabled);
                break;
            }
            case 12: {
                owner.onColorSelected(4, 1, enabled);
                break;
            }
            case 13: {
                owner.onColorSelected(6, 1, enabled);
                break;
            }
            // Any code above 13 sends color 1 with 0, the same call as code 2.
            default: {
                owner.onColorSelected(1, 0, enabled);
                break;
            }
        }
    }
}
