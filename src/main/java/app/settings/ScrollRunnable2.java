/*
 * Deferred work for SettingsMainFragment, chosen by kind. Kind 0 sets timeText to the on or off
 * label, depending on whether the app may currently draw overlays. Kind 1 smooth-scrolls
 * contentScroll to dayValueText, and any other kind scrolls it to infoText. Each branch reads the
 * fragment's nullable binding, so the runnable has to run while that binding is set.
 */
package app.settings;

import android.provider.Settings;
import android.widget.ScrollView;

import app.ui.binding.SettingsBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollRunnable2 implements Runnable {
    public final int kind;
    public final SettingsMainFragment fragment;

    public ScrollRunnable2(SettingsMainFragment settingsMainFragment, int i) {
        this.kind = i;
        this.fragment = settingsMainFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SettingsMainFragment settingsMainFragment = this.fragment;
                // canDrawOverlays checks the overlay permission as it stands at the moment this
                // runs.
                if (Settings.canDrawOverlays(settingsMainFragment.requireActivity())) {
                    SettingsBinding settingsBinding = settingsMainFragment.binding;
                    // Intrinsics.checkNotNull throws NullPointerException when binding is null, so
                    // the label is never set on a missing view.
                    Intrinsics.checkNotNull(settingsBinding);
                    settingsBinding.timeText.setText(settingsMainFragment.getString(R.string.on_switch));
                    return;
                }
                SettingsBinding settingsBinding2 = settingsMainFragment.binding;
                Intrinsics.checkNotNull(settingsBinding2);
                settingsBinding2.timeText.setText(settingsMainFragment.getString(R.string.off_switch));
                return;
            case 1:
                SettingsMainFragment settingsMainFragment2 = this.fragment;
                SettingsBinding settingsBinding3 = settingsMainFragment2.binding;
                Intrinsics.checkNotNull(settingsBinding3);
                ScrollView scrollView = settingsBinding3.contentScroll;
                SettingsBinding settingsBinding4 = settingsMainFragment2.binding;
                Intrinsics.checkNotNull(settingsBinding4);
                // getTop is relative to the view's parent, so the target is right only when
                // dayValueText sits directly in the scroll content. Before layout, getTop returns
                // 0. A top of 640 puts y=640 at the viewport's top, clamped to the scroll range.
                scrollView.smoothScrollTo(0, settingsBinding4.dayValueText.getTop());
                return;
            default:
                SettingsMainFragment settingsMainFragment3 = this.fragment;
                SettingsBinding settingsBinding5 = settingsMainFragment3.binding;
                Intrinsics.checkNotNull(settingsBinding5);
                ScrollView scrollView2 = settingsBinding5.contentScroll;
                SettingsBinding settingsBinding6 = settingsMainFragment3.binding;
                Intrinsics.checkNotNull(settingsBinding6);
                // Same scroll as kind 1, aimed at infoText instead.
                scrollView2.smoothScrollTo(0, settingsBinding6.infoText.getTop());
                return;
        }
    }
}
