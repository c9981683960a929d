/*
 * Binds the date-format selection screen. mapBindings fills a 16-slot array from the tagged views,
 * and the private constructor hands the back icon and twelve format TextViews to the base class.
 * No variables or fields are bound, so dirtyFlags is the only state. The constructor and
 * invalidateAll() set it to 1 and then call requestRebind(), and executeBindings() clears it;
 * every access runs under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class DateFormatBinding extends BaseDateFormatBinding {
    /**
     * Keys are R.id values and values are slots 1 to 15; slot 0 stays free for the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public DateFormatBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus the 15 mapped ids, so every index cast below is within the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class.
    private DateFormatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text views are passed in the order textDateFormat1, 10, 11, 12, 2, 3, up to 9, not
        // in slot order. For example, textDateFormat10 sits in slot 9 and is the third argument.
        // Swapping any two arguments would attach the wrong option view to a base-class field,
        // with no error, since all twelve share the TextView type.
        super(bindingComponent, root,
            (ImageView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[9],
            (TextView) bindings[10],
            (TextView) bindings[15],
            (TextView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[13],
            (TextView) bindings[5],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (TextView) bindings[6],
            (TextView) bindings[14]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag((View) root);
        synchronized (this) {
            // Set under the instance lock that hasPendingBindings() and executeBindings() share, so requestRebind() starts with the binding
            // dirty.
            this.dirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending; only the 0 written by executeBindings() reports
            // none.
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag changes; no view is written, so a pass just marks the binding clean.
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever triggers a rebind.
        return false;
    }

    static {
        // Numbering starts at 1 because mapBindings places the root in slot 0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pretoolbar, 1);
        viewIdMap.put(R.id.pretitle, 2);
        viewIdMap.put(R.id.backText, 3);
        viewIdMap.put(R.id.textDateFormat1, 4);
        viewIdMap.put(R.id.textDateFormat5, 5);
        viewIdMap.put(R.id.textDateFormat8, 6);
        viewIdMap.put(R.id.textDateFormat6, 7);
        viewIdMap.put(R.id.textDateFormat7, 8);
        viewIdMap.put(R.id.textDateFormat10, 9);
        viewIdMap.put(R.id.textDateFormat11, 10);
        viewIdMap.put(R.id.textDateFormat2, 11);
        viewIdMap.put(R.id.textDateFormat3, 12);
        viewIdMap.put(R.id.textDateFormat4, 13);
        viewIdMap.put(R.id.textDateFormat9, 14);
        viewIdMap.put(R.id.textDateFormat12, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the same value as the constructor, so hasPendingBindings() returns true
                // until the next executeBindings().
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }
}
