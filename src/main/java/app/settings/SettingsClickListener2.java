package app.settings;

import android.view.View;

import com.daltedex.reminderflex.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

/**
 * Click handler for PermissionFragment. $action 0 opens RestoreFragment in the settings frame. Any
 * other value signs out of Google.
 */
public final class SettingsClickListener2 implements View.OnClickListener {
    public final int $action;
    public final PermissionFragment this$0;

    public SettingsClickListener2(PermissionFragment permissionFragment, int action) {
        this.$action = action;
        this.this$0 = permissionFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.$action) {
            case 0: {
                PermissionFragment permissionFragment = this.this$0;
                m7.d_2<Object>[] properties = PermissionFragment.bindingProperties;
                androidx.fragment.app.n_2 activity = permissionFragment.getActivity();
                androidx.fragment.app.x supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
                // With no attached activity there is no fragment manager, and the click does
                // nothing.
                if (supportFragmentManager != null) {
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.e(new RestoreFragment(), R.id.settingsFrame);
                    transaction.c("settings");
                    transaction.h();
                    return;
                }
                return;
            }
            default: {
                PermissionFragment permissionFragment = this.this$0;
                GoogleSignInClient googleSignInClient = permissionFragment.signInClient;
                // Sign-out runs only once signInClient has been set; before that the click is
                // ignored. Success and failure each get their own listener bound to this fragment.
                if (googleSignInClient != null) {
                    Task signOut = googleSignInClient.signOut();
                    PermissionFragmentCallback callback = new PermissionFragmentCallback(permissionFragment, 0);
                    signOut.addOnSuccessListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.j(callback, 15))
                            .addOnFailureListener(new com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2(permissionFragment, 14));
                    return;
                }
                return;
            }
        }
    }
}
