/*
 * Binds a volume-settings layout. mapBindings fills a 10-slot array from VIEW_IDS, the private
 * constructor casts three slots and hands them to SliderBindingBase, and the binding is attached
 * to the root. mDirtyFlags, read and written under the object's monitor, marks a pending pass.
 * executeBindings clears the flag without updating views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class VolumeBinding extends SliderBindingBase {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    // Nine ids take indices 1 to 9. For example, volSeekBar1 maps to 4, so the slider arrives as
    // bindings[4].
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.pretitle, 2);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.backText, 3);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.volSeekBar1, 4);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.thisChanges1, 5);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.volImg1, 6);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.infoForVolume, 7);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.setVolImg, 8);
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.goToTTSVol, 9);
  }

  public VolumeBinding(DataBindingComponent bindingComponent, View root) {
    // 10 is the highest index (9) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private VolumeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // SliderBindingBase receives backText (3) as an ImageView, goToTTSVol (9) as a TextView and
    // volSeekBar1 (4) as a SeekBar. The casts must match the inflated widgets.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.SeekBar) bindings[4]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // The root is cast to ConstraintLayout above; setRootTag attaches this binding to it.
    setRootTag(root);
    synchronized(this) {
        // Set before requestRebind() runs, so hasPendingBindings() reports true until executeBindings() clears it.
        mDirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Only resets the flag to 0.
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
    // True until a pass clears the flag.
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false unconditionally; this binding observes no fields.
    return false;
  }

    @Override
    public void invalidateAll() {
        // Sets the flag to 1 again; the request that follows schedules a pass.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ignores its arguments and returns true.
        boolean variableSet = true;
            return variableSet;
    }
}
