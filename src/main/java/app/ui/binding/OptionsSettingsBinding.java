/*
 * Connects an inflated options-screen layout to ReminderSettingsBinding. A static table gives each
 * of 47 view IDs a fixed slot. The public constructor has mapBindings fill a 48-slot array from
 * the root view using that table, and the private constructor casts chosen slots and passes them
 * to the base constructor. After construction, the class only tracks whether a rebind is pending.
 * The constructor and invalidateAll() set dirtyFlags to 1 and executeBindings() sets it to 0, each
 * write made under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the options settings screen of cards and switches. Its only state of its own is
 * dirtyFlags; onFieldChange() never reacts to field changes.
 */
public final class OptionsSettingsBinding extends ReminderSettingsBinding {

  /**
   * Maps an Android view ID to its slot in the array that mapBindings returns. Slot 0 is read as
   * the root ConstraintLayout, so entries run from 1 to 47. Putting the same ID twice would
   * replace its earlier slot.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  /**
   * Zero means nothing is pending. The -1 set here holds only briefly: it is assigned after the
   * base constructor returns and is replaced by 1 a few statements later in the private
   * constructor.
   */
  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretitle, 2);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.backText, 3);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.StopShowOptiIconCard, 4);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.stopShowOptiIconText, 5);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.optiIconSwitch, 6);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.choimaeCard, 7);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.choimaeText, 8);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.showOldPreSwitch2, 9);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.whatDiffer1, 10);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.cheerCard, 11);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.cheerText, 12);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.cheeringSwitch, 13);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.MemoExCard, 14);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.memoExConstraint, 15);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.MemoExText, 16);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.memoExSwitch, 17);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaCard, 18);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaText, 19);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.premiumImage1, 20);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaSwitch, 21);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fakeHatena, 22);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaCard3, 23);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaText3, 24);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.premiumImage3, 25);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaSwitch3, 26);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fakeHatena3, 27);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaCard2, 28);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaText2, 29);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.premiumImage2, 30);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideHatenaSwitch2, 31);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fakeHatena2, 32);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideOnOffDialogCard, 33);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideOnOffDialogText3, 34);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideOnOffDialogSwitch, 35);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideStopRepDialogCard, 36);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideStopRepDialogText3, 37);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideStopRepDialogSwitch, 38);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.removeDoneCard, 39);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.removeDoneText, 40);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.removeDoneSwitch, 41);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.whatDiffer10, 42);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideTickDialogCard, 43);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideTickDialogText3, 44);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.hideTickDialogSwitch, 45);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.premiumImage4, 46);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.fakeTickDone, 47);
  }

  public OptionsSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // 48 is the slot count, one more than the highest slot (47, fakeTickDone). Adding a view with
    // slot 48 needs this count raised, or the array cannot hold it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, viewIdIndex));
  }

  // Hands the mapped views to the base class constructor
  private OptionsSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor's parameters, not slot order: slot 3 (backText)
    // comes first as an ImageView, then slot 13 (cheeringSwitch). A view of a different type at a
    // slot throws ClassCastException here.
    super(bindingComponent, root, (ImageView) bindings[3], (SwitchCompat) bindings[13], (TextView) bindings[22],
        (TextView) bindings[32], (TextView) bindings[27], (TextView) bindings[47], (SwitchCompat) bindings[21],
        (SwitchCompat) bindings[31], (SwitchCompat) bindings[26], (SwitchCompat) bindings[35],
        (SwitchCompat) bindings[38], (SwitchCompat) bindings[45], (ConstraintLayout) bindings[15],
        (SwitchCompat) bindings[17], (SwitchCompat) bindings[6], (ImageView) bindings[20], (ImageView) bindings[30],
        (ImageView) bindings[25], (ImageView) bindings[46], (SwitchCompat) bindings[41], (SwitchCompat) bindings[9],
        (ImageView) bindings[10], (ImageView) bindings[42]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag.
    setRootTag(root);
    // Set to 1 before requestRebind() is called, so hasPendingBindings() returns true until executeBindings() resets it to 0.
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Asks for a later binding pass, which in this class only reaches executeBindings() and clears
    // the flag.
    requestRebind();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no view is written, so every view keeps the state it already has.
      dirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Reads under the same lock the constructor and executeBindings() write under; any nonzero value, including
    // the initial -1, counts as pending.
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
                // Uses the same value as the constructor, so hasPendingBindings() stays true until
                // the requested pass runs executeBindings().
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable ID and reports it as set, but stores nothing, so no variable
        // affects the views.
        boolean variableSet = true;
            return variableSet;
    }
}
