/*
 * Switch listener for the main settings screen, where action picks which switch it serves. Action
 * 0 saves the default alarm vibration as on or off through a suspend function on the fragment's
 * lifecycle scope. Action 1 stores "ringOnSilent" and shows or hides the dependent row
 * (dayLabelText and rowSwitch1). Any other action asks for confirmation before switching on
 * "muteAlarmDND" and clears it at once when switched off. Turning ring-on-silent off also clears
 * "muteAlarmDND" and unchecks its switch.
 */
package app.settings;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SetDefaultAlarmVibeOffCoroutineKt;
import com.daltedex.reminderflex.SetDefaultAlarmVibeOnCoroutineKt;
import com.daltedex.reminderflex.SettingsMainFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles switch listeners from Settings.
 */
public final class SettingsSwitchListener implements
        CompoundButton.OnCheckedChangeListener {

    public final int action;
    public final SettingsMainFragment fragment;
    public final SharedPreferences prefs;

    public SettingsSwitchListener(
            SettingsMainFragment fragment,
            SharedPreferences prefs,
            int action) {
        this.fragment = fragment;
        this.prefs = prefs;
        this.action = action;
    }

    /**
     * Shorthand for action 1, the ring-on-silent switch, with the arguments in the other order.
     */
    public SettingsSwitchListener(SharedPreferences prefs, SettingsMainFragment fragment) {
        this(fragment, prefs, 1);
    }

    @Override
    public void onCheckedChanged(CompoundButton switchView, boolean isOn) {
        // Fails fast if the switch view is null.
        Intrinsics.checkNotNullParameter(switchView, "<unused var>");
        switch (action) {
            case 0 -> {
                if (isOn) {
                    // Each change launches its own coroutine on the lifecycle scope, which is
                    // cancelled if the fragment's lifecycle is destroyed before it finishes.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(fragment),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> SetDefaultAlarmVibeOnCoroutineKt.setDefaultAlarmVibeOnCoroutine(prefs, continuation));
                } else {
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(fragment),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            (scope, continuation) -> SetDefaultAlarmVibeOffCoroutineKt.setDefaultAlarmVibeOffCoroutine(prefs, continuation));
                }
            }
            case 1 -> {
                if (isOn) {
                    prefs.edit().putInt("ringOnSilent", 1).apply();
                    fragment.binding.dayLabelText.setVisibility(View.VISIBLE);
                    fragment.binding.rowSwitch1.setVisibility(View.VISIBLE);
                } else {
                    // Unchecking rowSwitch1 below notifies any listener attached to it. If that
                    // listener is this class with the default action, it writes "muteAlarmDND" 0
                    // again.
                    prefs.edit().putInt("ringOnSilent", 0).apply();
                    prefs.edit().putInt("muteAlarmDND", 0).apply();
                    fragment.binding.rowSwitch1.setChecked(false);
                    fragment.binding.dayLabelText.setVisibility(View.GONE);
                    fragment.binding.rowSwitch1.setVisibility(View.GONE);
                }
            }
            default -> {
                if (isOn) {
                    AlertDialog.Builder builder =
                            new AlertDialog.Builder(fragment.requireActivity());
                    // The dialog cannot be cancelled, so the user must pick a button. The positive
                    // one goes to DialogConfirmListener with 6 and the negative one to
                    // SettingsDialogClickListener with 1. Nothing is written to preferences here
                    // when switching on.
                    builder.setTitle(R.string.areusure).setMessage(R.string.mutedialog).setPositiveButton(R.string.understand, new DialogConfirmListener(prefs, 6)).setNegativeButton(R.string.cancel, new SettingsDialogClickListener(fragment, 1)).show().setCancelable(false);
                } else {
                    // Switching off needs no confirmation and clears the flag at once.
                    prefs.edit().putInt("muteAlarmDND", 0).apply();
                }
            }
        }
    }
}
