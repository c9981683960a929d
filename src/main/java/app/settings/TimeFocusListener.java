/*
 * Closes the holiday screen's right-hand card and seventh card when the watched field gains focus,
 * resetting their visibility flags on the fragment.
 */
package app.settings;

import android.view.View;

public final class TimeFocusListener implements View.OnFocusChangeListener {
    public final SetHolidayFragment mContext;

    public TimeFocusListener(SetHolidayFragment setHolidayFragment) {
        this.mContext = setHolidayFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z8) {
        // Only a focus gain acts; losing focus leaves both cards as they are.
        if (z8) {
            // Each card is hidden only when its flag is 1, and the flag is set back to 0 so other
            // listeners that test it see the card as closed.
            if (this.mContext.rightCardVisible == 1) {
                this.mContext.getBinding().button6.setVisibility(View.GONE);
                this.mContext.rightCardVisible = 0;
            }
            if (this.mContext.leftCardVisible == 1) {
                this.mContext.getBinding().cardSeventh.setVisibility(View.GONE);
                this.mContext.leftCardVisible = 0;
            }
        }
    }
}
