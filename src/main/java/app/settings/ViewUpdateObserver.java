/*
 * Copies observed values into the edit-history fragment's views, with the index given at
 * construction choosing the target. Indexes 0 and 1 set the time and date labels, index 2
 * recolours the memo, and any index above 2 sets titleLabel.
 */
package app.settings;

import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.daltedex.reminderflex.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

final public class ViewUpdateObserver implements Observer {
    public final int i;
    public final EditHistoryFragment fragment;

    public ViewUpdateObserver(EditHistoryFragment editHistoryFragment, int index) {
        i = index;
        fragment = editHistoryFragment;
    }

    @Override
    public final void onChanged(Object t) {
        // This is the fallback colour for index 2 when the value is null or outside 2 to 7, for
        // example 1 or 8.
        int rsc = R.color.text_prime;
        switch (i) {
            case 0:
                String newTime = (String) t;
                Intrinsics.checkNotNullParameter(newTime, "newTime");
                fragment.getBinding().timeLabel.setText(newTime);
                break;
            case 1:
                String newTime2 = (String) t;
                Intrinsics.checkNotNullParameter(newTime2, "newTime2");
                fragment.getBinding().dateLabel.setText(newTime2);
                break;
            case 2:
                Integer i2 = (Integer) t;
                // Each test checks for null before comparing, so a null Integer is never unboxed
                // and simply keeps text_prime. Values 2 to 7 pick picker2 to picker7.
                if (i2 != null && i2 == 2) {
                    rsc = R.color.picker2;
                } else if (i2 != null && i2 == 3) {
                    rsc = R.color.picker3;
                } else if (i2 != null && i2 == 4) {
                    rsc = R.color.picker4;
                } else if (i2 != null && i2 == 5) {
                    rsc = R.color.picker5;
                } else if (i2 != null && i2 == 6) {
                    rsc = R.color.picker6;
                } else if (i2 != null && i2 == 7) {
                    rsc = R.color.picker7;
                }
                fragment.getBinding().memoEdit.setTextColor(ContextCompat.getColor(fragment.requireActivity(), rsc));
                // The same colour tints the note button. SRC_IN keeps the icon's alpha and
                // replaces its colour, so the button and the memo text always match.
                fragment.getBinding().colorButtonNote.setColorFilter(ContextCompat.getColor(fragment.requireActivity(), rsc), PorterDuff.Mode.SRC_IN);
                break;
            default:
                String newDate = (String) t;
                // Throws if the String is null, so titleLabel never receives null.
                Intrinsics.checkNotNullParameter(newDate, "newDate");
                fragment.getBinding().titleLabel.setText(newDate);
                break;
        }
    }
}
