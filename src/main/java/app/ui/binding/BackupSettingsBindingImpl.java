/*
 * Concrete binding for the backup settings layout. The public constructor has
 * ViewDataBinding.mapBindings collect 19 slots of views by the id table. The private constructor
 * casts those slots into BackupSettingsBinding's fields, type-checks the views it does not keep,
 * tags the root and requests a first rebind. mDirtyFlags is the only state and is read and written
 * under the instance lock: construction and invalidateAll set it to 1, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class BackupSettingsBindingImpl extends BackupSettingsBinding {

    /**
     * Slot 0 is the root, so ids start at 1. Slots 9–11 and 16–17 hold the five buttons that the
     * constructor casts but does not store.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pretoolbar, 1);
        sViewsWithIds.put(R.id.pretitle, 2);
        sViewsWithIds.put(R.id.backText, 3);
        sViewsWithIds.put(R.id.backupInternal, 4);
        sViewsWithIds.put(R.id.backupToGdriveNow, 5);
        sViewsWithIds.put(R.id.restoreInternal, 6);
        sViewsWithIds.put(R.id.autoBackupSwitch, 7);
        sViewsWithIds.put(R.id.toggleButton, 8);
        sViewsWithIds.put(R.id.buttonDaily, 9);
        sViewsWithIds.put(R.id.buttonWeekly, 10);
        sViewsWithIds.put(R.id.buttonMonthly, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.durateText, 14);
        sViewsWithIds.put(R.id.toggleDrive, 15);
        sViewsWithIds.put(R.id.buttonDownload, 16);
        sViewsWithIds.put(R.id.buttonGdrive, 17);
        sViewsWithIds.put(R.id.logoutFromGoogleText, 18);
    }

    public BackupSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 19 is the highest slot, 18, plus one. Adding a view means giving it a new slot
        // in sViewsWithIds and raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private BackupSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot of one id: dailyLabel takes slot 18
        // (R.id.logoutFromGoogleText) and durationLabel takes slot 14 (R.id.durateText). A wrong
        // cast type throws ClassCastException during construction.
        super(bindingComponent, root
            , (android.widget.Switch) bindings[7], (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[8]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[15]
            );
        // Views of the layout that this binding does not keep; their types are still checked
        Button dailyButton = (Button) bindings[9];
        Button downloadButton = (Button) bindings[16];
        Button driveButton = (Button) bindings[17];
        Button monthlyButton = (Button) bindings[11];
        Button weeklyButton = (Button) bindings[10];
        TextView titleText = (TextView) bindings[2];
        Toolbar toolbar = (Toolbar) bindings[1];
        TextView firstInfoText = (TextView) bindings[12];
        TextView secondInfoText = (TextView) bindings[13];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the binding on the root view's tag before the rebind is requested, so the
        // library can look the binding up from its root view.
        setRootTag(root);
        // Any nonzero value makes hasPendingBindings() report true until executeBindings() clears it.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Requests the first pass, whose executeBindings only resets the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings runs, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // With no variables or expressions, the pass has no views to update and only marks
                // the binding clean.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the base was given zero fields, so no field change
        // can trigger a rebind.
        return false;
    }

    //variables
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the same bit as the constructor, so hasPendingBindings becomes true again
                // and requestRebind schedules another empty pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any id as handled even though nothing is stored; the binding has no variables to
        // set.
        boolean variableSet = true;
            return variableSet;
    }
}
