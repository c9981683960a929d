/*
 * Binding for the notification settings screen that receives its views ready-made: the constructor
 * takes an icon, six text views and a ConstraintLayout and hands them straight to
 * StepCardsBindingBase. The constructor neither tags the root nor requests a rebind. Instead,
 * setRootTag and requestRebind are widened to public so that the code which built the binding can
 * do both. The dirty state starts at zero and becomes nonzero only through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class NotifySettingsBindingImpl extends StepCardsBindingBase {

    /**
     * Maps the screen's view ids to slots 1–8. The constructor takes its views as arguments rather
     * than looking them up through this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.textNotify, 4);
        sViewsWithIds.put(R.id.textAlarm, 5);
        sViewsWithIds.put(R.id.ttsSelected, 6);
        sViewsWithIds.put(R.id.whatDiffer, 7);
        sViewsWithIds.put(R.id.whatDiffer2, 8);
    }

    /**
     * No mapBindings call or cast happens here, so the caller decides which view fills each
     * parameter and must pass them in StepCardsBindingBase's order.
     */
    public NotifySettingsBindingImpl(DataBindingComponent bindingComponent, View root, ImageView icon, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText,
            ConstraintLayout layout) {
        super(bindingComponent, root, icon, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
                layout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags has no initializer, so it is 0 after construction, and this returns
            // false until invalidateAll is called.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clears the flag; with no expressions, no view changes.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes are never acted on.
        return false;
    }

    //variables
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only method in this class that makes the binding dirty. It then asks for a
                // rebind, which leads to executeBindings clearing the flag.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    /** Public so that DataBinderMapperImpl, in another package, can tag the root it has mapped. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public so that DataBinderMapperImpl can schedule the first pass of a binding it has built. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}
