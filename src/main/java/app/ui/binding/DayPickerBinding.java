package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltedex.reminderflex.R;

/**
 * Views arrive as constructor arguments and go straight to StatsBinding in the same order. No slot
 * array is built here.
 */
public final class DayPickerBinding extends StatsBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * This field has no initializer and no constructor write. It starts at 0, so m() returns false
     * until something sets it.
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.pretoolbar, 1);
        viewIdIndex.put(R.id.pretitle, 2);
        viewIdIndex.put(R.id.backText, 3);
        viewIdIndex.put(R.id.sun, 4);
        viewIdIndex.put(R.id.mon, 5);
        viewIdIndex.put(R.id.tue, 6);
        viewIdIndex.put(R.id.wed, 7);
        viewIdIndex.put(R.id.fri, 8);
        viewIdIndex.put(R.id.sat, 9);
        viewIdIndex.put(R.id.thu, 10);
        viewIdIndex.put(R.id.whatDiffer2, 11);
    }

    @Override
    public final void l() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public DayPickerBinding(y0.d_2 bindingComponent, View root,
            ImageView backIcon, TextView mainText, TextView statusText,
            TextView countText, TextView counterText, TextView optionText,
            TextView recordCounter, TextView resetCounter, TextView resetCountdown) {
        super(bindingComponent, root, backIcon, mainText, statusText,
                countText, counterText, optionText,
                recordCounter, resetCounter, resetCountdown);
    }
}
