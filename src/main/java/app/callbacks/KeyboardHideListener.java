/*
 * Handles a click by taking focus away from one EditText and asking the InputMethodManager to hide
 * the soft keyboard attached to that field's window.
 */
package app.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.daltedex.reminderflex.activity.MainActivity;

public final class KeyboardHideListener implements View.OnClickListener {
    public final int mode;  // both modes clear focus and hide the keyboard
    public final InputMethodManager inputMethodManager;
    public final EditText editText;


    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                int pendingOnHide = MainActivity.pendingCount;
                this.editText.clearFocus();
                // The window token is read from the field after clearFocus; a flags value of 0
                // hides the keyboard whether it was opened explicitly or implicitly.
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
                return;

            default:
                int pendingOnOtherHide = MainActivity.pendingCount;
                this.editText.clearFocus();
                this.inputMethodManager.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        }
    }


    public KeyboardHideListener(EditText editText, InputMethodManager inputMethodManager, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }
}
