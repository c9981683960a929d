/*
 * Settings screen where the user picks one of five default alarm durations. onViewCreated connects
 * the back button, the system back gesture and the five option views to small listener objects,
 * each built with this fragment and an index. saveAlarmDuration stores the chosen value in shared
 * preferences under "defAlDur" and then launches a coroutine that passes the same value to
 * setDuration. goBack pops the fragment back stack when it has entries and otherwise finishes the
 * activity. On API 33 and later the back callback is registered on the activity's
 * OnBackInvokedDispatcher and removed in onDestroy, so registration and removal must stay paired.
 */
package app.settings;

import android.app.Activity;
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
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.ui.binding.AbstractRingDurationBinding;
import com.daltedex.reminderflex.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AlarmDurationFragment extends Fragment {

    /**
     * View-binding delegate read only through getBinding, which passes bindingProperties[0] as the
     * property key.
     */
    public final ViewBindingDelegate bindingProperty = CompatUtils.viewBinding(this);

    /**
     * Kept so that onDestroy unregisters the exact instance registered in onViewCreated; it stays
     * null below API 33.
     */
    public OnBackInvokedCallback backCallback;

    /**
     * Single-element property array; getBinding passes element 0 as the KProperty that the
     * delegate's getValue expects.
     */
    public static final KProperty[] bindingProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(
                    AlarmDurationFragment.class, "binding",
                    "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingAlarmDurationBinding;", 0))
    };

    public AlarmDurationFragment() {
        super();
    }

    public final AbstractRingDurationBinding getBinding() {
        return (AbstractRingDurationBinding) bindingProperty.getValue(this, bindingProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting_alarm_duration, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds data-binding updates to the view's lifecycle rather than the fragment's, so
        // observers stop when the view is torn down while the fragment stays on the back stack.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().backButton.setOnClickListener(new IntervalClickListener(this, 0));
        // Back button handling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded()) {
            // The method reference wraps goBack, and the same object is stored so that onDestroy
            // can unregister it later.
            backCallback = this::goBack;
            OnBackInvokedDispatcher dispatcher = requireActivity().getOnBackInvokedDispatcher();
            OnBackInvokedCallback backInvokedCallback = backCallback;
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backInvokedCallback);
        } else {
            // Path for API levels below 33: the callback is added to the OnBackPressedDispatcher,
            // enabled, with this fragment as its lifecycle owner. The dispatcher removes it with
            // that lifecycle, so onDestroy does not touch it.
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), AlarmDurationFragment.this, true, new LambdaDispatcher(AlarmDurationFragment.this, 5));
        }
        // The five options alternate between two listener classes with indices 0 to 2, so each
        // option is identified by its class and index pair; for example, option 3 is
        // SnoozeClickListener index 1.
        getBinding().durationOption1.setOnClickListener(new SnoozeClickListener(this, 0));
        getBinding().durationOption2.setOnClickListener(new IntervalClickListener(this, 1));
        getBinding().durationOption3.setOnClickListener(new SnoozeClickListener(this, 1));
        getBinding().durationOption4.setOnClickListener(new IntervalClickListener(this, 2));
        getBinding().durationOption5.setOnClickListener(new SnoozeClickListener(this, 2));
    }

    /**
     * Reads the back-stack count through a nullable activity. For example, a count of 2 pops one
     * entry, and a count of 0 finishes the activity.
     */
    public final void goBack() {
        FragmentActivity activity = this.getActivity();
        FragmentManager supportFragmentManager;
        Integer backStackCount;
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            backStackCount = supportFragmentManager.getBackStackEntryCount();
        } else {
            backStackCount = null;
        }
        // A null count, which means there is no activity, falls into the else branch, where finish
        // is also skipped because getActivity is null.
        if (backStackCount != null && backStackCount.intValue() != 0) {
            FragmentActivity currentActivity = this.getActivity();
            if (currentActivity != null) {
                FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        } else {
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the same level as the registration guard (TIRAMISU is 33). Without this step the
        // activity's dispatcher would keep a callback that points to this destroyed fragment.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback callback = backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    /**
     * When there is no activity, the preference write is skipped but the coroutine below still
     * launches.
     */
    public final void saveAlarmDuration(int duration) {
        SharedPreferences settings;
        Context context = this.getActivity();
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            settings = context.getSharedPreferences("PREFERENCE", 0);
        } else {
            settings = null;
        }
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            if (editor != null) {
                SharedPreferences.Editor editor2 = editor.putInt("defAlDur", duration);
                if (editor2 != null) {
                    // apply writes to disk asynchronously, but it updates the in-memory
                    // preferences at once, so later reads see the new value.
                    editor2.apply();
                }
            }
        }
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. It receives the same duration and this fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SetDurationCoroutineKt.setDuration(duration, this, continuation));
    }
}
