/*
 * Focus listener for a holiday screen's memo field. On gaining focus, it shows button6 only while
 * the memo is empty, the fragment's titleListEmpty is 0 and spinnerFlag is 0, and it records the
 * outcome in rightCardVisible. Losing focus changes nothing.
 */
package app.settings;

import android.view.View;

import kotlin.text.StringsKt;

public final class DateFocusListener implements View.OnFocusChangeListener {

    /**
     * When this is 0, gaining focus also hides statusText and iconSlot10; when it is null, they
     * are left as they are.
     */
    public final Integer hideFlag;
    public final Integer spinnerFlag;
    public final SetHolidayFragment owner;

    public DateFocusListener(
            SetHolidayFragment owner,
            Integer spinnerFlag,
            Integer hideFlag) {
        this.owner = owner;
        this.spinnerFlag = spinnerFlag;
        this.hideFlag = hideFlag;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            var content = owner.getBinding().memoInput.getText();

            // Null and whitespace-only text both count as an empty memo.
            if (content == null
                    || StringsKt.isBlank(content)) {

                if (owner.titleListEmpty == 0
                        && spinnerFlag != null
                        && spinnerFlag == 0) {

                    owner.getBinding().button6.setVisibility(View.VISIBLE);
                    // rightCardVisible mirrors button6, so the date-shift click handler knows to
                    // hide the button again.
                    owner.rightCardVisible = 1;

                } else {
                    owner.getBinding().button6.setVisibility(View.GONE);
                    owner.rightCardVisible = 0;
                }
            } else {
                owner.getBinding().button6.setVisibility(View.GONE);
                owner.rightCardVisible = 0;
            }

            if (hideFlag != null && hideFlag == 0) {
                owner.getBinding().statusText.setVisibility(View.GONE);
                owner.getBinding().iconSlot10.setVisibility(View.GONE);
            }
        }
    }
}
