/*
 * Binds the backup-and-restore screen layout. The public constructor has mapBindings collect the
 * tagged views into an 18-slot array, and the private one casts six of them to the types the base
 * class expects. The binding holds no variables and observes no fields, so its only state is
 * dirtyFlags. The constructor and invalidateAll() set that flag, executeBindings() clears it, all
 * under the instance lock, and requestRebind() follows each set so a pass gets scheduled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

import androidx.databinding.DataBindingComponent;

public final class BackupBinding extends DaysInputBindingBase {
    /**
     * Maps each view id to its slot in the bindings array; the static block fills it when the
     * class is initialised, before any constructor can use it.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public BackupBinding(DataBindingComponent bindingComponent, View root) {
        // The 18 slots cover the root in slot 0 plus the 17 ids in viewIdMap, numbered 1 to 17;
        // the null means no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    // The views are looked up once and then handed to the base class.
    private BackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.button_browse maps to slot 7, which is cast to Button and passed second; a
        // layout whose view in that slot is another class would fail the cast during construction.
        super(bindingComponent, root,
            (ImageView) bindings[3],
            (Button) bindings[7],
            (EditText) bindings[6],
            (EditText) bindings[5],
            (EditText) bindings[4],
            (Button) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag((View) root);
        synchronized (this) {
            // Made nonzero before requestRebind() runs, under the same lock as hasPendingBindings() and executeBindings().
            this.dirtyFlags = (long) 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending work.
            if (this.dirtyFlags == (long) 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is updated here; the pass only marks the binding clean, so
            // hasPendingBindings() then returns false.
            this.dirtyFlags = (long) 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever asks for a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.pretoolbar, 1);
        viewIdMap.put(R.id.pretitle, 2);
        viewIdMap.put(R.id.backText, 3);
        viewIdMap.put(R.id.fileNameEditText, 4);
        viewIdMap.put(R.id.editTextPath, 5);
        viewIdMap.put(R.id.contentURI, 6);
        viewIdMap.put(R.id.button_browse, 7);
        viewIdMap.put(R.id.restoreHint1, 8);
        viewIdMap.put(R.id.restoreButton, 9);
        viewIdMap.put(R.id.restoreHint2, 10);
        viewIdMap.put(R.id.whereAreBackupFilesText, 11);
        viewIdMap.put(R.id.imageView5, 12);
        viewIdMap.put(R.id.imageView6, 13);
        viewIdMap.put(R.id.ifGoogleDrive, 14);
        viewIdMap.put(R.id.imageView8, 15);
        viewIdMap.put(R.id.ifGoogleDriveText, 16);
        viewIdMap.put(R.id.backupHereText, 17);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to the same value the constructor writes, so a full invalidation looks to
                // hasPendingBindings() like a freshly built binding.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId and drops the value, so every variable appears accepted.
        boolean variableSet = true;
            return variableSet;
    }
}
