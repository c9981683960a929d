/*
 * Shows the 24-hour time-format settings screen and connects its back button, two options and
 * promo controls to listener classes by code. It also takes over system Back. On API 33 and above
 * it registers an OnBackInvokedCallback, keeps it in backCallback and unregisters it when the view
 * goes away. On older versions it adds a callback to the activity's OnBackPressedDispatcher, tied
 * to this fragment's lifecycle. The promo banner and button are hidden when either of two stored
 * flags is true, or when a counter preference equals 1.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedDispatcherKt;

import app.binding.ViewBindingDelegate;
import app.ui.binding.TimeFormatBaseBinding;
import app.compat.CompatUtils;

import com.daltedex.reminderflex.R;

public final class SettingsFragment2 extends androidx.fragment.app.Fragment {
    /**
     * The delegate supplies the binding on request; getBinding passes it properties[0] as the
     * property key.
     */
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);
    public OnBackInvokedCallback backCallback;

    /**
     * A single-entry Kotlin property descriptor for binding. getBinding hands it to the delegate's
     * getValue.
     */
    public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SettingsFragment2.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSetting24hourBinding;", 0))};

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_setting_24hour, container, false);
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Using the view lifecycle owner ties data-bound updates to the view, not to the fragment,
        // which can outlive its view.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().backButton.setOnClickListener(new ActionClickListener4(this, 0));

        // isAdded makes sure requireActivity below has an activity to return.
        if (Build.VERSION.SDK_INT >= 33 && isAdded()) {
            // The callback is kept in a field so onDestroyView can unregister the same instance.
            backCallback = this::goBack;
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            // backCallback has just been assigned, so this check always passes here.
            Intrinsics.checkNotNull(backCallback);
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        } else {
            // Passing this as the lifecycle owner makes the dispatcher remove the callback when
            // the fragment is destroyed. This path therefore has no manual unregister.
            // ObserverCallback code 2 receives the press.
            OnBackPressedDispatcherKt.addCallback(
                    requireActivity().getOnBackPressedDispatcher(),
                    this, true,
                    new ObserverCallback(this, 2));
        }

        getBinding().firstOption.setOnClickListener(new SettingsNavClickListener2(this, 0));
        getBinding().secondOption.setOnClickListener(new ActionClickListener4(this, 1));

        // Either flag being true hides the promo. Both preference files are opened with mode 0
        // (MODE_PRIVATE), and a missing key reads as false.
        boolean token = requireActivity().getSharedPreferences("G9fe5b6tizrx", 0).getBoolean("bxepx53sder", false);
        boolean token2 = requireActivity().getSharedPreferences("d724dufr3Z", 0).getBoolean("trybx53sder", false);
        // This stays null when either flag is set or no activity is available. null is treated
        // like any value other than 1, so the promo then stays visible.
        Integer userGamedMoreThanOnce = null;
        if (!token && !token2) {
            Context context = getActivity();
            SharedPreferences sharedPreferences;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            if (sharedPreferences != null) {
                userGamedMoreThanOnce = sharedPreferences.getInt("userGamedMoreThanOnce", 0);
            }
        }
        // Example: both flags false and userGamedMoreThanOnce = 2 give VISIBLE, with click
        // listeners attached. The listeners are attached only in this visible branch.
        if (token || token2 || (userGamedMoreThanOnce != null && userGamedMoreThanOnce == 1)) {
            getBinding().promoBanner.setVisibility(View.GONE);
            getBinding().promoButton.setVisibility(View.GONE);
        } else {
            getBinding().promoBanner.setVisibility(View.VISIBLE);
            getBinding().promoButton.setVisibility(View.VISIBLE);
            getBinding().promoBanner.setOnClickListener(new SettingsNavClickListener2(this, 1));
            getBinding().promoButton.setOnClickListener(new ActionClickListener4(this, 2));
        }
    }
    public final TimeFormatBaseBinding getBinding() {
        return (TimeFormatBaseBinding) this.binding.getValue(this, properties[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops Back from reaching a fragment whose view
        // is gone while it waits on the back stack. Setting the field to null keeps onDestroy from
        // unregistering again.
        if (Build.VERSION.SDK_INT >= 33 && backCallback != null) {
            requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This does anything only if backCallback is still non-null because onDestroyView did not
        // clear it. requireActivity throws if the fragment has lost its activity by then.
        if (Build.VERSION.SDK_INT >= 33) {
            if (backCallback != null) {
                OnBackInvokedDispatcher dispatcher = requireActivity().getOnBackInvokedDispatcher();
                dispatcher.unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }

    public final void goBack() {
        Integer stackEntryCount = null;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity != null) {
            androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                stackEntryCount = fragmentManager.getBackStackEntryCount();
            }
        }
        // Example: with one back-stack entry, Back pops to the previous screen. With zero entries
        // the activity finishes. With no activity, nothing happens.
        if (stackEntryCount != null && stackEntryCount != 0) {
            androidx.fragment.app.FragmentActivity activity4 = getActivity();
            androidx.fragment.app.FragmentManager fragmentManager;
            if (activity4 != null) {
                fragmentManager = activity4.getSupportFragmentManager();
            } else {
                fragmentManager = null;
            }
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        } else {
            androidx.fragment.app.FragmentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
        }
    }
}
