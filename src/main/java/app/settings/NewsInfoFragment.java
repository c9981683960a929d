package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

import c5.ViewBindingDelegate;
import app.compat.CompatUtils;
import app.ui.binding.WebPageBinding;

import java.util.Locale;

/**
 * Settings screen that shows news updates in a web view. It handles back itself, with separate
 * paths for Android 13+ and older versions.
 */
public final class NewsInfoFragment extends androidx.fragment.app.k_2 {
    public static final m7.d_2<Object>[] $$delegatedProperties;
    public final ViewBindingDelegate bindingDelegate = CompatUtils.viewBinding(this);
    public androidx.appcompat.widget.i1_2 backCallback;

    static {
        h7.o_2 property = new h7.o_2(NewsInfoFragment.class, "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingNewsinfoBinding;");
        h7.u.a.getClass();
        // Index 0 must stay the binding property, because getBinding25 and NewsInfoLoader both
        // read $$delegatedProperties[0].
        $$delegatedProperties = new m7.d_2[]{property};
    }

    /**
     * Shared back action used by the icon and by both back dispatchers.
     */
    public final void navigateBack() {
        Integer backStackCount;
        androidx.fragment.app.n_2 activity = getActivity();
        androidx.fragment.app.x supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // A detached fragment gives a null count and falls through to the activity checks below.
        if (supportFragmentManager != null) {
            backStackCount = Integer.valueOf(supportFragmentManager.G());
        } else {
            backStackCount = null;
        }
        // Pop our own back stack first; only leave the screen when it is empty
        if (backStackCount != null && backStackCount.intValue() != 0) {
            androidx.fragment.app.n_2 currentActivity = getActivity();
            if (currentActivity != null) {
                androidx.fragment.app.x fragmentManager = currentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.Q();
                    return;
                }
                return;
            }
            return;
        }
        // When MainActivity.created is false, MainActivity is started instead of the host activity
        // being finished.
        if (!MainActivity.created) {
            startActivity(new Intent(requireActivity(), MainActivity.class));
            return;
        }
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    public final WebPageBinding getBinding25() {
        return (WebPageBinding) this.bindingDelegate.e(this, $$delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h7.k_2.e(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_setting_newsinfo, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This mirrors onViewCreated. The callback is only registered on API 33+ and stays null
        // when the fragment was not added, and the null check covers that case. Keep both version
        // checks equal.
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.appcompat.widget.i1_2 callback = this.backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        h7.k_2.e(view, "view");
        super.onViewCreated(view, bundle);
        getBinding25().t(getViewLifecycleOwner());
        getBinding25().iconImage.setOnClickListener(new ActionClickListener3(this, 5));
        // Android 13+ uses the back-invoked dispatcher, older versions the back-pressed dispatcher
        if (Build.VERSION.SDK_INT >= 33 && isAdded()) {
            this.backCallback = new androidx.appcompat.widget.i1_2(this, 10);
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            androidx.appcompat.widget.i1_2 callback = this.backCallback;
            h7.k_2.b(callback);
            com.google.android.gms.internal.ads.e_2.A(onBackInvokedDispatcher, callback);
        } else {
            s5.d_2.b(requireActivity().getOnBackPressedDispatcher(), this, new ObserverCallback(this, 7));
        }
        getBinding25().messageText.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 5));
        // Japanese users get the localized news page
        String url = h7.k_2.a(Locale.getDefault().getLanguage(), "ja") ? "https://app-maker.example/ja/news-updates/" : "https://app-maker.example/news-updates";
        // The page load runs in NewsInfoLoader with a fresh ReminderHelper and the url chosen
        // above. It reads the binding, so it depends on the view created here.
        p7.i_2.c(s5.d_2.f(this), null, null, new NewsInfoLoader(new ReminderHelper(), this, url, null), 3);
    }
}
