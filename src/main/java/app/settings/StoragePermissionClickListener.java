package app.settings;

import android.os.Build;
import android.view.View;

import com.daltedex.reminderflex.model.ObjectBox;

/**
 * PermissionFragment clicks. $action 0 starts a local backup, 1 signs in with Google, and any
 * other value navigates back.
 */
public final class StoragePermissionClickListener implements View.OnClickListener {
    public final int $action;
    public final PermissionFragment this$0;

    public StoragePermissionClickListener(PermissionFragment permissionFragment, int action) {
        this.$action = action;
        this.this$0 = permissionFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.$action) {
            case 0: {
                PermissionFragment permissionFragment = this.this$0;
                m7.d_2<Object>[] properties = PermissionFragment.bindingProperties;
                // Storage permissions are only needed before Android 10
                if (Build.VERSION.SDK_INT >= 29) {
                    permissionFragment.startLocalBackup();
                    return;
                } else if (i0.a_2.checkSelfPermission(permissionFragment.requireActivity().getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && i0.a_2.checkSelfPermission(permissionFragment.requireActivity().getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    permissionFragment.startLocalBackup();
                    return;
                } else {
                    // The same 1001 is stored on the fragment and passed as the request code; keep
                    // them equal.
                    permissionFragment.permissionRequestCode = 1001;
                    permissionFragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1001);
                    return;
                }
            }
            case 1: {
                PermissionFragment permissionFragment = this.this$0;
                m7.d_2<Object>[] properties = PermissionFragment.bindingProperties;
                ObjectBox.INSTANCE.getClass();
                // Runs before startGoogleSignIn, so sign-in starts with the default user already
                // applied.
                ObjectBox.restoreAdminMode();
                permissionFragment.startGoogleSignIn();
                return;
            }
            default: {
                PermissionFragment permissionFragment = this.this$0;
                m7.d_2<Object>[] properties = PermissionFragment.bindingProperties;
                permissionFragment.navigateBack();
                return;
            }
        }
    }
}
