/*
 * Binds a language-settings layout. mapBindings fills a 13-slot array from VIEW_IDS, the private
 * constructor casts five slots and hands them to SettingsBindingBase2, and the binding is attached
 * to the root. mDirtyFlags, read and written under the object's monitor, marks a pending pass that
 * executeBindings clears without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class LanguageBinding extends SettingsBindingBase2 {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    // Twelve ids take indices 1 to 12, and slot 0 holds the root. For example, spinnerForPubLang
    // maps to 8.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.constraintLayout, 1);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretoolbar, 2);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretitle, 3);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.backText, 4);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.dlBtn, 5);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.ttslangExp1, 6);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pubholiName, 7);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.spinnerForPubLang, 8);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.scrollView2, 9);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pubholiRadioGroup, 10);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.emptySpaceForPubholi, 11);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.selectedLang, 12);
  }

  public LanguageBinding(DataBindingComponent bindingComponent, View root) {
    // 13 is the highest index (12) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes backText (4) as an ImageView, dlBtn (5) as a Button, pubholiRadioGroup (10) as a
    // RadioGroup, selectedLang (12) as a TextView and spinnerForPubLang (8) as a Spinner, in
    // SettingsBindingBase2's parameter order. Each cast must match the inflated widget.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[5]
        , (android.widget.RadioGroup) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.Spinner) bindings[8]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Slot 0 is cast to LinearLayout above, so this layout's top element must be a LinearLayout
    // rather than a ConstraintLayout.
    setRootTag(root);
    // The flag is set under the lock before requestRebind, so a pass counts as pending from
    // construction on.
    synchronized(this) {
        mDirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Resets the flag only; no view state changes.
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True whenever the flag is nonzero.
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false unconditionally: no field change can dirty this binding.
    return false;
  }

    @Override
    public void invalidateAll() {
        // Sets the flag back to 1 and asks for a new pass.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores both arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }
}
