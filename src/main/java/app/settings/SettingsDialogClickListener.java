/*
 * Dialog button listener for SettingsMainFragment. Mode 0 opens the system app-details settings
 * page for this package, and any other mode unchecks rowSwitch1; which button was pressed is
 * ignored.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ui.binding.SettingsBinding;

import com.daltedex.reminderflex.SettingsMainFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SettingsMainFragment fragment;

    public SettingsDialogClickListener(SettingsMainFragment settingsMainFragment, int i) {
        this.mode = i;
        this.fragment = settingsMainFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" URI tells the settings screen which app's details page to open.
                intent.setData(Uri.parse("package:com.daltedex.reminderflex"));
                this.fragment.startActivity(intent);
                break;
            default:
                SettingsBinding settingsBinding = this.fragment.binding;
                // Throws if the fragment's binding is null when the button is pressed.
                Intrinsics.checkNotNull(settingsBinding);
                settingsBinding.rowSwitch1.setChecked(false);
                break;
        }
    }
}
