/*
 * Clears focus from one of SetBulkFragment's two inputs and hides the soft keyboard when the user
 * presses the keyboard's Done action in that input.
 */
package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * action 0 handles daysInput, and any other value handles hoursInput.
 */
public final class KeyboardDismissEditorListener implements TextView.OnEditorActionListener {
    public final int action;
    public final InputMethodManager inputMethodManager;
    public final SetBulkFragment fragment;

    public KeyboardDismissEditorListener(SetBulkFragment setBulkFragment, InputMethodManager inputMethodManager, int i) {
        this.action = i;
        this.fragment = setBulkFragment;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        InputMethodManager imm = this.inputMethodManager;
        SetBulkFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Action id 6 is EditorInfo.IME_ACTION_DONE. Next, Go and any other action ids
                // leave the focus and the keyboard as they are.
                if (i == 6) {
                    fragment.getBinding().daysInput.clearFocus();
                    // The window token comes from the same field that just lost focus. Flags 0
                    // hides the keyboard even if it was shown explicitly.
                    imm.hideSoftInputFromWindow(fragment.getBinding().daysInput.getWindowToken(), 0);
                }
                // Returning false reports the action as not consumed, so the default editor
                // handling still runs after the keyboard is hidden.
                return false;
            }
            default: {
                if (i == 6) {
                    fragment.getBinding().hoursInput.clearFocus();
                    imm.hideSoftInputFromWindow(fragment.getBinding().hoursInput.getWindowToken(), 0);
                }
                return false;
            }
        }
    }
}
