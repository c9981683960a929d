/*
 * Handles a click on the alert-permission screen. caseId 0 returns through the fragment's goBack.
 * Any other caseId opens the system battery-optimization settings through the fragment's
 * permissionLauncher, and shows the fragment's brand dialog if launching throws.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class BatteryOptimizationClickListener implements View.OnClickListener {
    public final int caseId;
    public final AlertPermissionFragment fragment;

    public BatteryOptimizationClickListener(AlertPermissionFragment alertPermissionFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = alertPermissionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                this.fragment.goBack();
                break;
            }
            default: {
                // Some devices lack this settings screen; fall back to a dialog.
                try {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    // Launching through the fragment's permissionLauncher sends the settings
                    // screen's result back to the callback registered on that launcher.
                    this.fragment.permissionLauncher.launch(intent);
                } catch (Exception e) {
                    this.fragment.showBrandDialog();
                }
                break;
            }
        }
    }
}
