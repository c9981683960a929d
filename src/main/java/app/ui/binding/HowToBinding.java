/*
 * Binds a layout whose root is a ConstraintLayout to the view fields of HowToBindingBase, with no
 * binding variables or expressions. The static viewIds table maps six layout ids to slots 1 to 6.
 * The public constructor hands that table to mapBindings, which fills a 7-slot array, and the
 * private constructor casts chosen slots into the superclass fields. dirtyFlags then records
 * whether a rebind is pending: construction and invalidateAll set it to 1 and call requestRebind,
 * and executeBindings clears it to 0 under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;
import com.google.android.material.button.MaterialButton;

public final class HowToBinding extends HowToBindingBase {
    /**
     * Slots run 1 to 6 with no gaps, and slot 0 is left for the root, so the array size given to
     * mapBindings must be one more than the largest slot.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.pretoolbar, 1);
        sparseIntArray.put(R.id.howtoheadtext, 2);
        sparseIntArray.put(R.id.qaButton, 3);
        sparseIntArray.put(R.id.closeHowtoButton, 4);
        sparseIntArray.put(R.id.newsWebview, 5);
        sparseIntArray.put(R.id.progressBar, 6);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returning false tells ViewDataBinding that no observed field changed, so it schedules no
        // rebind.
        return false;
    }

    public HowToBinding(DataBindingComponent bindingComponent, View view) {
        // 7 is the largest slot in viewIds, which is 6, plus one for slot 0; mapping a new id to
        // slot 7 would require raising this to 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // Receives the views looked up once by the public constructor.
    private HowToBinding(DataBindingComponent bindingComponent, View view, Object[] p) {
        // Slots follow viewIds: p[4] is closeHowtoButton as the ImageView, p[5] is newsWebview,
        // p[6] is progressBar, and p[3] is qaButton as the MaterialButton.
        super(bindingComponent, view, (ImageView) p[4], (WebView) p[5], (ProgressBar) p[6], (MaterialButton) p[3]);
        // dirtyFlags starts with every bit set and is reset to 1 under the lock after setRootTag(view)
        // returns, so hasPendingBindings() stays true until executeBindings() runs.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) p[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set before requestRebind, so hasPendingBindings stays true until the
                // scheduled executeBindings resets it.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
