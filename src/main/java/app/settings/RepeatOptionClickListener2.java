/*
 * Maps each caseId from 0 to 13, plus a default for any other value, to a fixed pair of integers
 * for SetHolidayFragment.applyRepeatOption, and passes along the enabled flag chosen at
 * construction. Cases 0 to 6 pass 0 as the second argument; cases 7 and up pass 1.
 */
package app.settings;

import android.view.View;

import kotlin.reflect.KProperty;

public final class RepeatOptionClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final SetHolidayFragment fragment;
    public final boolean enabled;

    public RepeatOptionClickListener2(SetHolidayFragment setHolidayFragment, boolean enabled, int caseId) {
        this.caseId = caseId;
        this.fragment = setHolidayFragment;
        this.enabled = enabled;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                // Some caseIds share a pair, so they give the same result: 0 and 3 both pass (2,
                // 0), 2 and 6 both pass (7, 0), and 9 and 13 both pass (5, 1).
                this.fragment.applyRepeatOption(2, 0, this.enabled);
                return;
            case 1:
                this.fragment.applyRepeatOption(5, 0, this.enabled);
                return;
            case 2:
                this.fragment.applyRepeatOption(7, 0, this.enabled);
                return;
            case 3:
                this.fragment.applyRepeatOption(2, 0, this.enabled);
                return;
            case 4:
                this.fragment.applyRepeatOption(4, 0, this.enabled);
                return;
            case 5:
                this.fragment.applyRepeatOption(6, 0, this.enabled);
                return;
            case 6:
                this.fragment.applyRepeatOption(7, 0, this.enabled);
                return;
            case 7:
                this.fragment.applyRepeatOption(2, 1, this.enabled);
                return;
            case 8:
                this.fragment.applyRepeatOption(4, 1, this.enabled);
                return;
            case 9:
                this.fragment.applyRepeatOption(5, 1, this.enabled);
                return;
            case 10:
                this.fragment.applyRepeatOption(6, 1, this.enabled);
                return;
            case 11:
                this.fragment.applyRepeatOption(1, 1, this.enabled);
                return;
            case 12:
                this.fragment.applyRepeatOption(3, 1, this.enabled);
                return;
            case 13:
                this.fragment.applyRepeatOption(5, 1, this.enabled);
                return;
            default:
                // Any caseId above 13, or a negative one, lands here and applies (7, 1).
                this.fragment.applyRepeatOption(7, 1, this.enabled);
                return;
        }
    }
}
