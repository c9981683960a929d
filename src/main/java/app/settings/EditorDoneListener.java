package app.settings;

import kotlin.reflect.KProperty;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * type picks the class fragment is cast to: 0 EditMemoFragment, 1 EditDetailFragment, 2
 * EditOptionFragment, anything else EditTextSettingFragment. A mismatched pair throws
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
                EditMemoFragment memoFragment = (EditMemoFragment) fragment;
                KProperty[] properties = EditMemoFragment.$$delegatedProperties;
                // 6 is EditorInfo.IME_ACTION_DONE. Every other action id leaves focus and keyboard
                // unchanged.
                if (actionId == 6) {
                    memoFragment.getBinding().inputEdit.clearFocus();
                    // The token comes from the field itself, so the keyboard is hidden for that
                    // field's window. Flag 0 sets no hide restrictions.
                    imm.hideSoftInputFromWindow(memoFragment.getBinding().inputEdit.getWindowToken(), 0);
                    return false;
                }
                // false is returned in every case, so the action is never reported as consumed and
                // the view's default handling still runs.
                return false;
            }
            case 1: {
                InputMethodManager imm = inputMethodManager;
                EditDetailFragment detailFragment = (EditDetailFragment) fragment;
                KProperty[] properties = EditDetailFragment.$$delegatedProperties;
                if (actionId == 6) {
                    detailFragment.getBinding().inputEdit.clearFocus();
                    imm.hideSoftInputFromWindow(detailFragment.getBinding().inputEdit.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
            case 2: {
                InputMethodManager imm = inputMethodManager;
                EditOptionFragment optionFragment = (EditOptionFragment) fragment;
                KProperty[] properties = EditOptionFragment.$$delegatedProperties;
                if (actionId == 6) {
                    optionFragment.getBinding().inputEdit.clearFocus();
                    imm.hideSoftInputFromWindow(optionFragment.getBinding().inputEdit.getWindowToken(), 0);
                    return false;
                }
                return false;
            }
            default: {
                InputMethodManager imm = inputMethodManager;
                EditTextSettingFragment textFragment = (EditTextSettingFragment) fragment;
                KProperty[] properties = EditTextSettingFragment.$$delegatedProperties;
                if (actionId == 6) {
                    textFragment.getBinding().inputEdit.clearFocus();
                    imm.hideSoftInputFromWindow(textFragment.getBinding().inputEdit.getWindowToken(), 0);
                }
                return false;
            }
        }
    }

}
