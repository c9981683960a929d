/*
 * Settings screen that copies eleven integer flags from the "PREFERENCE" shared preferences onto
 * switches and attaches change listeners that receive the same preferences object. onViewCreated
 * first installs back handling: on API 33 and later it registers goBack with the platform
 * dispatcher, and otherwise it adds a callback to the AndroidX dispatcher. A boolean in a second
 * preferences file decides between two layouts. Either a group of texts and icons is hidden and
 * four more switches get listeners, or the group is shown and made clickable. onDestroy
 * unregisters the platform callback that onViewCreated stored.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.ui.binding.ReminderSettingsBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

import androidx.core.content.ContextCompat;

public final class OtherPresetsFragment extends Fragment {
    /**
     * Kept so that the same instance can be unregistered in onDestroy or before re-registering. It
     * stays null below API 33.
     */
    public OnBackInvokedCallback backCallback;
    /**
     * Delegate from CompatUtils that supplies the binding; getBinding reads it using the property
     * reference held in bindingProperties.
     */
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);

    public static final KProperty[] bindingProperties;

    static {
        // Names the "binding" property, so the delegate's getValue can be called with a KProperty,
        // as Kotlin property delegation expects.
        KProperty property = Reflection.property1(new PropertyReference1Impl(OtherPresetsFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingOtherPresetsBinding;", 0));
        bindingProperties = new KProperty[]{property};
    }

    /**
     * A missing activity or fragment manager leaves the count null, which takes the finish branch
     * and then does nothing when there is no activity. For example, a count of 2 pops one entry
     * and leaves 1, while a count of 0 finishes the activity.
     */
    public final void goBack() {
        FragmentManager supportFragmentManager;
        Integer backStackEntryCount;
        FragmentActivity activity = getActivity();
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        } else {
            backStackEntryCount = null;
        }
        if (backStackEntryCount != null && backStackEntryCount.intValue() != 0) {
            FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                FragmentManager supportFragmentManager2 = activity2.getSupportFragmentManager();
                if (supportFragmentManager2 != null) {
                    supportFragmentManager2.popBackStack();
                    return;
                }
            }
        } else {
            Activity activity3 = getActivity();
            if (activity3 != null) {
                activity3.finish();
            }
        }
    }

    public final ReminderSettingsBinding getBinding() {
        return (ReminderSettingsBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_setting_other_presets, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback backCallback = this.backCallback;
            if (backCallback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        int i;
        Integer num;
        Integer num2;
        Integer num3;
        Integer num4;
        Integer num5;
        Integer num6;
        Integer num7;
        Integer num8;
        Intent intent;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Ties the binding to the view's lifecycle rather than to the fragment's own lifecycle.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().iconImage.setOnClickListener(new PaidUpgradeClickListener(this));
        // Any earlier callback is unregistered first, so recreating the view does not stack
        // several goBack handlers. The method reference creates a new callback object each time,
        // which is why it is stored before registering.
        if (Build.VERSION.SDK_INT >= 33 && isAdded()) {
            if (this.backCallback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backCallback);
            }
            this.backCallback = this::goBack;
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            OnBackInvokedCallback backInvokedCallback = this.backCallback;
            Intrinsics.checkNotNull(backInvokedCallback);
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backInvokedCallback);
        } else {
            // Added with this fragment as lifecycle owner and enabled from the start; the
            // dispatcher removes it when that lifecycle is destroyed.
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new ObserverCallback(this, 8));
        }
        // Each flag is read into a nullable Integer, which is null when there is no activity.
        // Absent keys default to 1 for cheerMessage and hideMemoExcerptForActive and to 0 for the
        // rest, so with nothing stored only reminderSwitch and snoozeSwitch end up checked.
        Context context = getActivity();
        SharedPreferences sharedPreferences = null;
        SharedPreferences sharedPreferences2 = null;
        if (context != null) {
            sharedPreferences2 = context.getSharedPreferences("PREFERENCE", 0);
        }
        if (sharedPreferences2 != null) {
            num = Integer.valueOf(sharedPreferences2.getInt("showOldPre", 0));
        } else {
            num = null;
        }
        if (sharedPreferences2 != null) {
            num2 = Integer.valueOf(sharedPreferences2.getInt("cheerMessage", 1));
        } else {
            num2 = null;
        }
        if (sharedPreferences2 != null) {
            num3 = Integer.valueOf(sharedPreferences2.getInt("notShowOptiIcon", 0));
        } else {
            num3 = null;
        }
        if (sharedPreferences2 != null) {
            num4 = Integer.valueOf(sharedPreferences2.getInt("hideMemoExcerptForActive", 1));
        } else {
            num4 = null;
        }
        if (sharedPreferences2 != null) {
            num5 = Integer.valueOf(sharedPreferences2.getInt("hideHatenaIcons", 0));
        } else {
            num5 = null;
        }
        if (sharedPreferences2 != null) {
            num6 = Integer.valueOf(sharedPreferences2.getInt("hideHatenaIcons2", 0));
        } else {
            num6 = null;
        }
        if (sharedPreferences2 != null) {
            num7 = Integer.valueOf(sharedPreferences2.getInt("hideHatenaIcons3", 0));
        } else {
            num7 = null;
        }
        if (sharedPreferences2 != null) {
            num8 = Integer.valueOf(sharedPreferences2.getInt("hideOnOffConfirmDialog", 0));
        } else {
            num8 = null;
        }
        Integer num9 = num6;
        Integer num10 = num7;
        // sharedPreferences is assigned only here, so it ends up either equal to
        // sharedPreferences2 or null. That object is used for the later reads and is passed to
        // every listener.
        if (sharedPreferences2 != null) {
            sharedPreferences = sharedPreferences2;
            i = sharedPreferences2.getInt("hideStopRepDoneConfirmDialog", 0);
        } else {
            i = 0;
        }
        Integer num11 = num8;
        Integer num12 = num4;
        Integer num13 = num5;
        // Unlike the other flags, this one falls back to 0 rather than null without preferences;
        // either way its switch stays unchecked.
        Integer numValueOf = Integer.valueOf(i);
        Integer numValueOf2 = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("removeDoneWhenClone", 0)) : null;
        Integer numValueOf3 = sharedPreferences != null ? Integer.valueOf(sharedPreferences.getInt("hideDialogForTickingDone", 0)) : null;
        Activity activity = getActivity();
        // A "lightup" intent extra equal to 5 tints lightupRow cream. A missing extra, any other
        // value, or a missing activity leaves the row unchanged.
        Integer numValueOf4 = (activity == null || (intent = activity.getIntent()) == null) ? null : Integer.valueOf(intent.getIntExtra("lightup", 0));
        if (numValueOf4 != null && numValueOf4.intValue() == 5) {
            getBinding().lightupRow.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.color_picker_cream));
        }
        // In read order the keys map to micNote, reminder, dismiss, snooze, vibrate, sound, tts,
        // silent, notify, mic and repeat switches. A switch is only ever set checked, and only for
        // a stored value of exactly 1; any other value leaves the layout's initial state. These
        // calls run before any listener is attached, so they do not trigger listeners.
        if (num != null && num.intValue() == 1) {
            getBinding().micNoteSwitch.setChecked(true);
        }
        if (num2 != null && num2.intValue() == 1) {
            getBinding().reminderSwitch.setChecked(true);
        }
        if (num3 != null && num3.intValue() == 1) {
            getBinding().dismissSwitch.setChecked(true);
        }
        if (num12 != null && num12.intValue() == 1) {
            getBinding().snoozeSwitch.setChecked(true);
        }
        if (num13 != null && num13.intValue() == 1) {
            getBinding().vibrateSwitch.setChecked(true);
        }
        if (num9 != null && num9.intValue() == 1) {
            getBinding().soundSwitch.setChecked(true);
        }
        if (num10 != null && num10.intValue() == 1) {
            getBinding().ttsSwitch.setChecked(true);
        }
        if (num11 != null && num11.intValue() == 1) {
            getBinding().silentSwitch.setChecked(true);
        }
        if (numValueOf != null && numValueOf.intValue() == 1) {
            getBinding().notifySwitch.setChecked(true);
        }
        if (numValueOf2 != null && numValueOf2.intValue() == 1) {
            getBinding().micSwitch.setChecked(true);
        }
        if (numValueOf3 != null && numValueOf3.intValue() == 1) {
            getBinding().repeatSwitch.setChecked(true);
        }
        // When the activity was missing, the null sharedPreferences is passed to the listeners
        // unchanged.
        getBinding().micNoteSwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 1));
        getBinding().reminderSwitch.setOnCheckedChangeListener(new PreferenceToggleListener2(sharedPreferences, 1));
        getBinding().dismissSwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 2));
        getBinding().snoozeSwitch.setOnCheckedChangeListener(new PreferenceToggleListener2(sharedPreferences, 2));
        // When the boolean in this second preferences file is true, the eight texts and icons
        // become GONE (8) and the vibrate, tts, sound and repeat switches get listeners. Otherwise
        // those views become VISIBLE (0), the four texts become clickable, and those four switches
        // get no listener here.
        if (requireActivity().getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false)) {
            getBinding().titleText.setVisibility(8);
            getBinding().leftIcon.setVisibility(8);
            getBinding().vibrateSwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 3));
            getBinding().descText.setVisibility(8);
            getBinding().rightIcon2.setVisibility(8);
            getBinding().ttsSwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 4));
            getBinding().subtitleText.setVisibility(8);
            getBinding().rightIcon.setVisibility(8);
            getBinding().soundSwitch.setOnCheckedChangeListener(new SettingsToggleListener(sharedPreferences, this, 1));
            getBinding().hintText.setVisibility(8);
            getBinding().bottomIcon.setVisibility(8);
            getBinding().repeatSwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 5));
        } else {
            getBinding().titleText.setVisibility(0);
            getBinding().subtitleText.setVisibility(0);
            getBinding().descText.setVisibility(0);
            getBinding().hintText.setVisibility(0);
            getBinding().leftIcon.setVisibility(0);
            getBinding().rightIcon.setVisibility(0);
            getBinding().rightIcon2.setVisibility(0);
            getBinding().bottomIcon.setVisibility(0);
            // A single ReminderHelper instance is shared by all four click listeners below.
            ReminderHelper reminderHelper = new ReminderHelper();
            getBinding().titleText.setOnClickListener(new PaidUpgradeClickListener(reminderHelper, this, 1));
            getBinding().subtitleText.setOnClickListener(new ActivityRequestClickListener(reminderHelper, this, 0));
            getBinding().descText.setOnClickListener(new PaidUpgradeClickListener(reminderHelper, this, 2));
            getBinding().hintText.setOnClickListener(new ActivityRequestClickListener(reminderHelper, this, 1));
        }
        // These three switches get their listeners whichever branch ran above.
        getBinding().silentSwitch.setOnCheckedChangeListener(new PreferenceToggleListener2(sharedPreferences, 0));
        getBinding().notifySwitch.setOnCheckedChangeListener(new PrefToggleListener(sharedPreferences, 0));
        getBinding().micSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, sharedPreferences));
        // Both help icons show the general info dialog.
        getBinding().micIcon.setOnClickListener(v -> ReminderHelper.showInfoDialog(requireActivity(), 0));
        getBinding().micNoteIcon.setOnClickListener(v -> ReminderHelper.showInfoDialog(requireActivity(), 0));
    }
}
