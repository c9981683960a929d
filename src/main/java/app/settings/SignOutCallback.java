/*
 * Function1 callback for SettingBackupFragment whose argument type depends on kind. Kind 0 takes a
 * Void result, shows the logged_out toast and unchecks auto backup. Any other kind takes an
 * OnBackPressedCallback and sends the fragment back through navigateBack. Both return
 * Unit.INSTANCE.
 */
package app.settings;

import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.daltedex.reminderflex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignOutCallback implements Function1<Object, Unit> {
    public final int kind;
    public final SettingBackupFragment fragment;

    public SignOutCallback(SettingBackupFragment settingBackupFragment, int i) {
        this.kind = i;
        this.fragment = settingBackupFragment;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SettingBackupFragment settingBackupFragment = this.fragment;
                // The casts fix the contract: kind 0 must get null or a Void, and other kinds an
                // OnBackPressedCallback. Anything else throws ClassCastException.
                Void voidR = (Void) obj;
                        Toast.makeText(settingBackupFragment.getActivity(), R.string.logged_out, 0).show();
                // Unchecking the switch keeps the screen in step with the logged-out state.
                settingBackupFragment.getBinding().autoBackupSwitch.setChecked(false);
                return Unit.INSTANCE;
            default:
                SettingBackupFragment settingBackupFragment2 = this.fragment;
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
                // The back callback itself is only cast, and the fragment decides where to go.
                settingBackupFragment2.navigateBack();
                return Unit.INSTANCE;
        }
    }
}
