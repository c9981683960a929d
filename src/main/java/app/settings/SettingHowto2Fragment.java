/*
 * Screen that shows the app's how-to web page, with a back button and a Q&A button. Its view is
 * read through a view-binding delegate keyed by a static property reference. The page is loaded
 * into the binding's web view by a coroutine that onViewCreated starts on the fragment's lifecycle
 * scope. On API 33 and up, goBack is registered with the platform back-invoked dispatcher and kept
 * in a field so onDestroy can unregister it; otherwise an ObserverCallback is added to the
 * AndroidX back-pressed dispatcher.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import java.util.Locale;
import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.Unit;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.ui.binding.HowToBindingBase;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;

public final class SettingHowto2Fragment extends androidx.fragment.app.Fragment {
    public static final KProperty[] bindingProperties;
    public OnBackInvokedCallback backCallback;
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);

    static {
        KProperty bindingProperty = Reflection.property1(new PropertyReference1Impl(SettingHowto2Fragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingHowto2Binding;", 0));
        bindingProperties = new KProperty[]{bindingProperty};
    }

    /**
     * Every access goes back to the delegate, and the cast throws ClassCastException if the
     * delegate yields a different binding type.
     */
    public final HowToBindingBase getBinding() {
        return (HowToBindingBase) binding.getValue(this, bindingProperties[0]);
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
        if (entryCount != null && entryCount.intValue() != 0) {
            androidx.fragment.app.FragmentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                androidx.fragment.app.FragmentManager hostFragmentManager = hostActivity.getSupportFragmentManager();
                if (hostFragmentManager != null) {
                    hostFragmentManager.popBackStack();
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
        // The platform callback exists only on API 33 and up. It is unregistered here so the
        // activity's dispatcher stops calling goBack on a destroyed fragment.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback callback = backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view lifecycle owner is used rather than the fragment, because the view can be
        // destroyed and recreated while the fragment lives on.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        getBinding().backButton.setOnClickListener(new ActionClickListener3(this, 3));
        // Below API 33, or when the fragment is not added, an enabled AndroidX callback tied to
        // this fragment's lifecycle handles back, and it is removed when that lifecycle is
        // destroyed.
        if (Build.VERSION.SDK_INT < 33 || !isAdded()) {
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new ObserverCallback(this, 5));
        } else {
            // A callback left from an earlier view creation is unregistered first, so a recreated
            // view does not add a second goBack callback.
            if (backCallback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            }
            backCallback = this::goBack;
            OnBackInvokedDispatcher onBackInvokedDispatcher = requireActivity().getOnBackInvokedDispatcher();
            OnBackInvokedCallback callback = backCallback;
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        }
        getBinding().actionButton.setOnClickListener(v -> {
            // The Q&A button opens the Q&A page, in Japanese for a Japanese default locale.
            String qaUrl = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja") ? "https://vendor.example/ja/reminder-flex-qa" : "https://vendor.example/reminder-flex-qa";
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qaUrl)));
        });
        ReminderHelper helper = new ReminderHelper();
        // The how-to page is chosen the same way as the Q&A page: the Japanese address when the
        // default locale's language is ja, and the general one otherwise.
        String str = "https://howto.example/how-to-use-this-app/";
        if (Intrinsics.areEqual(Locale.getDefault().getLanguage(), "ja")) {
            str = "https://howto.example/ja/how-to-use-this-app/";
        }
        // EmptyCoroutineContext keeps the lifecycle scope's main dispatcher, so the web view is
        // configured on the main thread, and the job is cancelled when the fragment's lifecycle is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HowtoPageLoader(helper, this, str, null));
    }

    /**
     * Coroutine body of arity 2 that configures the web view once; it has no suspension point, so
     * invokeSuspend finishes in a single call.
     */
    public static final class HowtoPageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        public final ReminderHelper helper;
        public final SettingHowto2Fragment fragment;
        public final String url;

        public HowtoPageLoader(ReminderHelper helper, SettingHowto2Fragment fragment, String url, Continuation<? super HowtoPageLoader> continuation) {
            super(2, (Continuation) continuation);
            this.helper = helper;
            this.fragment = fragment;
            this.url = url;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation) new HowtoPageLoader(helper, fragment, url, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Creates a new instance bound to the given continuation and runs its body with Unit
            // as the initial result.
            return ((HowtoPageLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // requireActivity throws if the fragment is detached by the time this runs; the
            // progress bar is passed along with the web view and URL.
            this.helper.setupWebView(fragment.getBinding().webView, url, fragment.requireActivity(), fragment.getBinding().progressBar);
            return Unit.INSTANCE;
        }
    }
}
