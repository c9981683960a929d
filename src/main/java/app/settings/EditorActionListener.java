/*
 * Closes the soft keyboard when the user finishes editing one of three colour fields in the
 * settings fragment's binding. The int given at construction picks the field: 0 is color2Text, 1
 * is color4Text, and any other value is color7Text.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.reflect.KProperty;

final public class EditorActionListener implements TextView.OnEditorActionListener {

    public final int i;
    public final EditSettingsFragment fragment;
    public final InputMethodManager inputMethodManager;

    public EditorActionListener(EditSettingsFragment permissionFragment, InputMethodManager imm, int i) {
        this.i = i;
        this.fragment = permissionFragment;
        inputMethodManager = imm;
    }

    /**
     * Only the key-down half of an Enter press matches, since getAction() is compared with 0
     * (ACTION_DOWN), so the key-up event falls through and returns false.
     */
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event){
        // IME "done" action or an Enter key press hides the keyboard
        if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            switch (i) {
                case 0:
                    // Focus is cleared before the keyboard is hidden so the field no longer holds
                    // the cursor, and the window token comes from that same field.
                    fragment.getBinding().color2Text.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().color2Text.getWindowToken(), 0);
                    break;
                case 1:
                    fragment.getBinding().color4Text.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().color4Text.getWindowToken(), 0);
                    break;
                default:
                    fragment.getBinding().color7Text.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().color7Text.getWindowToken(), 0);
                    break;
            }
            // Returning true marks the action as handled, so the framework skips its own handling
            // of it.
            return true;
        }
        return false;
    }
}
