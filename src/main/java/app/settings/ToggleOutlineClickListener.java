/*
 * Runs the same flip as ToggleBackgroundClickListener for three other buttons of RepeatFragment2:
 * kind 0 drives btnconfigure6, 1 drives btnconfigure1 and any other kind drives btnconfigure3.
 * Each click switches the shared IntRef between 0 and 1. A value of 1 shows the passed drawable,
 * and 0 restores border_round7.
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.daltedex.reminderflex.R;

import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

public final class ToggleOutlineClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Selection state for one button, shared with the creator of the listener: 0 is unselected,
     * and 1 is selected.
     */
    public final Ref.IntRef selected;
    public final RepeatFragment2 fragment;
    public final Drawable drawable;

    public ToggleOutlineClickListener(Ref.IntRef intRef, RepeatFragment2 repeatFragment2, Drawable drawable, int i) {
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
                // Example: a ref at 0 becomes 1 and gets the passed drawable. A ref at 1, or any
                // nonzero value, resets to 0.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure6.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                // requireActivity throws if the fragment is detached. The unselected look is
                // reloaded from border_round7 on each click.
                repeatFragment2.getBinding().btnconfigure6.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
            case 1:
                // Same flip as kind 0, applied to btnconfigure1.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure1.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                repeatFragment2.getBinding().btnconfigure1.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
            default:
                // Any kind other than 0 or 1 toggles btnconfigure3.
                if (intRef.element == 0) {
                    intRef.element = 1;
                    repeatFragment2.getBinding().btnconfigure3.setBackground(drawable);
                    return;
                }
                intRef.element = 0;
                repeatFragment2.getBinding().btnconfigure3.setBackground(ContextCompat.getDrawable(repeatFragment2.requireActivity(), R.drawable.border_round7));
                return;
        }
    }
}
