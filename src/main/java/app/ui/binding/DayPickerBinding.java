package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

/**
 * Views arrive as constructor arguments and go straight to StatsBinding in the same order. No slot
 * array is built here.
 */
public final class DayPickerBinding extends StatsBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * This field has no initializer. The constructor that maps the views sets it to 1, so
     * hasPendingBindings() returns true until executeBindings() clears it.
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


    public DayPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdIndex));
    }

    private DayPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root,
            (ImageView) bindings[3],
            (TextView) bindings[8],
            (TextView) bindings[5],
            (TextView) bindings[9],
            (TextView) bindings[4],
            (TextView) bindings[10],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[11]);
        TextView textAt2 = (TextView) bindings[2];
        Toolbar toolbarAt1 = (Toolbar) bindings[1];

        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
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
