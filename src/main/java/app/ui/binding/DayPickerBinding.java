package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.daltedex.reminderflex.R;

/**
 * Views arrive as constructor arguments and go straight to StatsBinding in the same order. No slot
 * array is built here.
 */
public final class DayPickerBinding extends StatsBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * This field has no initializer and no constructor write. It starts at 0, so hasPendingBindings() returns false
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
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public DayPickerBinding(DataBindingComponent bindingComponent, View root,
            ImageView backIcon, TextView mainText, TextView statusText,
            TextView countText, TextView counterText, TextView optionText,
            TextView recordCounter, TextView resetCounter, TextView resetCountdown) {
        super(bindingComponent, root, backIcon, mainText, statusText,
                countText, counterText, optionText,
                recordCounter, resetCounter, resetCountdown);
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
