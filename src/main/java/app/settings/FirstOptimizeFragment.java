/*
 * Shows the intro screen that asks for an exemption from battery optimization, with one card for
 * devices whose name contains "Samsung" and another card for the rest. onViewCreated builds a
 * device name from the build manufacturer and model and shows one of the two layouts from it. It
 * then wires the primary button to the exemption list, the secondary button to this app's details
 * page and the title text to finishing onboarding. Both opening handlers set visibility to 1, and
 * onResume uses that flag to reveal the subtitle once the user returns.
 */
package app.settings;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.ui.binding.ExplainBindingBase;

import com.daltedex.reminderflex.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FirstOptimizeFragment extends Fragment {
    /**
     * Kotlin property metadata for the binding delegate. Entry 0 describes the binding property
     * and is handed to getValue in getBinding.
     */
    public static final KProperty<Object>[] propertyRefs;
    /**
     * Delegate that supplies this fragment's view binding. It is read only through getBinding.
     */
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);
    // Set to 1 once the battery optimization settings were opened from this screen
    public int visibility;

    static {
        KProperty propertyReference = Reflection.property1(new PropertyReference1Impl(FirstOptimizeFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentFirstOptimizeBinding;", 0));
        propertyRefs = new KProperty[]{propertyReference};
    }

    public final ExplainBindingBase getBinding() {
        return (ExplainBindingBase) this.binding.getValue(this, propertyRefs[0]);
    }

    /**
     * Upper-cases only the first character and keeps the rest, so "abc x" becomes "Abc x". An
     * empty string gives "", and a string that already starts upper-case is returned unchanged.
     */
    public static String capitalize(String string) {
        if (string.length() == 0) {
            return "";
        }
        char charAt = string.charAt(0);
        if (Character.isUpperCase(charAt)) {
            return string;
        }
        char upperCase = Character.toUpperCase(charAt);
        String substring = string.substring(1);
        return upperCase + substring;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_first_optimize, viewGroup, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 0 is View.VISIBLE and 8 is View.GONE. The field starts at 0, so the subtitle stays
        // hidden until a settings screen has been opened from here.
        if (this.visibility == 1) {
            getBinding().subtitleText.setVisibility(0);
        } else {
            getBinding().subtitleText.setVisibility(8);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        String str = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        Intrinsics.checkNotNull(str2);
        // Locale.ROOT keeps lower-casing free of locale rules, such as the Turkish dotless i, so
        // the prefix test is stable.
        Locale locale = Locale.ROOT;
        String lowerCase = str2.toLowerCase(locale);
        Intrinsics.checkNotNull(str);
        // Example: manufacturer "acme" with model "acme x1" gives "Acme x1", while model "X1"
        // gives "Acme X1". The later search is case-sensitive, so capitalize is what lets a
        // lower-case manufacturer match "Samsung".
        String lowerCase2 = str.toLowerCase(locale);
        // Device name: the model alone if it already starts with the manufacturer
        if (StringsKt.contains(lowerCase.startsWith(lowerCase2) ? capitalize(str2) : capitalize(str) + " " + str2, "Samsung", false)) {
            getBinding().contentLayout.setVisibility(8);
            getBinding().footerLayout.setVisibility(0);
        } else {
            getBinding().footerLayout.setVisibility(8);
            getBinding().contentLayout.setVisibility(0);
        }
        // Kind 0 opens the exemption list. Kind 1, set on the title below, finishes onboarding.
        getBinding().primaryButton.setOnClickListener(new BatteryOptimizeClickListener(this, 0));
        getBinding().secondaryButton.setOnClickListener(v -> {
            // The Samsung card's button opens this app's system page, where its battery use is set.
            visibility = 1;
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().getPackageName(), null)));
        });
        getBinding().titleText.setOnClickListener(new BatteryOptimizeClickListener(this, 1));
    }
}
