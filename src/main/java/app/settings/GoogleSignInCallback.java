/*
 * Handles the result of the Google sign-in activity, and any failure while reading the account
 * from it. A RESULT_OK result that carries data goes to GoogleSignIn. On success, the account is
 * passed to a LambdaDispatcher of kind 7 on SettingBackupFragment. On failure, a fresh instance of
 * this class takes over. Every other outcome unchecks the auto-backup switch and shows the
 * failed-login toast.
 */
package app.settings;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daltedex.reminderflex.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.OnFailureListener;


public final class GoogleSignInCallback implements OnFailureListener, ActivityResultCallback<ActivityResult> {
    public final SettingBackupFragment fragment;

    public GoogleSignInCallback(SettingBackupFragment settingBackupFragment) {
        this.fragment = settingBackupFragment;
    }

    @Override
    public void onFailure(Exception exc) {
        SettingBackupFragment settingBackupFragment = this.fragment;
        if (settingBackupFragment.getActivity() != null) {
            // The activity check avoids building a toast without a context, and 0 is
            // Toast.LENGTH_SHORT. The switch is reset either way.
            Toast.makeText(settingBackupFragment.getActivity(), R.string.failed_login, 0).show();
        }
        settingBackupFragment.getBinding().autoBackupSwitch.setChecked(false);
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        SettingBackupFragment settingBackupFragment = this.fragment;
        // -1 is Activity.RESULT_OK. A cancelled result, or one with no Intent, falls through to
        // the reset below.
        if (!(activityResult == null || activityResult.getResultCode() != -1 || activityResult.getData() == null)) {
            GoogleSignIn.getSignedInAccountFromIntent(activityResult.getData()).addOnSuccessListener(account -> new LambdaDispatcher(settingBackupFragment, 7).invoke(account)).addOnFailureListener(new GoogleSignInCallback(settingBackupFragment));
            return;
        }
        settingBackupFragment.getBinding().autoBackupSwitch.setChecked(false);
        if (settingBackupFragment.getActivity() != null) {
            Toast.makeText(settingBackupFragment.getActivity(), R.string.failed_login, 0).show();
        }
    }
}
