/*
 * Receives five picker views that the caller has already found and passes them straight to
 * TimePickerBinding. The other bindings here receive a root and look views up through mapBindings
 * instead. This constructor neither tags the root nor schedules a pass, so whoever builds it must
 * call setRootTag and requestRebind itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.DataBindingComponent;

public final class TimePickerBinding2 extends TimePickerBinding {
    /**
     * Starts at 0, unlike the -1 of the other bindings, so hasPendingBindings is false until
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = 0;
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    static {
        idIndexMap.put(R.id.cardSpinner, 1);
        idIndexMap.put(R.id.theSpinner, 2);
        idIndexMap.put(R.id.toolbar2, 3);
        idIndexMap.put(R.id.okText, 4);
        idIndexMap.put(R.id.cancelText, 5);
    }
    @Override
    public final void executeBindings() {
        // There is nothing to bind from data, so a pass just zeroes the flag.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no observed field change triggers a rebind.
        return false;
    }

    public TimePickerBinding2(DataBindingComponent bindingComponent, View root, TextView cancelText,
            MaterialCardView cardSpinner, ConstraintLayout constraintLayout, TextView okText, TimePicker timePicker) {
        // The views go up in the order they arrive, cancelText first and timePicker last.
        super(bindingComponent, root, cancelText, cardSpinner, constraintLayout, okText, timePicker);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Makes the binding pending, and the requestRebind below schedules the pass that
                // clears it.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for every variableId.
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
