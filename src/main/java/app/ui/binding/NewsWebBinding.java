/*
 * Wraps an already inflated web page layout in a data binding that has no variables and no
 * observed fields. The public constructor looks up seven views through mapBindings and passes four
 * of them to WebPageBinding. After that, each pass only clears mDirtyFlags, so this binding never
 * writes to a view itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NewsWebBinding extends WebPageBinding {
    /**
     * Ids map to slots 1 to 6. bindings[0] is read as the root ConstraintLayout, which is why
     * mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(com.daltedex.reminderflex.R.id.pretoolbar, 1);
        sViewIds.put(com.daltedex.reminderflex.R.id.pretitle, 2);
        sViewIds.put(com.daltedex.reminderflex.R.id.backText, 3);
        sViewIds.put(com.daltedex.reminderflex.R.id.newsWebview, 4);
        sViewIds.put(com.daltedex.reminderflex.R.id.progressBar, 5);
        sViewIds.put(com.daltedex.reminderflex.R.id.openBrowser, 6);
    }

    /**
     * -1L has every bit set, so hasPendingBindings() is true from the start; the constructor then
     * narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public NewsWebBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    // Views are looked up once and handed to the superclass constructor.
    private NewsWebBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[3],
                (WebView) bindings[4],
                (TextView) bindings[6], (ProgressBar) bindings[5]);
        final TextView pretitle = (TextView) bindings[2];
        final Toolbar pretoolbar = (Toolbar) bindings[1];
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag(view) attaches this binding to the view.
        mboundView0.setTag(null);
        setRootTag(view);
        // 0x1 keeps hasPendingBindings() returning true until the first executeBindings() clears it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set and discards the value, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }
}
