/*
 * Connects an inflated watch-ads layout to ContactCardBinding. Twenty-one view IDs get slots 1 to
 * 21, and mapBindings fills a 22-slot array from the root view. The private constructor casts
 * slots into the labels, images and button the base constructor takes. Only dirtyFlags changes
 * afterwards: it is set to 1 on construction or by invalidateAll(), and cleared by
 * executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the watch-ads screen. Its only state of its own is dirtyFlags; onFieldChange() never reacts to field
 * changes.
 */
public final class WatchAdsBinding extends ContactCardBinding {

  /**
   * Keys are view IDs and values are slots in the bindings array; slot 0 holds the root, so values
   * run from 1 to 21.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.pretitle, 2);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.backText, 3);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.backText2, 4);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.titleWatchAds, 5);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.explainWatchAds, 6);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.startWatchbutton, 7);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.takaraNotOpen, 8);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.prizeList, 9);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.prizeResult, 10);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.adsWouldSound, 11);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.textView23, 12);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.imageView23, 13);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.textView27, 14);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.textView28, 15);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.onoffimage, 16);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.info_text4, 17);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.textView29, 18);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.imageView22, 19);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.orBecomePRO, 20);
    viewIdIndex.put(com.daltedex.reminderflex.R.id.volumeIcon, 21);
  }

  public WatchAdsBinding(DataBindingComponent bindingComponent, View root) {
    // 22 is one more than the highest slot (21, volumeIcon), so the array can hold every mapped
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewIdIndex));
  }

  // Hands the mapped views to the base class constructor
  private WatchAdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: the first argument is slot 11 (adsWouldSound)
    // as a TextView, and the only Button is slot 7 (startWatchbutton).
    super(bindingComponent, root, (TextView) bindings[11], (ImageView) bindings[3], (ImageView) bindings[4],
        (TextView) bindings[6], (ImageView) bindings[19], (ImageView) bindings[13], (TextView) bindings[17],
        (ImageView) bindings[16], (TextView) bindings[20], (TextView) bindings[9], (TextView) bindings[10],
        (Button) bindings[7], (ImageView) bindings[8], (TextView) bindings[12], (TextView) bindings[14],
        (TextView) bindings[15], (TextView) bindings[18], (TextView) bindings[5], (ImageView) bindings[21]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag.
    setRootTag(root);
    // Set to 1 before requestRebind() is called, so hasPendingBindings() returns true until executeBindings() clears it. During super(...)
    // the field still reads 0, because its initializer has not run yet.
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag without writing to any view.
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
                // Sets the same value as the constructor, so hasPendingBindings() is true until
                // the requested pass clears it.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable ID and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }
}
