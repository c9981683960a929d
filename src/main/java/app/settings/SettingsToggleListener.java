/*
 * Persists one settings switch in SharedPreferences when it is toggled, with mode picking the
 * switch and the owner's type. Modes 0 and 1 cast owner to OtherPresetsFragment, and any other
 * mode casts it to SettingsMainFragment, so an owner of the wrong type throws ClassCastException
 * on the first toggle. Mode 0 shows a confirmation dialog before enabling. Mode 1 writes
 * hideHatenaIcons2 and restarts MainActivity. The last mode writes ttsSpeaksOnSilent and shows or
 * hides two dependent views.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.binding.SettingsBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SharedPreferences prefs;
    public final Fragment owner;

    public SettingsToggleListener(SharedPreferences preferences, Fragment owner, int mode) {
        this.mode = mode;
        this.prefs = preferences;
        this.owner = owner;
    }

    /**
     * This constructor always yields mode 0. The three-argument one takes any mode, and its owner
     * must match the cast for that mode.
     */
    public SettingsToggleListener(OtherPresetsFragment owner, SharedPreferences prefs) {
        mode = 0;
        this.owner = owner;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int mode = this.mode;
        Fragment owner = this.owner;
        SharedPreferences prefs = this.prefs;
        switch (mode) {
            case 0: {
                OtherPresetsFragment fragment = (OtherPresetsFragment) owner;
                SharedPreferences.Editor editor1;
                SharedPreferences.Editor editor2;
                // checkNotNullParameter throws for a null button even though the method never
                // reads it.
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                if (checked) {
                    // Checking writes nothing here. The outcome is left to the dialog's
                    // ActionDialogClickListener and DialogConfirmListener, both built with 4.
                    new AlertDialog.Builder(fragment.requireActivity())
                            .setTitle(R.string.remove_done2)
                            .setMessage(R.string.remove_done3)
                            .setPositiveButton(R.string.understand, new ActionDialogClickListener(prefs, 4))
                            .setNegativeButton(R.string.cancel, new DialogConfirmListener(fragment, 4))
                            .show();
                } else if (prefs != null && (editor2 = prefs.edit()) != null && (editor1 = editor2.putInt("removeDoneWhenClone", 0)) != null) {
                    editor1.apply();
                }
                return;
            }
            case 1: {
                OtherPresetsFragment fragment = (OtherPresetsFragment) owner;
                SharedPreferences.Editor editor;
                SharedPreferences.Editor editor1;
                SharedPreferences.Editor editor2;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                if (checked) {
                    if (prefs != null && (editor2 = prefs.edit()) != null && (editor1 = editor2.putInt("hideHatenaIcons2", 1)) != null) {
                        editor1.apply();
                    }
                } else if (prefs != null && (editor = prefs.edit()) != null && (editor2 = editor.putInt("hideHatenaIcons2", 0)) != null) {
                    editor2.apply();
                }
                // Both states restart MainActivity after the write, and finishAffinity then closes
                // this activity and the same-affinity activities below it. apply makes the new
                // value readable at once.
                fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finishAffinity();
                }
                return;
            }
            default: {
                SettingsMainFragment fragment = (SettingsMainFragment) owner;
                Intrinsics.checkNotNullParameter(button, "<unused var>");
                // This mode needs a non-null prefs and fragment.binding; checkNotNull throws on a
                // null binding.
                if (checked) {
                    SharedPreferences.Editor editor = prefs.edit().putInt("ttsSpeaksOnSilent", 1);
                    if (editor != null) {
                        editor.apply();
                    }
                    SettingsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // 0 is View.VISIBLE, so turning on reveals repeatValueText and soundSwitch.
                    binding.repeatValueText.setVisibility(0);
                    SettingsBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.soundSwitch.setVisibility(0);
                } else {
                    SharedPreferences.Editor editor2 = prefs.edit().putInt("ttsSpeaksOnSilent", 0);
                    if (editor2 != null) {
                        editor2.apply();
                    }
                    // Turning off also writes muteTTSDND = 0 and unchecks soundSwitch before
                    // hiding it and repeatValueText (8 is View.GONE), so the hidden switch is not
                    // left checked.
                    SharedPreferences.Editor editor3 = prefs.edit().putInt("muteTTSDND", 0);
                    if (editor3 != null) {
                        editor3.apply();
                    }
                    SettingsBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.soundSwitch.setChecked(false);
                    SettingsBinding binding4 = fragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.repeatValueText.setVisibility(8);
                    SettingsBinding binding5 = fragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.soundSwitch.setVisibility(8);
                }
                return;
            }
        }
    }
}
