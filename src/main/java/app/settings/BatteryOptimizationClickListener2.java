/*
 * Handles clicks for AlertPermissionFragment by action code: 0 launches the system
 * battery-optimization settings through the host's permissionLauncher, and any other code calls
 * the host's openOptimizingHelp.
 */
package app.settings;

import android.content.Intent;
import android.view.View;


public final class BatteryOptimizationClickListener2 implements View.OnClickListener {
    public final AlertPermissionFragment host;
    public final int action;

    public void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                // Any exception from building or launching the intent falls back to the host's
                // showBrandDialog.
                try {
                    intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    this.host.permissionLauncher.launch(intent);
                } catch (Exception e) {
                    this.host.showBrandDialog();
                }

                return;
            default:
                this.host.openOptimizingHelp();
        }

    }

    public BatteryOptimizationClickListener2(AlertPermissionFragment host, int action) {
        this.action = action;
        this.host = host;
    }
}
