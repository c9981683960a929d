package app.settings;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import app.ui.binding.HowToBindingBase;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

/**
 * Settings screen that loads a how-to page into a web view, with an on-screen back button and a
 * system back handler.
 */
public final class SettingHowto2Fragment extends androidx.fragment.app.Fragment {
    public static final m7.d_2<Object>[] bindingProperties;
    public androidx.appcompat.widget.i1_2 backCallback;
    public final c5.a_2 binding = d5.v.q(this);

    static {
        h7.o_2 bindingProperty = new h7.o_2(SettingHowto2Fragment.class,
                "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingHowto2Binding;");
        h7.u.a.getClass();
        // getBinding passes bindingProperties[0] to the binding delegate, so this array must keep
        // the binding property in slot 0.
        bindingProperties = new m7.d_2[]{bindingProperty};
    }

    public final HowToBindingBase getBinding() {
        return (HowToBindingBase) binding.e(this, bindingProperties[0]);
    }

    // Pops the back stack when it has entries, otherwise closes the activity.
    public final void goBack() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        Integer entryCount = null;
        if (activity != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                entryCount = Integer.valueOf(supportFragmentManager.getBackStackEntryCount());
            }
        }
        // A null count (no activity or no fragment manager) is handled like an empty back stack,
        // so the activity is finished instead of popping.
        if (entryCount != null && entryCount.intValue() != 0) {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                androidx.fragment.app.FragmentManager hostFragmentManager = hostActivity.getSupportFragmentManager();
                if (hostFragmentManager != null) {
                    hostFragmentManager.Q();
                }
            }
        } else {
            Activity finishingActivity = getActivity();
            if (finishingActivity != null) {
                finishingActivity.finish();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_setting_howto2, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // backCallback is set only on the API 33+ path of onViewCreated, so the null check covers
        // older versions and views that were never created.
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.appcompat.widget.i1_2 callback = backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().backButton.setOnClickListener(new ActionClickListener3(this, 3));
        // The OnBackInvokedDispatcher is used only on API 33+ while the fragment is added; every
        // other case uses the OnBackPressedDispatcher, with this fragment passed along with the
        // callback.
        if (Build.VERSION.SDK_INT < 33 || !isAdded()) {
            s5.d_2.b(requireActivity().getOnBackPressedDispatcher(), this, new ObserverCallback(this, 5));
        } else {
            // Kept in a field so onDestroy unregisters the same instance that was registered.
            backCallback = new androidx.appcompat.widget.i1_2(this, 8);
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            androidx.appcompat.widget.i1_2 callback = backCallback;
            com.google.android.gms.internal.ads.f_2.w(onBackInvokedDispatcher, callback);
        }
        getBinding().actionButton.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 4));
        ReminderHelper helper = new ReminderHelper();
        String str = "https://howto.example/how-to-use-this-app/";
        // The default page address is swapped for the Japanese one only when the check with "ja"
        // returns true.
        if (com.google.firebase.inappmessaging.internal.m_2.p("ja")) {
            str = "https://howto.example/ja/how-to-use-this-app/";
        }
        // HowtoPageLoader reads getBinding() and requireActivity() only when it runs, so it needs
        // the fragment attached and its view still present at that point.
        p7.i_2.c(s5.d_2.f(this), null, null, new HowtoPageLoader(helper, this, str, null), 3);
    }

    /**
     * Single-step task: create copies helper, fragment and url into a fresh instance for each
     * continuation, and invokeSuspend loads url into the web view with the progress bar.
     */
    public static final class HowtoPageLoader extends z6.h_2 implements g7.p_2 {
        public final ReminderHelper helper;
        public final SettingHowto2Fragment fragment;
        public final String url;

        public HowtoPageLoader(ReminderHelper helper, SettingHowto2Fragment fragment, String url, x6.d_2<? super HowtoPageLoader> continuation) {
            super(2, (x6.d_2) continuation);
            this.helper = helper;
            this.fragment = fragment;
            this.url = url;
        }

        @Override
        public final x6.d_2<t6.s_2> create(Object obj, x6.d_2<?> continuation) {
            return (x6.d_2) new HowtoPageLoader(helper, fragment, url, (x6.d_2) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((HowtoPageLoader) create((p7.z_2) scope, (x6.d_2) continuation)).invokeSuspend(t6.s_2.a);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            t6.g_2.b(obj);
            this.helper.loadPage(fragment.getBinding().webView, url, fragment.requireActivity(), fragment.getBinding().progressBar);
            return t6.s_2.a;
        }
    }
}
