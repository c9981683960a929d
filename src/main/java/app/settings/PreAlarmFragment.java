/*
 * Shows a list of pre-alarm delays and lets the user pick one, sharing a ReminderViewModel with
 * its host activity. When the view is created, it binds the layout, shows the check mark beside
 * the row that matches the view model's ringVolume value, and gives each row a click listener.
 * Picking a row goes through applyDelay, which writes the new value to ringVolume and pops the
 * back stack. Because the model is scoped to the activity, the chosen value outlives this
 * fragment.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.ui.binding.PreReminderBindingBase;

import com.daltedex.reminderflex.model.ReminderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class PreAlarmFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds the property reference that getBinding3 passes to the binding delegate on every
     * lookup; it is built once in the static initializer and shared by all instances.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    static {
        final kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        properties[0] = kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(PreAlarmFragment.class,
                "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentPreAlarmBinding;", 0));
        delegatedProperties = properties;
    }

    /**
     * Created when the fragment is constructed, but read only through getBinding3 after the view
     * exists.
     */
    public final ViewBindingDelegate bindingDelegate = CompatUtils.viewBinding(this);
    public final ViewModelLazy viewModelLazy;

    /**
     * All three providers go through requireActivity, so the view model belongs to the host
     * activity and is shared with its other fragments. The providers run only when the lazy value
     * is first read, which matters because requireActivity would throw if called while the
     * fragment is still being constructed.
     */
    public PreAlarmFragment() {
        kotlin.reflect.KClass clazz = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        final class StoreProvider extends Lambda implements Function0 {
            StoreProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PreAlarmFragment.this.requireActivity().getViewModelStore();
            }
        }
        Function0 storeProvider = new StoreProvider();
        final class ExtrasProvider extends Lambda implements Function0 {
            ExtrasProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PreAlarmFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }
        Function0 extrasProvider = new ExtrasProvider();
        final class FactoryProvider extends Lambda implements Function0 {
            FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return PreAlarmFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        Function0 factoryProvider = new FactoryProvider();

        // ViewModelLazy creates or fetches the model on the first getValue call and returns that
        // same instance afterwards.
        this.viewModelLazy = new ViewModelLazy(clazz, storeProvider, factoryProvider, extrasProvider);
    }

    /**
     * Goes through the delegate on every call, and this class caches nothing.
     */
    public final PreReminderBindingBase getBinding3() {
        KProperty p = delegatedProperties[0];
        return (PreReminderBindingBase) bindingDelegate.getValue(this, p);
    }

    /**
     * Writes the chosen delay into the shared model's ringVolume, then closes this screen by
     * popping the back stack. For example, the 30 minute row calls applyDelay(30), so ringVolume
     * becomes 30 before the pop. If the fragment is detached, the value is still written but
     * nothing is popped.
     */
    public final void applyDelay(int i) {
        ((ReminderViewModel) viewModelLazy.getValue()).ringVolume.setValue(i);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager manager = activity.getSupportFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater layoutInflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View view = layoutInflater.inflate(com.daltedex.reminderflex.R.layout.fragment_pre_alarm, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Ties any data-bound observation in the layout to the view's lifecycle rather than the
        // fragment's, so it stops when the view is destroyed.
        this.getBinding3().setLifecycleOwner(getViewLifecycleOwner());
        ReminderViewModel viewModel = (ReminderViewModel) viewModelLazy.getValue();
        this.getBinding3().backButton.setOnClickListener(
                new BackOrDelayClickListener(this, 0));
        // Show the check mark of the saved delay; unknown values fall back to no delay
        Integer savedDelay = ((ReminderViewModel) viewModelLazy.getValue()).ringVolume.getValue();
        // Visibility 0 is VISIBLE and 4 is INVISIBLE, so hidden marks keep their space and the
        // rows stay aligned. Each nested test handles one known value; for example, a saved 15
        // fails the tests for 0, 5 and 10 and reaches the branch that shows only check15Min.
        if (savedDelay == null || savedDelay.intValue() != 0) {
            if (savedDelay == null || savedDelay.intValue() != 5) {
                if (savedDelay == null || savedDelay.intValue() != 10) {
                    if (savedDelay == null || savedDelay.intValue() != 15) {
                        if (savedDelay == null || savedDelay.intValue() != 30) {
                            if (savedDelay == null || savedDelay.intValue() != 60) {
                                if (savedDelay == null || savedDelay.intValue() != 120) {
                                    // Reached for null or any value outside 0, 5, 10, 15, 30, 60
                                    // and 120, such as 45, and that value shows the no-delay mark.
                                    this.getBinding3().checkNoDelay.setVisibility(0);
                                    this.getBinding3().check5Min.setVisibility(4);
                                    this.getBinding3().check10Min.setVisibility(4);
                                    this.getBinding3().check15Min.setVisibility(4);
                                    this.getBinding3().check30Min.setVisibility(4);
                                    this.getBinding3().check60Min.setVisibility(4);
                                    this.getBinding3().check120Min.setVisibility(4);
                                } else {
                                    this.getBinding3().checkNoDelay.setVisibility(4);
                                    this.getBinding3().check5Min.setVisibility(4);
                                    this.getBinding3().check10Min.setVisibility(4);
                                    this.getBinding3().check15Min.setVisibility(4);
                                    this.getBinding3().check30Min.setVisibility(4);
                                    this.getBinding3().check60Min.setVisibility(4);
                                    this.getBinding3().check120Min.setVisibility(0);
                                }
                            } else {
                                this.getBinding3().checkNoDelay.setVisibility(4);
                                this.getBinding3().check5Min.setVisibility(4);
                                this.getBinding3().check10Min.setVisibility(4);
                                this.getBinding3().check15Min.setVisibility(4);
                                this.getBinding3().check30Min.setVisibility(4);
                                this.getBinding3().check60Min.setVisibility(0);
                                this.getBinding3().check120Min.setVisibility(4);
                            }
                        } else {
                            this.getBinding3().checkNoDelay.setVisibility(4);
                            this.getBinding3().check5Min.setVisibility(4);
                            this.getBinding3().check10Min.setVisibility(4);
                            this.getBinding3().check15Min.setVisibility(4);
                            this.getBinding3().check30Min.setVisibility(0);
                            this.getBinding3().check60Min.setVisibility(4);
                            this.getBinding3().check120Min.setVisibility(4);
                        }
                    } else {
                        this.getBinding3().checkNoDelay.setVisibility(4);
                        this.getBinding3().check5Min.setVisibility(4);
                        this.getBinding3().check10Min.setVisibility(4);
                        this.getBinding3().check15Min.setVisibility(0);
                        this.getBinding3().check30Min.setVisibility(4);
                        this.getBinding3().check60Min.setVisibility(4);
                        this.getBinding3().check120Min.setVisibility(4);
                    }
                } else {
                    this.getBinding3().checkNoDelay.setVisibility(4);
                    this.getBinding3().check5Min.setVisibility(4);
                    this.getBinding3().check10Min.setVisibility(0);
                    this.getBinding3().check15Min.setVisibility(4);
                    this.getBinding3().check30Min.setVisibility(4);
                    this.getBinding3().check60Min.setVisibility(4);
                    this.getBinding3().check120Min.setVisibility(4);
                }
            } else {
                this.getBinding3().checkNoDelay.setVisibility(4);
                this.getBinding3().check5Min.setVisibility(0);
                this.getBinding3().check10Min.setVisibility(4);
                this.getBinding3().check15Min.setVisibility(4);
                this.getBinding3().check30Min.setVisibility(4);
                this.getBinding3().check60Min.setVisibility(4);
                this.getBinding3().check120Min.setVisibility(4);
            }
        } else {
            // A saved value of 0 shows only the no-delay mark.
            this.getBinding3().checkNoDelay.setVisibility(0);
            this.getBinding3().check5Min.setVisibility(4);
            this.getBinding3().check10Min.setVisibility(4);
            this.getBinding3().check15Min.setVisibility(4);
            this.getBinding3().check30Min.setVisibility(4);
            this.getBinding3().check60Min.setVisibility(4);
            this.getBinding3().check120Min.setVisibility(4);
        }
        // The listener codes are indexes, not minutes. DelayOptionClickListener turns 0, 1, 2 and
        // 3 into 0, 10, 30 and 120, matching the no-delay, 10, 30 and 120 minute rows. The back
        // button and the 5, 15 and 60 minute rows use BackOrDelayClickListener with codes 0 to 3.
        this.getBinding3().rowNoDelay.setOnClickListener(new DelayOptionClickListener(this, 0));
        this.getBinding3().row5Min.setOnClickListener(new BackOrDelayClickListener(this, 1));
        this.getBinding3().row10Min.setOnClickListener(
                new DelayOptionClickListener(this, 1));
        this.getBinding3().row15Min.setOnClickListener(
                new BackOrDelayClickListener(this, 2));
        this.getBinding3().row30Min.setOnClickListener(
                new DelayOptionClickListener(this, 2));
        this.getBinding3().row60Min.setOnClickListener(
                new BackOrDelayClickListener(this, 3));
        this.getBinding3().row120Min.setOnClickListener(
                new DelayOptionClickListener(this, 3));
    }

}
