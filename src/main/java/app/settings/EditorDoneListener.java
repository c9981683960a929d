/*
 * Keyboard action listener that clears focus from an input field and hides the soft keyboard,
 * through the supplied InputMethodManager, when the user presses Done. Every branch returns false,
 * so the action is never reported as consumed and the framework's default handling for it still
 * runs.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Types 0 to 2 act on the field the action came from (their screens are not in this version);
 * anything else casts fragment to SettingSnoozeFragment, and another fragment there throws
 * ClassCastException on the first editor action.
 */
public final class EditorDoneListener implements android.widget.TextView.OnEditorActionListener {
    public final int type;
    public final Fragment fragment;
    public final InputMethodManager inputMethodManager;

    public EditorDoneListener(Fragment fragment, InputMethodManager imm, int type) {
        this.type = type;
        this.fragment = fragment;
        this.inputMethodManager = imm;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (type) {
            case 0: {
                InputMethodManager imm = inputMethodManager;
                // actionId 6 is EditorInfo.IME_ACTION_DONE; other actions, such as Next or Send,
                // pass through untouched.
                if (actionId == 6) {
                    v.clearFocus();
                    // Flag 0 hides the keyboard with no extra conditions; the token comes from the
                    // same view whose focus was just cleared.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
            case 1: {
                InputMethodManager imm = inputMethodManager;
                if (actionId == 6) {
                    v.clearFocus();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
            case 2: {
                InputMethodManager imm = inputMethodManager;
                if (actionId == 6) {
                    v.clearFocus();
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
            default: {
                InputMethodManager imm = inputMethodManager;
                // This branch always acts on the binding's inputRepField, whatever view v the
                // action came from.
                SettingSnoozeFragment textFragment = (SettingSnoozeFragment) fragment;
                if (actionId == 6) {
                    textFragment.getBinding().inputRepField.clearFocus();
                    imm.hideSoftInputFromWindow(textFragment.getBinding().inputRepField.getWindowToken(), 0);
                }
                return false;
            }
        }
    }

}
