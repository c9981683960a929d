package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import y0.d_2;
import y0.g_2;

public final class SettingsFrameBinding extends LayoutBindingBase {
  public static final SparseIntArray VIEW_IDS;

  public long mDirtyFlags = -1L;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(com.daltedex.reminderflex.R.id.settingsFrame, 1);
  }

  public SettingsFrameBinding(d_2 bindingComponent, View root) {
    // 2 is one past the only VIEW_IDS index, 1 for settingsFrame.
    this(bindingComponent, root, g_2.p(root, 2, VIEW_IDS));
  }

  // bindings holds the layout's views at the indices given in VIEW_IDS, the root view at 0
  private SettingsFrameBinding(d_2 bindingComponent, View root, Object[] bindings) {
    // Only the root at bindings[0] is passed on. This class does not store settingsFrame at index
    // 1.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    u(root);
    synchronized(this) {
        mDirtyFlags = 1;
      }
    s();
  }

  @Override
  public final void l() {
    synchronized(this) {
        mDirtyFlags = 0;
      }
  }

  @Override
  public final boolean m() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
          return true;
        }
      }
    return false;
  }

  @Override
  public final boolean q(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
