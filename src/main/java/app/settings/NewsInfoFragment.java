/*
 * Shows the news page inside the app. The view is inflated from a layout and bound through a
 * delegate, and once it exists a coroutine hands the web view, progress bar and chosen address to
 * NewsInfoLoader. Back handling is registered according to the platform level and ends in
 * navigateBack, which pops the fragment back stack, starts MainActivity, or finishes the host
 * activity. The backCallback field is shared by onViewCreated and onDestroy so that the Android
 * 13+ callback can be removed again. A tap on messageText opens the same address outside the app.
 */
package app.settings;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

import app.binding.ViewBindingDelegate;
import app.compat.CompatUtils;
import app.ui.binding.WebPageBinding;

import java.util.Locale;

public final class NewsInfoFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds the property references for delegated properties. They are built once in the static
     * block and used as the key when the binding is read.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Created together with the fragment. getBinding reads through it on every call.
     */
    public final ViewBindingDelegate bindingDelegate = CompatUtils.viewBinding(this);
    /**
     * Holds the callback registered on Android 13+ so that it can be unregistered later. On older
     * versions it stays null.
     */
    public OnBackInvokedCallback backCallback;

    static {
        // The signature string names the property "binding" and its getter. It serves only as
        // metadata for the delegate lookup.
        KProperty property = Reflection.property1(new PropertyReference1Impl(NewsInfoFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingNewsinfoBinding;", 0));
        // Index 0 must stay the binding property, because getBinding and NewsInfoLoader both
        // read $$delegatedProperties[0].
        $$delegatedProperties = new KProperty[]{property};
    }

    /**
     * Runs for the back gesture. For example, with two entries on the activity's back stack, one
     * is popped and the activity stays. With zero entries and MainActivity.created false,
     * MainActivity is started instead of finishing.
     */
    public final void navigateBack() {
        Integer backStackCount;
        androidx.fragment.app.FragmentActivity activity = getActivity();
        // A detached fragment has no activity, which gives a null manager and a null count. That
        // case falls through to the start-or-finish branch.
        androidx.fragment.app.FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (supportFragmentManager != null) {
            backStackCount = Integer.valueOf(supportFragmentManager.getBackStackEntryCount());
        } else {
            backStackCount = null;
        }
        // Pop our own back stack first; only leave the screen when it is empty
        if (backStackCount != null && backStackCount.intValue() != 0) {
            androidx.fragment.app.FragmentActivity currentActivity = getActivity();
            if (currentActivity != null) {
                androidx.fragment.app.FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                    return;
                }
                return;
            }
            return;
        }
        // Starting MainActivity here does not finish the current activity.
        if (!MainActivity.created) {
            startActivity(new Intent(requireActivity(), MainActivity.class));
            return;
        }
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    public final WebPageBinding getBinding() {
        // Casts the delegate's value to WebPageBinding, using the stored property reference as the
        // key.
        return (WebPageBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_setting_newsinfo, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only the Android 13+ callback needs manual removal. The back-pressed callback added in
        // onViewCreated is tied to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback callback = this.backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binding observers follow the view lifecycle, not the fragment's, so they stop when the
        // view is destroyed.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().iconImage.setOnClickListener(new ActionClickListener3(this, 5));
        // Android 13+ uses the back-invoked dispatcher, older versions the back-pressed dispatcher
        if (Build.VERSION.SDK_INT >= 33 && isAdded()) {
            // Unregistering any earlier callback first keeps a recreated view from leaving two
            // callbacks registered.
            if (this.backCallback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backCallback);
            }
            // Back gestures call navigateBack through this method reference.
            this.backCallback = this::navigateBack;
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            OnBackInvokedCallback callback = this.backCallback;
            Intrinsics.checkNotNull(callback);
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        } else {
            // The callback is registered with this fragment as lifecycle owner and is enabled from
            // the start. ObserverCallback with code 7 handles the press.
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new ObserverCallback(this, 7));
        }
        // Japanese users get the localized news page
        String url = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja") ? "https://app-maker.example/ja/news-updates/" : "https://app-maker.example/news-updates";
        // The browser link opens the same page outside the app.
        getBinding().messageText.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        // Runs on the fragment's lifecycle scope, so the setup is cancelled if the fragment is
        // destroyed first. The url captured above is the same one the messageText link opens.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NewsInfoLoader(new ReminderHelper(), this, url, null));
    }
}
