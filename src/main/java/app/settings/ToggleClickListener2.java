/*
 * Handles three time-shift buttons on a SetHolidayFragment, picked by kind. Each calls
 * applyTimeShift with the fragment's current isPremium and the checked and repeat values fixed at
 * construction. The kinds differ only in the two values passed: kind 0 gives 1 and 1, kind 1 gives
 * 1 and 0, and every other kind gives 5 and 0.
 */
package app.settings;

import android.view.HapticFeedbackConstants;
import android.view.View;


public final class ToggleClickListener2 implements View.OnClickListener {
    public final boolean checked;
    public final boolean repeat;
    public final SetHolidayFragment owner;
    public final int kind;

    public ToggleClickListener2(SetHolidayFragment owner, boolean c, boolean r, int k) {
        kind = k;
        this.owner = owner;
        this.checked = c;
        this.repeat = r;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                SetHolidayFragment f = owner;
                // Unlike the other kinds, kind 0 leaves button6 as it is.
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                f.applyTimeShift(f.isPremium, 1L, 1, checked, repeat);
                break;
            }

            case 1: {
                SetHolidayFragment f = owner;
                // hide the right card before shifting
                if (f.rightCardVisible == 1) {
                    f.getBinding().button6.setVisibility(View.GONE);
                    // Resetting rightCardVisible to 0 lets later clicks skip the hide, since the
                    // check only acts on the value 1.
                    f.rightCardVisible = 0;
                }
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                f.applyTimeShift(f.isPremium, 1L, 0, checked, repeat);
                break;
            }

            default: {
                SetHolidayFragment f = owner;
                if (f.rightCardVisible == 1) {
                    f.getBinding().button6.setVisibility(View.GONE);
                    f.rightCardVisible = 0;
                }
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
                f.applyTimeShift(f.isPremium, 5L, 0, checked, repeat);
                break;
            }
        }
    }
}
