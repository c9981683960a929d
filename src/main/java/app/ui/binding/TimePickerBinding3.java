package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

/**
 * Unlike the other bindings, this one takes its views ready-made and never reads viewIdMap or
 * builds a bindings array.
 */
public final class TimePickerBinding3 extends PickerBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * It has no initializer and the constructor never writes it, so it starts at 0. hasPendingBindings() returns
     * false until something else sets it.
     */
    public long dirtyFlags;

    public TimePickerBinding3(DataBindingComponent bindingComponent, View root, TextView cancelLabel, MaterialCardView theSpinner, ConstraintLayout timePickerWrapper, TextView cardSpinner, TimePicker toolbar2) {
        super(bindingComponent, root, cancelLabel, theSpinner, timePickerWrapper, cardSpinner, toolbar2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
