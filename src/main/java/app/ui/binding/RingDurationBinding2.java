/*
 * Concrete binding built on AbstractRingDurationBinding. The public constructor has mapBindings
 * fill a 12-slot array through viewIdMap. The private one casts six slots into the base fields,
 * type-checks five more, clears the tag on the slot-0 ConstraintLayout, tags the root with this
 * binding and schedules a pass. The pass only clears dirtyFlags, since the binding has no
 * variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public final class RingDurationBinding2 extends AbstractRingDurationBinding {
    /**
     * Eleven ids are mapped to slots 1 to 11, and slot 0 has no entry.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Every bit stays set until the constructor stores 0x1; either value counts as pending.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
        viewIdMap.put(com.daltedex.reminderflex.R.id.pretitle, 2);
        viewIdMap.put(com.daltedex.reminderflex.R.id.backText, 3);
        viewIdMap.put(com.daltedex.reminderflex.R.id.sec5, 4);
        viewIdMap.put(com.daltedex.reminderflex.R.id.sec10, 5);
        viewIdMap.put(com.daltedex.reminderflex.R.id.sec30, 6);
        viewIdMap.put(com.daltedex.reminderflex.R.id.sec60, 7);
        viewIdMap.put(com.daltedex.reminderflex.R.id.sec180, 8);
        viewIdMap.put(com.daltedex.reminderflex.R.id.ringDurationExplain, 9);
        viewIdMap.put(com.daltedex.reminderflex.R.id.ringDurationExplain2, 10);
        viewIdMap.put(com.daltedex.reminderflex.R.id.imageView19, 11);
    }


    public RingDurationBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the 11 mapped ids plus slot 0. Null for includes means no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private RingDurationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: sec5 (slot 4) becomes durationOption1, sec10 (5) option2, sec30 (6) option3,
        // sec60 (7) option4 and sec180 (8) option5, so option numbers rise with slot numbers even
        // though the arguments are out of order. Slot 3, backText, is cast to ImageView for
        // backButton.
        super(
                bindingComponent, root,
                (ImageView)bindings[3],
                (TextView)bindings[5],
                (TextView)bindings[8],
                (TextView)bindings[6],
                (TextView)bindings[4],
                (TextView)bindings[7]);
        // Views without a field in the base binding are only type-checked.
        ImageView explainImage = (ImageView) bindings[11];
        TextView preTitle = (TextView) bindings[2];
        Toolbar preToolbar = (Toolbar) bindings[1];
        TextView explainText = (TextView) bindings[9];
        TextView explainText2 = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Leaves one bit set under the lock, so hasPendingBindings() reports true until executeBindings() runs.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules the first pass, whose executeBindings() call clears the bit set just above.
        requestRebind();
    }

    /**
     * Nothing is bound to views, so the pass only resets dirtyFlags under the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false, because no observed local fields exist.
     */
    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
