/*
 * Binds a layout whose root is a ConstraintLayout. mapBindings fills a two-slot array, and slot 0,
 * the root, is handed to LayoutBindingBase. The inherited rootLayout then has its tag cleared
 * before this binding is attached to the root view. mDirtyFlags, guarded by the object's monitor,
 * marks whether a pass is pending, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class SettingsFrameBinding extends LayoutBindingBase {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    // One mapped id at index 1; slot 0 is the root.
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.settingsFrame, 1);
  }

  public SettingsFrameBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at 0 plus index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private SettingsFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // rootLayout is declared in LayoutBindingBase. Its plain tag is cleared here before setRootTag
    // stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    synchronized(this) {
        mDirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag is the whole pass; nothing is drawn or set on a view.
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Reports true while the flag is nonzero.
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false unconditionally, so field changes never schedule a pass.
    return false;
  }

    @Override
    public void invalidateAll() {
        // Marks the binding dirty again, then requests a rebind outside the lock.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing; returns true for any input.
        boolean variableSet = true;
            return variableSet;
    }
}
