package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.card.MaterialCardView;

import y0.d_2;

/**
 * Unlike the other bindings, this one takes its views ready-made and never reads viewIdMap or
 * builds a bindings array.
 */
public final class TimePickerBinding3 extends PickerBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * It has no initializer and the constructor never writes it, so it starts at 0. m() returns
     * false until something else sets it.
     */
    public long dirtyFlags;

    public TimePickerBinding3(d_2 bindingComponent, View root, TextView cancelLabel, MaterialCardView theSpinner, ConstraintLayout timePickerWrapper, TextView cardSpinner, TimePicker toolbar2) {
        super(bindingComponent, root, cancelLabel, theSpinner, timePickerWrapper, cardSpinner, toolbar2);
    }

    @Override
    public final void l() {
        synchronized (this) {
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        // Observes nothing, so change callbacks always return false.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.cardSpinner, 1);
        viewIdMap.put(R.id.theSpinner, 2);
        viewIdMap.put(R.id.toolbar2, 3);
        viewIdMap.put(R.id.okText, 4);
        viewIdMap.put(R.id.cancelText, 5);
    }
}
