/*
 * Concrete binding for the ring duration layout, built on the same scheme as PaywallBinding. Nine
 * ids map to slots 1 to 9, a 10-slot array is filled from the root, six views go to
 * PickerBaseBinding and the other four are cast locally. Its dirty-flag word starts from 0x4 in
 * both the constructor and invalidateAll(), and executeBindings() clears it without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the ring duration screen layout.
 */
public final class RingDurationBinding extends PickerBaseBinding {

    /**
     * Slot 0 is reserved for the root-tagged view, so ids use slots 1 to 9.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.pretitle, 2);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.backText, 3);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.sec5, 4);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.sec10, 5);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.sec30, 6);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.sec60, 7);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.sec180, 8);
        viewIdIndex.put(com.daltedex.reminderflex.R.id.ringDurationExplain, 9);
    }

    public long dirtyFlags = -1L;

    public RingDurationBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is root slot 0 plus the nine id slots; the null means the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndex));
    }

    // Takes the views mapped once from the root and hands the kept ones to the base binding.
    private RingDurationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes the base fields: backText (slot 3) becomes durationButton1 and must be
        // an ImageView. sec10, sec180, sec30, sec5 and sec60 (slots 5, 8, 6, 4, 7) become
        // durationButton2 to durationButton6, in that order.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[7]);
        // These casts check the types of views the base class does not keep; the locals end with
        // the constructor.
        final android.widget.TextView pretitle = (android.widget.TextView) bindings[2];
        final androidx.appcompat.widget.Toolbar pretoolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        final android.widget.TextView ringDurationExplain = (android.widget.TextView) bindings[9];
        final androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears this view's tag now that mapping is done; setRootTag then stores this binding on
        // root.
        rootLayout.setTag(null);
        setRootTag(root);
        // Set under the same lock as executeBindings() and hasPendingBindings(). The start value here is 0x4, where
        // PaywallBinding uses 0x1.
        synchronized (this) { dirtyFlags = 0x4L; }
        requestRebind();
    }

    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldIndex) {
        // Every id falls through to default and returns false, so a field change never requests a
        // rebind.
        switch (localFieldId) { default: return false; }
    }
    @Override public final void executeBindings() { synchronized (this) { dirtyFlags = 0L; } }
    /**
     * Reports pending work while any bit is set, that is, from construction or invalidateAll()
     * until executeBindings() runs.
     */
    @Override public final boolean hasPendingBindings() { synchronized (this) { return dirtyFlags != 0L ? true : false; } }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright, so any earlier bits are replaced rather than combined.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true for any variable id and value without storing anything.
        boolean variableSet = true;
            return variableSet;
    }
}
