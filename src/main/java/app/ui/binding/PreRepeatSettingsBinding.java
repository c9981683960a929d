/*
 * Connects an inflated pre-repeat settings layout to PreRepeatSettingsBindingBase. viewIdIndex
 * gives 31 view IDs the slots 1 to 31, and mapBindings fills a 32-slot array from the root using
 * it. The private constructor then casts slots into the checkboxes, labels, button and divider
 * that the base constructor takes. Afterwards only dirtyFlags changes: it is set to 1 by the
 * constructor and invalidateAll() and cleared by executeBindings(), each write under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the pre-repeat settings screen. Its only state of its own is dirtyFlags; onFieldChange() never reacts
 * to field changes.
 */
public final class PreRepeatSettingsBinding extends PreRepeatSettingsBindingBase {

  /**
   * Keys are view IDs and values are indexes into the bindings array; index 0 is the root, so
   * values run 1 to 31 with none repeated.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  /**
   * Holds -1 only from field initialization until the private constructor assigns 1; zero means no
   * bindings are pending.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake30m, 1);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake3h, 2);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox5m, 3);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox10m, 4);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox15m, 5);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretoolbar, 6);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretitle, 7);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.backText, 8);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox1w, 9);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox2w, 10);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox6h, 11);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox3h, 12);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox2h, 13);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox1h, 14);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox30m, 15);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox5d, 16);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox4d, 17);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox3d, 18);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox2d, 19);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox1d, 20);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.preRepCheckbox12h, 21);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.csSetBtn, 22);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake1w, 23);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake2d, 24);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake1d, 25);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake12h, 26);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake10m, 27);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fake4d, 28);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.csEmptySpace, 29);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.gameLink, 30);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.divider, 31);
  }

  public PreRepeatSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 32 is the highest slot (31, divider) plus one; a new entry in viewIdIndex needs this count
    // raised to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, viewIdIndex));
  }

  // Hands the mapped views to the base class constructor
  private PreRepeatSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in base-constructor order, not slot order: slot 27 (fake10m) is the fourth
    // argument and slot 4 (preRepCheckbox10m) the thirteenth. Slot 31 is cast only to View, so any
    // view type fits there, while the other casts throw ClassCastException on a type mismatch.
    super(bindingComponent, root, (ImageView) bindings[8], (Button) bindings[22], (View) bindings[31],
        (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[23],
        (TextView) bindings[24], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[28],
        (TextView) bindings[30], (CheckBox) bindings[4], (CheckBox) bindings[21], (CheckBox) bindings[5],
        (CheckBox) bindings[20], (CheckBox) bindings[14], (CheckBox) bindings[9], (CheckBox) bindings[19],
        (CheckBox) bindings[13], (CheckBox) bindings[10], (CheckBox) bindings[15], (CheckBox) bindings[18],
        (CheckBox) bindings[12], (CheckBox) bindings[17], (CheckBox) bindings[16], (CheckBox) bindings[3],
        (CheckBox) bindings[11], (TextView) bindings[7]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag.
    setRootTag(root);
    // Set to 1 before requestRebind() is called, so hasPendingBindings() returns true from here until executeBindings() clears it.
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final void executeBindings() {
    // Writes under the same lock that hasPendingBindings() reads under.
    synchronized(this) {
      // No view is written, so checkbox and label states are left as they are.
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
    return false;
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty before the request so the scheduled pass finds work
                // pending.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable ID without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }
}
