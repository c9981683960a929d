/*
 * Passes a repeat position and value to RepeatFragment.applyRepeatSettings on click; both variants
 * make the same call.
 */
package app.settings;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ValueClickListener implements View.OnClickListener {
    public final int variant;
    public final RepeatFragment fragment;
    public final Ref.IntRef positionRef;
    public final Ref.ObjectRef valueRef;

    public ValueClickListener(RepeatFragment fragment, Ref.IntRef positionRef, Ref.ObjectRef valueRef, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.positionRef = positionRef;
        this.valueRef = valueRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Both refs are read at click time, so any later changes the fragment makes to
                // them are used. valueRef must hold a decimal String: "3" becomes 3, while
                // non-numeric text throws NumberFormatException.
                this.fragment.applyRepeatSettings(this.positionRef.element, Integer.parseInt((String) this.valueRef.element));
                return;
            default:
                this.fragment.applyRepeatSettings(this.positionRef.element, Integer.parseInt((String) this.valueRef.element));
                return;
        }
    }
}
