/*
 * Binds the game settings layout. mapBindings collects its root and eleven views with ids into a
 * 12-slot array, and the private constructor casts eight of those and passes them to
 * ListItemBinding. After construction the only state is dirtyFlags. The constructor and
 * invalidateAll set it to 1, executeBindings clears it and hasPendingBindings tests it, always
 * under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltedex.reminderflex.R;

public final class GameSettingsBinding extends ListItemBinding {
    // Maps layout view ids to their index in the bindings array
    public static final SparseIntArray GAME_SETTINGS_VIEW_IDS;
    /**
     * Starts at -1, which is non-zero, so hasPendingBindings() reports true until the constructor sets the real
     * value.
     */
    public long dirtyFlags = -1L;
    static {
        // Indices 1 to 11 fit within the size of 12 given to mapBindings; slot 0 holds the root.
        GAME_SETTINGS_VIEW_IDS = new SparseIntArray();
        GAME_SETTINGS_VIEW_IDS.put(R.id.pretoolbar, 1);
        GAME_SETTINGS_VIEW_IDS.put(R.id.pretitle, 2);
        GAME_SETTINGS_VIEW_IDS.put(R.id.backText, 3);
        GAME_SETTINGS_VIEW_IDS.put(R.id.textAnalog, 4);
        GAME_SETTINGS_VIEW_IDS.put(R.id.textSpinner, 5);
        GAME_SETTINGS_VIEW_IDS.put(R.id.analogImage, 6);
        GAME_SETTINGS_VIEW_IDS.put(R.id.spinnerImage, 7);
        GAME_SETTINGS_VIEW_IDS.put(R.id.gameText, 8);
        GAME_SETTINGS_VIEW_IDS.put(R.id.minBtnImage, 9);
        GAME_SETTINGS_VIEW_IDS.put(R.id.divider4, 10);
        GAME_SETTINGS_VIEW_IDS.put(R.id.emptySpace3, 11);
    }
    public GameSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // A mapped id missing from the inflated layout leaves its slot null, and the matching
        // superclass argument is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, GAME_SETTINGS_VIEW_IDS));
    }

    private GameSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ListItemBinding's parameter order, not slot order. So analogImage from
        // slot 6 comes first, and divider4 from slot 10 is passed third as a plain View. If a slot
        // holds a different widget type, the cast throws ClassCastException during construction.
        super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[3], (View) bindings[10],
                (TextView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[7], (TextView) bindings[4],
                (TextView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            // 1 marks a rebind as pending until requestRebind leads to executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Clearing every flag makes hasPendingBindings() return false until a flag is set again.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only invalidateAll can make this binding dirty
        // again.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The variable is ignored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }
}
