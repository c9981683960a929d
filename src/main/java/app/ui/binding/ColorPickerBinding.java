/*
 * Binds a layout of thirteen view slots to the color-settings fields. The constructor maps the
 * views into an array through viewIdIndex, hands nine of them to ColorSettingsBinding, clears the
 * root tag, attaches itself to the root, marks itself dirty and schedules a pass. dirtyFlags is
 * the only shared state and is read and written under the binding's own lock; a pass clears it
 * without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class ColorPickerBinding extends ColorSettingsBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1,
     * and the highest slot, 12, fits the array size of 13.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * The -1 initializer runs after the base constructor returns and is replaced by 1 in the body.
     * After that this class writes only 0 (no pass pending) or 1 (pass pending).
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.pretoolbar, 1);
        viewIdIndex.put(R.id.pretitle, 2);
        viewIdIndex.put(R.id.backText, 3);
        viewIdIndex.put(R.id.color1Text, 4);
        viewIdIndex.put(R.id.color2Text, 5);
        viewIdIndex.put(R.id.color3Text, 6);
        viewIdIndex.put(R.id.color4Text, 7);
        viewIdIndex.put(R.id.color5Text, 8);
        viewIdIndex.put(R.id.color6Text, 9);
        viewIdIndex.put(R.id.color7Text, 10);
        viewIdIndex.put(R.id.emptySpace3, 11);
        viewIdIndex.put(R.id.setButton, 12);
    }

    public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The null argument means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIdIndex));
    }

    private ColorPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of their ids: backText (slot 3) typed as the
        // back icon, color1Text to color7Text (slots 4 to 10), then setButton (slot 12). Slot 11
        // is not passed.
        super(bindingComponent, root,
                (ImageView) bindings[3],
                (EditText) bindings[4],
                (EditText) bindings[5],
                (EditText) bindings[6],
                (EditText) bindings[7],
                (EditText) bindings[8],
                (EditText) bindings[9],
                (EditText) bindings[10],
                (Button) bindings[12]);
        // Views the base binding keeps no field for
        TextView emptySpace = (TextView) bindings[11];
        // Slot 2 holds pretitle and slot 1 holds pretoolbar, as viewIdIndex sets them.
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        synchronized (this) {
            // Set before requestRebind() is called, so hasPendingBindings() already returns true by then.
            dirtyFlags = 1;
        }
        // Only schedules the first pass; hasPendingBindings stays true until executeBindings runs.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view is changed.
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
        // No observable fields are registered, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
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
        // Reports any variable id as accepted without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
}
