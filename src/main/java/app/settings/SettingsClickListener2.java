/*
 * Sends clicks from SettingBackupFragment either to a fragment transaction or to an asynchronous
 * Google sign-out. The fragment's signInClient is read only when the click arrives.
 */
package app.settings;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

/**
 * Click handler for SettingBackupFragment. $action 0 opens RestoreFragment in the settings frame. Any
 * other value signs out of Google.
 */
public final class SettingsClickListener2 implements View.OnClickListener {
    public final int $action;
    public final SettingBackupFragment this$0;

    public SettingsClickListener2(SettingBackupFragment permissionFragment, int action) {
        this.$action = action;
        this.this$0 = permissionFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.$action) {
            case 0: {
                SettingBackupFragment permissionFragment = this.this$0;
                FragmentActivity activity = permissionFragment.getActivity();
                // A detached fragment has no activity, and the click then does nothing.
                FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                if (supportFragmentManager != null) {
                    // Adding the transaction to the back stack under "settings" lets a back press
                    // or popBackStack return to the backup screen.
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.settingsFrame, new RestoreFragment())
                            .addToBackStack("settings")
                            .commit();
                    return;
                }
                return;
            }
            default: {
                SettingBackupFragment permissionFragment = this.this$0;
                GoogleSignInClient googleSignInClient = permissionFragment.signInClient;
                // Without a client nothing happens, and no toast is shown.
                if (googleSignInClient != null) {
                    Task signOut = googleSignInClient.signOut();
                    // On success, SignOutCallback with code 0 receives the Task result.
                    SignOutCallback callback = new SignOutCallback(permissionFragment, 0);
                    signOut.addOnSuccessListener(result -> callback.invoke(result))
                            .addOnFailureListener(e -> Toast.makeText(permissionFragment.getActivity(), R.string.failed, Toast.LENGTH_SHORT).show());
                    return;
                }
                return;
            }
        }
    }
}
