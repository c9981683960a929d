/*
 * Handles two buttons of the set-time screen: variant 0 moves focus off the time editor, and any
 * other variant submits through onSubmit.
 */
package app.settings;

import android.view.View;

public final class FocusClickListener2 implements View.OnClickListener {
    public final int variant;
    public final SetTimeFragment fragment;

    public FocusClickListener2(SetTimeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SetTimeFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                fragment.getBinding19().setTimeEdit.clearFocus();
                // Requesting focus on the container gives focus a set place to go once setTimeEdit
                // releases it.
                fragment.getBinding19().setTimeContainer.requestFocus();
                return;
            default:
                fragment.onSubmit();
                return;
        }
    }
}
