/*
 * Settings screen that lists the app's available languages as radio buttons and hands a selection
 * to LanguageSelectListener. onViewCreated reads locale tags from the locales_list XML resource
 * and sorts them. It adds one button per tag, labelled with the locale's own display name followed
 * by ":" and the tag. Back navigation goes to navigateBack. On API 33 and later that is an
 * OnBackInvokedCallback, removed in onDestroy; on older versions it is an OnBackPressedDispatcher
 * callback. navigateBack pops the activity's fragment back stack when it has entries and finishes
 * the activity otherwise.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import androidx.activity.OnBackPressedDispatcherKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.ViewBindingDelegate;
import app.compat.CompatUtils;
import app.ui.binding.TtsOptionsBindingBase;

import com.daltedex.reminderflex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class LanguageSettingsFragment extends Fragment {
    /**
     * One KProperty per delegated property; index 0 is the binding property that getBinding passes
     * to the delegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public OnBackInvokedCallback backCallback;
    /**
     * Created in the constructor so the delegate exists before onViewCreated first calls
     * getBinding.
     */
    public final ViewBindingDelegate bindingDelegate;

    static {
        KProperty bindingProperty = Reflection.property1(new PropertyReference1Impl(LanguageSettingsFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingLang2Binding;", 0));
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public LanguageSettingsFragment() {
        this.bindingDelegate = CompatUtils.viewBinding(this);
    }

    public final TtsOptionsBindingBase getBinding() {
        KProperty<Object> delegate = $$delegatedProperties[0];
        return (TtsOptionsBindingBase) this.bindingDelegate.getValue(this, delegate);
    }

    /**
     * A missing activity or fragment manager leaves the count null. That skips popping and falls
     * through to finish, which is itself skipped when there is no activity.
     */
    public final void navigateBack() {
        FragmentActivity activity = this.getActivity();
        Integer backStackCount;
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                backStackCount = supportFragmentManager.getBackStackEntryCount();
            } else {
                backStackCount = null;
            }
        } else {
            backStackCount = null;
        }

        if (backStackCount != null) {
            // Pops a single entry, returning to the previous fragment instead of closing the
            // screen.
            if (backStackCount.intValue() != 0) {
                activity = this.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }
                return;
            }
        }

        FragmentActivity frc = this.getActivity();
        if (frc != null) {
            frc.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_setting_lang2, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only API 33 and later registered this callback, so only then is there one to unregister.
        // The older path's callback is bound to this fragment's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            OnBackInvokedCallback backCallback = this.backCallback;
            if (backCallback != null) {
                OnBackInvokedDispatcher dispatcher = this.requireActivity().getOnBackInvokedDispatcher();
                dispatcher.unregisterOnBackInvokedCallback(backCallback);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onViewCreated(view, savedInstanceState);
            this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
            this.getBinding().iconTts.setOnClickListener(new ActionClickListener3(this, 4));
            // isAdded guards the requireActivity call, which would throw on a detached fragment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && this.isAdded()) {
                this.backCallback = this::navigateBack;
                OnBackInvokedCallback fbc = this.backCallback;
                Intrinsics.checkNotNull(fbc);
                this.requireActivity().getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, fbc);
            } else {
                // Passing this fragment as lifecycle owner ties the callback to it, so the
                // dispatcher drops it when the fragment is destroyed; true makes it enabled from
                // the start.
                OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this, true, new ObserverCallback(this, 6));
            }

            ArrayList localeTags = new ArrayList();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlResourceParser parser = this.requireActivity().getResources().getXml(R.xml.locales_list);
            Intrinsics.checkNotNullExpressionValue(parser, "getXml(...)");
            // Walks the whole document. Each START_TAG named "locale" with a non-blank "name"
            // attribute contributes that value, so <locale name="fr"/> adds "fr".
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (Intrinsics.areEqual(parser.getName(), "locale")) {
                        String pTag = parser.getAttributeValue(null, "name");
                        if (pTag != null && !StringsKt.isBlank(pTag)) {
                            localeTags.add(pTag);
                        }
                    }
                }
                // next runs for every event, including non-matching ones, so the loop advances
                // until END_DOCUMENT.
                parser.next();
            }
            parser.close();
            localeTags.toString();
            // Tags are sorted in natural String order, so buttons appear alphabetically by tag,
            // not by display name.
            Iterator<String> process = ((List<String>) CollectionsKt.sorted(localeTags)).iterator();

            while (process.hasNext()) {
                String target = process.next();

                // A tag that Locale.Builder rejects with IllformedLocaleException, or any other
                // failure while building its button, skips only that tag.
                try {
                    Locale targetCurrent = (new Locale.Builder()).setLanguageTag(target).build();
                    // Showing the locale in its own language names each language natively, so "fr"
                    // shows as "français".
                    String result = targetCurrent.getDisplayName(targetCurrent);
                    int targetNameColor = ContextCompat.getColor(this.requireActivity(), R.color.back_ground_base);
                    SpannableStringBuilder span = (new SpannableStringBuilder()).append(result);
                    Intrinsics.checkNotNullExpressionValue(span, "append(...)");
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(targetNameColor);
                    // The span starts after the display name, so only ":" and the tag get the
                    // back_ground_base color; flag 17 is Spannable.SPAN_INCLUSIVE_EXCLUSIVE.
                    int pStart = span.length();
                    span.append(":" + target);
                    span.setSpan(colorSpan, pStart, span.length(), 17);
                    RadioButton radioButton = new RadioButton(this.getActivity());
                    radioButton.setText(span);
                    this.getBinding().ttsRadioGroup.addView(radioButton);
                } catch (Exception e) {
                }
            }

            // Attached only after all buttons exist; LanguageSelectListener parses the label text
            // built above.
            this.getBinding().ttsRadioGroup.setOnCheckedChangeListener(new LanguageSelectListener(this));
        } catch (Throwable throwable) {
            // Any failure, including the parser's checked exceptions, is rethrown as is rather
            // than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the XML parser's checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
