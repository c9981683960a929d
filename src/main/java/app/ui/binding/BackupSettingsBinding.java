/*
 * Abstract binding for the backup settings screen. It holds nine final view references, namely a
 * switch, an icon, five labels and two MaterialButtonToggleGroup controls, which
 * BackupSettingsBindingImpl resolves and passes in. It registers no observable fields, so it only
 * gives callers typed access to those views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BackupSettingsBinding extends ViewDataBinding {

    public BackupSettingsBinding(DataBindingComponent _bindingComponent, View _root
        ,android.widget.Switch autoBackupSwitch
        ,android.widget.ImageView backupIcon
        ,android.widget.TextView backupLabel
        ,android.widget.TextView restoreLabel
        ,android.widget.TextView durationLabel
        ,android.widget.TextView dailyLabel
        ,android.widget.TextView driveLabel
        ,com.google.android.material.button.MaterialButtonToggleGroup frequencyToggle
        ,com.google.android.material.button.MaterialButtonToggleGroup driveToggle

    ) {
        // The value 0 means there are zero observable local fields, so the binding never
        // subscribes to any Observable.
        super(_bindingComponent, _root, 0);
        this.autoBackupSwitch = autoBackupSwitch;
        this.backupIcon = backupIcon;
        this.backupLabel = backupLabel;
        // In BackupSettingsBindingImpl, restoreLabel is the view with id R.id.backupToGdriveNow
        // and driveLabel is the one with R.id.restoreInternal. Check the id before changing what a
        // label field is used for.
        this.restoreLabel = restoreLabel;
        this.durationLabel = durationLabel;
        this.dailyLabel = dailyLabel;
        this.driveLabel = driveLabel;
        this.frequencyToggle = frequencyToggle;
        this.driveToggle = driveToggle;

    }
    //variables
    public final android.widget.Switch autoBackupSwitch;
    public final android.widget.ImageView backupIcon;
    public final android.widget.TextView backupLabel;
    public final android.widget.TextView restoreLabel;
    public final android.widget.TextView durationLabel;
    public final android.widget.TextView dailyLabel;
    public final android.widget.TextView driveLabel;
    /**
     * frequencyToggle is slot 8 (R.id.toggleButton) and driveToggle is slot 15 (R.id.toggleDrive)
     * in BackupSettingsBindingImpl's table.
     */
    public final com.google.android.material.button.MaterialButtonToggleGroup frequencyToggle;
    public final com.google.android.material.button.MaterialButtonToggleGroup driveToggle;
}
