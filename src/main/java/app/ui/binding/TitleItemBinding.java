/*
 * Binds a row made of a title text and three icons to IconsBinding's fields, with no data to
 * compute. mapBindings fills five slots via idIndexMap, and the private constructor hands slots 1
 * to 4 to the superclass. The rest of the class only raises and clears a dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleItemBinding extends IconsBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray idIndexMap = new SparseIntArray();

    static {
        idIndexMap.put(R.id.titleField, 1);
        idIndexMap.put(R.id.lockIcon, 2);
        idIndexMap.put(R.id.editBtn, 3);
        idIndexMap.put(R.id.delBtn, 4);
    }

    public TitleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 covers slots 1 to 4 plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private TitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in descending order: delBtn, editBtn and lockIcon as the three ImageViews, then
        // titleField. The three ImageViews can be swapped without a compile error.
        super(bindingComponent, root,
            (ImageView) bindings[4],
            (ImageView) bindings[3],
            (ImageView) bindings[2],
            (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Follows clearing slot 0's tag, and stores this binding on root for
        // DataBindingUtil.getBinding.
        setRootTag(root);
        synchronized (this) {
            // Nonzero, so hasPendingBindings stays true until the pass that requestRebind
            // schedules.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view takes a value from data, so the pass only resets the flag.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
