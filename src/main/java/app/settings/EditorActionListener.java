package app.settings;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import kotlin.reflect.KProperty;

final public class EditorActionListener implements TextView.OnEditorActionListener {

    public final int i;
    public final PermissionFragment fragment;
    public final InputMethodManager inputMethodManager;

    public EditorActionListener(PermissionFragment permissionFragment, InputMethodManager imm, int i) {
        this.i = i;
        this.fragment = permissionFragment;
        inputMethodManager = imm;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event){
        KProperty<Object>[] delegateArr = PermissionFragment.properties;
        // IME "done" action or an Enter key press hides the keyboard
        if (actionId == 6 || (event != null && event.getAction() == 0 && event.getKeyCode() == 66)) {
            switch (i) {
                case 0:
                    fragment.getBinding().firstInput.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().firstInput.getWindowToken(), 0);
                    break;
                case 1:
                    fragment.getBinding().secondInput.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().secondInput.getWindowToken(), 0);
                    break;
                default:
                    fragment.getBinding().thirdInput.clearFocus();
                    inputMethodManager.hideSoftInputFromWindow(fragment.getBinding().thirdInput.getWindowToken(), 0);
                    break;
            }
            return true;
        }
        return false;
    }
}
