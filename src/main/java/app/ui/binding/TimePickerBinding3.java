package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;

/**
 * Unlike the other bindings, this one takes its views ready-made and never reads viewIdMap or
 * builds a bindings array.
 */
public final class TimePickerBinding3 extends PickerBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * It has no initializer, so it starts at 0. The constructor that maps the views sets it to 1,
     * so hasPendingBindings() returns true until executeBindings() clears it.
     */
    public long dirtyFlags;


    public TimePickerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private TimePickerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
            (TextView) bindings[5],
            (MaterialCardView) bindings[1],
            (ConstraintLayout) bindings[0],
            (TextView) bindings[4],
            (TimePicker) bindings[2]);
        Toolbar toolbarAt3 = (Toolbar) bindings[3];

        this.dirtyFlags = -1L;
        this.pickerLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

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
