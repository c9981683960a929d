/*
 * Ends editing in one of four EditSettingsFragment text fields, picked by mode, when the
 * keyboard's Done action or an Enter key press arrives. It clears that field's focus, hides the
 * soft keyboard for the field's window and returns true to consume the event. Any other action
 * returns false, so default handling continues.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Editor-action listener for EditSettingsFragment's inputs. mode picks the field: 0 is the first, 1
 * the second, 2 the third, and any other value the fourth.
 */
public final class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final EditSettingsFragment fragment;
    public final InputMethodManager inputManager;

    public HideKeyboardEditorListener(EditSettingsFragment fragment, InputMethodManager inputManager, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.inputManager = inputManager;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int mode = this.mode;
        boolean handled = true;
        InputMethodManager inputManager = this.inputManager;
        EditSettingsFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                // actionId 6 is EditorInfo.IME_ACTION_DONE, event action 0 is KeyEvent.ACTION_DOWN
                // and key code 66 is KEYCODE_ENTER. A hardware Enter is therefore handled on
                // press, and its key-up returns false. event can be null for IME actions, hence
                // the null check before reading it.
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().color1Text.clearFocus();
                    // Hide flags 0 ask for no special behaviour, and the field's window token
                    // tells the input method which window's keyboard to close.
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().color1Text.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().color3Text.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().color3Text.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                // This is the negated form of the same test; by De Morgan's rule it accepts
                // exactly the actions the other cases accept.
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)) {
                    handled = false;
                } else {
                    fragment.getBinding().color5Text.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().color5Text.getWindowToken(), 0);
                }
                return handled;
            }
            // Any mode other than 0, 1 or 2 lands here and acts on color6Text.
            default: {
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().color6Text.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().color6Text.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
