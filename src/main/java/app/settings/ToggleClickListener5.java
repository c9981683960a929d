/*
 * Forwards taps on SettingTitlememoFragment's color choices to onColorSelected. Each construction
 * code maps to a fixed pair of numbers, and the enabled flag given at construction is passed
 * along. Codes 0 to 6 pass 0 as the second argument, and codes 7 and above pass 1. The first
 * argument comes from a per-code table that repeats values: for example, codes 0 and 4 both pass
 * 2.
 */
package app.settings;

import android.view.View;

public final class ToggleClickListener5 implements View.OnClickListener {
    public final int action;
    public final SettingTitlememoFragment fragment;
    /**
     * The flag is fixed for each listener instance and passed through unchanged on every tap.
     */
    public final boolean enabled;

    public ToggleClickListener5(SettingTitlememoFragment settingTitlememoFragment, boolean z, int i) {
        this.action = i;
        this.fragment = settingTitlememoFragment;
        this.enabled = z;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                this.fragment.onColorSelected(2, 0, this.enabled);
                return;
            }
            case 1: {
                this.fragment.onColorSelected(4, 0, this.enabled);
                return;
            }
            case 2: {
                this.fragment.onColorSelected(5, 0, this.enabled);
                return;
            }
            case 3: {
                this.fragment.onColorSelected(7, 0, this.enabled);
                return;
            }
            case 4: {
                // This call is the same as code 0's; likewise code 5 repeats code 1.
                this.fragment.onColorSelected(2, 0, this.enabled);
                return;
            }
            case 5: {
                this.fragment.onColorSelected(4, 0, this.enabled);
                return;
            }
            case 6: {
                this.fragment.onColorSelected(6, 0, this.enabled);
                return;
            }
            case 7: {
                // From this code on, the second argument is 1. Code 7 calls onColorSelected(2, 1,
                // enabled), the counterpart of code 0 in the first group.
                this.fragment.onColorSelected(2, 1, this.enabled);
                return;
            }
            case 8: {
                this.fragment.onColorSelected(4, 1, this.enabled);
                return;
            }
            case 9: {
                this.fragment.onColorSelected(7, 1, this.enabled);
                return;
            }
            case 10: {
                this.fragment.onColorSelected(2, 1, this.enabled);
                return;
            }
            case 11: {
                this.fragment.onColorSelected(5, 1, this.enabled);
                return;
            }
            // Any code above 11, and any negative code, lands here with (7, 1), the same call as
            // code 9.
            default: {
                this.fragment.onColorSelected(7, 1, this.enabled);
                return;
            }
        }
    }
}
