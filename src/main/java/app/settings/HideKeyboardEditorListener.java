package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Editor-action listener for PermissionFragment's inputs. mode picks the field: 0 is the first, 1
 * the second, 2 the third, and any other value the fourth.
 */
public final class HideKeyboardEditorListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final PermissionFragment fragment;
    public final InputMethodManager inputManager;

    public HideKeyboardEditorListener(PermissionFragment fragment, InputMethodManager inputManager, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.inputManager = inputManager;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int mode = this.mode;
        boolean handled = true;
        InputMethodManager inputManager = this.inputManager;
        PermissionFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                m7.d_2<Object>[] bindingDelegates = PermissionFragment.bindingDelegates;
                // Acts on IME_ACTION_DONE (6) or an Enter key-down (ACTION_DOWN 0, KEYCODE_ENTER
                // 66). event is null for plain soft-keyboard actions. The Enter key-up is ignored,
                // so one press acts once.
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().firstInputField.clearFocus();
                    // Focus is cleared before hiding the keyboard so the field does not keep the
                    // cursor.
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().firstInputField.getWindowToken(), 0);
                } else {
                    // Returning false leaves any other action to the default handling.
                    handled = false;
                }
                return handled;
            }
            case 1: {
                m7.d_2<Object>[] bindingDelegates = PermissionFragment.bindingDelegates;
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().secondInputField.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().secondInputField.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                m7.d_2<Object>[] bindingDelegates = PermissionFragment.bindingDelegates;
                // The same test as the other modes, written negated: false unless Done or an Enter
                // key-down.
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)) {
                    handled = false;
                } else {
                    fragment.getBinding().thirdInputField.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().thirdInputField.getWindowToken(), 0);
                }
                return handled;
            }
            default: {
                m7.d_2<Object>[] bindingDelegates = PermissionFragment.bindingDelegates;
                if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
                    fragment.getBinding().fourthInputField.clearFocus();
                    inputManager.hideSoftInputFromWindow(fragment.getBinding().fourthInputField.getWindowToken(), 0);
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }
}
