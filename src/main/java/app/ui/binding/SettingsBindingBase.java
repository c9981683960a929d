/*
 * Keeps the settings screen's back icon, title, option switches, explanatory title and done button
 * as public final fields set once by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the settings screen.
 */
public abstract class SettingsBindingBase extends ViewDataBinding {

    public final ImageView backButton;
    public final TextView  settings_title;
    public final SwitchCompat advSwitch;
    public final SwitchCompat alarmSwitch;
    public final TextView  adv_title;
    public final SwitchCompat notifySwitch;
    public final SwitchCompat snoozeSwitch;
    public final SwitchCompat ttsSwitch;

    public final Button doneButton;

    /**
     * Parameter names do not match the fields they fill: alarmSwitch goes to advSwitch,
     * notifySwitch to alarmSwitch, ttsSwitch to notifySwitch and advSwitch to ttsSwitch, while
     * icon_settings becomes backButton.
     */
    public SettingsBindingBase(DataBindingComponent bindingComponent, View root,
                               ImageView    icon_settings,
                               TextView     settings_title,
                               SwitchCompat alarmSwitch,
                               SwitchCompat notifySwitch,
                               TextView     adv_title,
                               SwitchCompat ttsSwitch,
                               SwitchCompat snoozeSwitch,
                               SwitchCompat advSwitch, Button doneButton) {
        // No observable local fields are reserved.
        super(bindingComponent, root, 0);
        this.backButton = icon_settings;
        this.settings_title = settings_title;
        // Because of this crossing, callers must pass views in the order the subclass does, not by
        // parameter name.
        this.advSwitch = alarmSwitch;
        this.alarmSwitch = notifySwitch;
        this.adv_title = adv_title;
        this.notifySwitch = ttsSwitch;
        this.snoozeSwitch = snoozeSwitch;
        this.ttsSwitch = advSwitch;
        this.doneButton = doneButton;
    }
}
