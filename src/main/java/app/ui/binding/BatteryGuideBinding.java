/*
 * Connects an inflated battery-guide layout to typed view fields and keeps one dirty flag for the
 * data-binding framework. The public constructor has mapBindings gather the layout's views into a
 * 61-slot array by way of VIEW_IDS. The private constructor then casts chosen slots to their
 * widget types, passes sixteen of them to PanelBindingBase and keeps the back arrow in its own
 * field. The constructor, invalidateAll, executeBindings and hasPendingBindings all share
 * mDirtyFlags under the object's monitor. Setting the flag and then calling requestRebind
 * schedules a pass, and that pass only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class BatteryGuideBinding extends PanelBindingBase {
  /**
   * Gives each layout view id its slot in the array that mapBindings fills. For example, backText
   * maps to 4, so the back arrow arrives as bindings[4], and forOppo maps to 13.
   */
  public static final SparseIntArray VIEW_IDS;

  /**
   * A nonzero value means a binding pass is pending. The -1 from the initializer does not survive
   * construction: the constructor body overwrites it with 1, and executeBindings later resets it
   * to 0.
   */
  public long mDirtyFlags = -1L;

  /** The title bar's back arrow. */
  public final android.widget.ImageView backText;

  static {
    // Each index must be unique and below the size passed to ViewDataBinding.p. Two ids sharing an index would
    // compete for one slot in bindings.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.google.android.material.R.id.scrollView, 1);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretoolbar, 2);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretitle, 3);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.backText, 4);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.triangle2, 5);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.hukidashPlusConstraint, 6);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.welcomeText, 7);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.logo, 8);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.openSettingButton, 9);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.openSettingButton3, 10);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.explainText2, 11);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.emptySpace, 12);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forOppo, 13);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardSamsung, 14);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.secondText, 15);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.samsungLayoutTill14, 16);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forSamsungImage, 17);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appName, 18);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimizeBatteryUsage, 19);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appNotOptimized, 20);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.all, 21);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardGoogle, 22);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.googleExpText, 23);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.googleLayoutTill14, 24);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forGoogleImage, 25);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appName2, 26);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimizeBatteryUsage2, 27);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appNotOptimized2, 28);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.all2, 29);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimize2, 30);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.dontOptimize2, 31);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cancel2, 32);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.done2, 33);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardSamsung15, 34);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.secondText3, 35);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.samsungLayoutFrom15, 36);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forSamsungImage3, 37);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appName3, 38);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimizeBatteryUsage3, 39);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.all3, 40);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.unrestricted, 41);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.restricted, 42);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimized3, 43);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.cardGoogle15, 44);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.secondText4, 45);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.googleLayoutFrom15, 46);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.forGoogleImage4, 47);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.appName4, 48);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.optimizeBatteryUsage4, 49);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.allowBackground4, 50);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.all4, 51);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.unrestricted4, 52);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.restricted4, 53);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.allowBackgroundB4, 54);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.whenDoneBackText, 55);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.hasntGrantedExample, 56);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.ifStillMarkAppear, 57);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.turnOnAgain, 58);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.dontEatBattery4, 59);
    // The help image of the title bar, which helpImage holds; the back arrow keeps index 4.
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.hatena, 60);
  }

  public BatteryGuideBinding(DataBindingComponent bindingComponent, View root) {
    // 61 is the slot count: the highest index in VIEW_IDS is 60, plus one, with slot 0 holding the
    // root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 61, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private BatteryGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the widget class the layout inflates for that id, or construction
    // throws ClassCastException. The argument order must follow PanelBindingBase's parameters, and
    // the compiler checks that only partly because many arguments share a type. For example,
    // bindings[13] (forOppo) goes up as a TextView and bindings[5] (triangle2) as a plain View.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[60]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (android.widget.TextView) bindings[13]
        , (android.widget.FrameLayout) bindings[46]
        , (android.widget.FrameLayout) bindings[24]
        , (android.widget.ImageView) bindings[56]
        , (android.widget.TextView) bindings[57]
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.FrameLayout) bindings[36]
        , (android.widget.FrameLayout) bindings[16]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[58]
        );
    // Slot 4 is not passed to the superclass; this subclass holds it directly.
    this.backText = (android.widget.ImageView) bindings[4];
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Slot 0 was cast to ConstraintLayout above, so the layout's root must be one. setRootTag then
    // attaches this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // The flag is a long, and Java does not guarantee that unsynchronized writes to a long are
    // atomic. executeBindings() and hasPendingBindings() lock the same monitor.
    synchronized(this) {
        // Set before requestRebind() runs, so hasPendingBindings() returns true from here until executeBindings() clears it.
        mDirtyFlags = 1;
      }
    // Runs after the flag is set and outside the lock. It asks the framework to schedule a binding
    // pass rather than running executeBindings now.
    requestRebind();
  }

  /**
   * Updates no view: a binding pass here has no effect beyond resetting the flag.
   */
  @Override
  public final void executeBindings() {
    // Clears every flag bit, so hasPendingBindings() returns false until a bit is set again.
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    // The flag is read under the same lock that guards its writes, so the long is seen whole. The
    // result is true from construction or invalidateAll until the next executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  /**
   * Returns false unconditionally: no field is observed, so a field change never marks this
   * binding dirty or triggers a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    /**
     * Repeats the last two steps of the constructor. Calling it twice before a pass leaves the
     * flag at 1, so the effect is the same as calling it once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing; the result is true for every variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
