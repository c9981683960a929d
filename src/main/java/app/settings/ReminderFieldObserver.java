/*
 * Observer that copies one LiveData value into EditHistoryFragment's binding, with mode fixing the
 * value's type. Mode 0 writes a String to descriptionLabel. Mode 1 maps an Integer color choice to
 * a color resource and applies it to titleEdit's text and colorButton's tint. Any other mode
 * writes a String to memoLabel.
 */
package app.settings;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderFieldObserver implements Observer {
    public final int mode;
    public final EditHistoryFragment owner;

    public ReminderFieldObserver(EditHistoryFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                String newDate2 = (String) value;
                EditHistoryFragment owner = this.owner;
                // A value of another type fails the cast with ClassCastException, and a null
                // string fails checkNotNullParameter.
                Intrinsics.checkNotNullParameter(newDate2, "newDate2");
                owner.getBinding().descriptionLabel.setText(newDate2);
                return;
            }
            case 1: {
                Integer colorChoice = (Integer) value;
                EditHistoryFragment owner = this.owner;
                // text_prime is the fallback for null and for any choice outside 2 to 7, such as 1
                // or 8; choice 4, for example, picks picker4.
                int color = R.color.text_prime;
                if (colorChoice != null && colorChoice.intValue() == 2) {
                    color = R.color.picker2;
                } else if (colorChoice != null && colorChoice.intValue() == 3) {
                    color = R.color.picker3;
                } else if (colorChoice != null && colorChoice.intValue() == 4) {
                    color = R.color.picker4;
                } else if (colorChoice != null && colorChoice.intValue() == 5) {
                    color = R.color.picker5;
                } else if (colorChoice != null && colorChoice.intValue() == 6) {
                    color = R.color.picker6;
                } else if (colorChoice != null && colorChoice.intValue() == 7) {
                    color = R.color.picker7;
                }
                // Both colors are resolved against requireActivity, which throws if the fragment
                // is detached when the value arrives.
                owner.getBinding().titleEdit.setTextColor(ContextCompat.getColor(owner.requireActivity(), color));
                // SRC_IN keeps the icon's shape and alpha but paints it in the chosen color, the
                // same color as the title text.
                owner.getBinding().colorButton.setColorFilter(ContextCompat.getColor(owner.requireActivity(), color), PorterDuff.Mode.SRC_IN);
                return;
            }
            default: {
                String newToday = (String) value;
                EditHistoryFragment owner = this.owner;
                Intrinsics.checkNotNullParameter(newToday, "newToday");
                owner.getBinding().memoLabel.setText(newToday);
                return;
            }
        }
    }
}
