/*
 * Concrete binding for a screen built around a RecyclerView and a Spinner. It numbers seventeen
 * view ids as slots 1–17 and gathers the views with ViewDataBinding.mapBindings. Eleven of them go
 * to RecyclerBindingBase: five ImageViews, three Buttons, the RecyclerView, a TextView and the
 * Spinner. The other six are cast only to check their types. It then tags the root, marks itself
 * dirty under the instance lock and requests a rebind; executeBindings just clears that mark.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class ReminderSetBindingImpl extends RecyclerBindingBase {

    /**
     * Slot 1 (topConstraint) and slot 2 (pretoolbar) are cast to ConstraintLayout here, while
     * other bindings in this package cast the pretoolbar id to Toolbar. Each binding's casts must
     * match its own layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topConstraint, 1);
        sViewsWithIds.put(R.id.pretoolbar, 2);
        sViewsWithIds.put(R.id.pRemTitle, 3);
        sViewsWithIds.put(R.id.backText, 4);
        sViewsWithIds.put(R.id.gearIcon, 5);
        sViewsWithIds.put(R.id.dLIcon, 6);
        sViewsWithIds.put(R.id.setRemBtn, 7);
        sViewsWithIds.put(R.id.myHoliBtnWrapper, 8);
        sViewsWithIds.put(R.id.myHoliBtn, 9);
        sViewsWithIds.put(R.id.myHoliBtn2, 10);
        sViewsWithIds.put(R.id.hatenaIcon2, 11);
        sViewsWithIds.put(R.id.hatenaIcon1, 12);
        sViewsWithIds.put(R.id.spinnerForPubCountry, 13);
        sViewsWithIds.put(R.id.selectAll, 14);
        sViewsWithIds.put(R.id.mainRecycleWrapper, 15);
        sViewsWithIds.put(R.id.linearLayout, 16);
        sViewsWithIds.put(R.id.pubholiList, 17);
    }

    public ReminderSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 18 is the highest slot, 17, plus one, and it sets the size of the array that
        // mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ReminderSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RecyclerBindingBase's order: ImageViews from slots 4, 6, 5, 12 and 11,
        // Buttons from slots 9 and 10, the RecyclerView from slot 17, a TextView from slot 14, a
        // Button from slot 7 and the Spinner from slot 13.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11], (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[14], (android.widget.Button) bindings[7]
            , (android.widget.Spinner) bindings[13]
            );
        // Views of the layout that this binding does not keep; their types are still checked
        LinearLayout linearLayout = (LinearLayout) bindings[16];
        ConstraintLayout recyclerWrapper = (ConstraintLayout) bindings[15];
        ConstraintLayout holidayButtonWrapper = (ConstraintLayout) bindings[8];
        TextView titleText = (TextView) bindings[3];
        ConstraintLayout toolbarLayout = (ConstraintLayout) bindings[2];
        ConstraintLayout topLayout = (ConstraintLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag after slot 0's layout tag has been cleared.
        setRootTag(root);
        // The flag is set before requestRebind() runs, so hasPendingBindings() already reports pending work during that call.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The scheduled pass runs executeBindings, which returns the flag to zero.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until that pass, and again after any invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so the RecyclerView and Spinner are not touched here;
                // the method only clears the flag.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    //variables
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the constructor's value, 1, so a forced rebind behaves like the first one.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }
}
