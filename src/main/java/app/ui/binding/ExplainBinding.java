/*
 * Builds the explain screen's binding. mapBindings fills a 21-slot array from VIEW_IDS, and the
 * private constructor passes seven of those slots to ExplainBindingBase, which keeps them as
 * public fields. The binding is then attached to the root view. One mDirtyFlags value, guarded by
 * the object's monitor, records whether a pass is pending, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class ExplainBinding extends ExplainBindingBase {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    // Indices run from 1 to 20 with one per id, and slot 0 is left for the root. For example,
    // cardGoogle maps to 12, so that card arrives as bindings[12].
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.explainText, 1);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.openSettingButton, 2);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.openSettingButton2, 3);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.explainText2, 4);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardGeneral, 5);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.goToMainText, 6);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.emptySpace, 7);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.whenDoneBackText, 8);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardSamsung, 9);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.secondText, 10);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forSamsungImage, 11);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardGoogle, 12);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.googleExpText, 13);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forGoogleImage, 14);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.whyNeedStopOptimize, 15);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.whyNeedStopOptimize2, 16);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.triangle2, 17);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.hukidashPlusConstraint, 18);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.welcomeText, 19);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.logo, 20);
  }

  public ExplainBinding(DataBindingComponent bindingComponent, View root) {
    // 21 slots hold the root at 0 plus the twenty mapped indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private ExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ExplainBindingBase's parameter order. Slot 12 (cardGoogle) becomes
    // contentLayout, slot 9 (cardSamsung) footerLayout and slot 6 (goToMainText) titleText. Slots
    // 2 and 3 become the primary and secondary buttons, slot 17 (triangle2) dividerLine and slot
    // 16 (whyNeedStopOptimize2) subtitleText.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[16]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The cast of slot 0 above means the layout's root must be a ConstraintLayout; setRootTag
    // links this binding to that view.
    setRootTag(root);
    synchronized(this) {
        // Set before requestRebind() runs, so hasPendingBindings() returns true until executeBindings() resets it to 0.
        mDirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // No view is updated; a pass only resets the flag to 0, so hasPendingBindings turns false.
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same monitor as every write, so true is returned from construction or
    // invalidateAll until the next pass.
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false unconditionally, in line with the zero tracked fields that ExplainBindingBase
    // passes to ViewDataBinding.
    return false;
  }

    @Override
    public void invalidateAll() {
        // Sets the flag back to 1 before requesting a pass, so calls repeated before that pass act
        // like one call.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and returns true for any variableId and value.
        boolean variableSet = true;
            return variableSet;
    }
}
