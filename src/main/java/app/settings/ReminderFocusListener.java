/*
 * Shows or hides the editor's title hint and two other views when the title field gains focus,
 * based on two flags fixed at construction.
 */
package app.settings;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

/**
 * On focus gain, shows the title hint only when the title is null or is blank, noTitlesFlag
 * is 0 and firstValue is 0. A null firstValue counts as non-zero. Losing focus changes nothing.
 */
public final class ReminderFocusListener implements android.view.View.OnFocusChangeListener {
    public final SetReminderFragment fragment;
    /**
     * Compared with 0 on every focus gain; it never changes after construction.
     */
    public final Integer firstValue;
    public final Integer secondValue;

    public ReminderFocusListener(SetReminderFragment fragment, Integer firstValue, Integer secondValue) {
        this.fragment = fragment;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        SetReminderFragment this$0 = fragment;
        Integer permissionFlag = this.firstValue;
        Integer batteryWarningFlag = this.secondValue;
        // set_UI_for_if_the_field_is_in_active_focus / set_UI_permission_warning_visibility


        if (hasFocus) {
            Editable titleText = this$0.getBinding().noteInput.getText();
            if (((titleText == null || StringsKt.isBlank(titleText)) && this$0.noTitlesFlag == 0) && (permissionFlag != null && permissionFlag == 0)) {
                this$0.getBinding().attachmentLayout.setVisibility(View.VISIBLE);
                // Marks the hint as shown; action 6 in ReminderActionClickListener hides it and
                // resets the flag.
                this$0.hintPending = 1;
            } else {
                this$0.getBinding().attachmentLayout.setVisibility(View.GONE);
                this$0.hintPending = 0;
            }
            // Only a secondValue of 0 hides noAdsCard and timeValueText; nothing here shows them
            // again.
            if (batteryWarningFlag != null &&  batteryWarningFlag == 0) {
                this$0.getBinding().noAdsCard.setVisibility(View.GONE);
                this$0.getBinding().timeValueText.setVisibility(View.GONE);
            }
        }

    }
}
