/*
 * Toggles one of four buttons on RepeatFragment2, chosen by kind: 0 is btnconfigure4, 1 is
 * btnconfigure5, 2 is btnconfigure7 and any other kind is btnconfigure2. Each click flips the
 * shared IntRef between 0 and 1 and updates the button's background to match. The supplied
 * drawable shows when the ref becomes 1, and border_round7 shows when it becomes 0.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daltedex.reminderflex.R;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class ToggleBackgroundClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Selection state held in a Ref shared with whoever built the listener, so that caller sees
     * each toggle. 0 means unselected.
     */
    public final Ref.IntRef selected;
    public final RepeatFragment2 fragment;
    /**
     * Background used for the selected state, supplied by the caller.
     */
    public final Drawable drawable;

    public ToggleBackgroundClickListener(Ref.IntRef intRef, RepeatFragment2 repeatFragment2, Drawable drawable, int i) {
        this.kind = i;
        this.selected = intRef;
        this.fragment = repeatFragment2;
        this.drawable = drawable;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Drawable drawable = this.drawable;
        RepeatFragment2 repeatFragment2 = this.fragment;
        Ref.IntRef intRef = this.selected;
        switch (i) {
            case 0:
                // Example: from 0, the first tap sets 1 with the selected drawable, and the second
                // tap sets 0 with border_round7. Any nonzero value counts as selected and goes
                // back to 0.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure4.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                // requireActivity throws if the fragment is detached. ContextCompat.getDrawable
                // loads border_round7 from that activity's resources.
                repeatFragment2.getBinding().btnconfigure4.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
            case 1:
                // Same flip as kind 0, applied to btnconfigure5.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure5.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                repeatFragment2.getBinding().btnconfigure5.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
            case 2:
                // Same flip, applied to btnconfigure7.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure7.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                repeatFragment2.getBinding().btnconfigure7.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
            default:
                // Any other kind, including negative ones, lands here and toggles btnconfigure2.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure2.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                repeatFragment2.getBinding().btnconfigure2.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
        }
    }
}
