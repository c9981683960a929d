/*
 * Reacts to a language choice in the settings radio group. It saves the chosen tag to the default
 * SharedPreferences, refreshes the checklist widget and starts LoadingActivity. It relies on the
 * button labels that LanguageSettingsFragment builds: display name, then ":", then the locale tag.
 */
package app.settings;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.daltedex.reminderflex.activity.LoadingActivity;
import com.daltedex.reminderflex.widget.CheckList1Widget;

public final class LanguageSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageSettingsFragment fragment;

    public LanguageSelectListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        KProperty[] properties = LanguageSettingsFragment.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(radioGroup, "group");
        LanguageSettingsFragment settingsFragment = fragment;
        // The checked id is read back from the binding's ttsRadioGroup instead of using checkedId.
        // If nothing is checked, the id is -1, findViewById returns null and the null check
        // throws.
        int radioButtonID = settingsFragment.getBinding().ttsRadioGroup.getCheckedRadioButtonId();
        View radioButton = settingsFragment.getBinding().ttsRadioGroup.findViewById(radioButtonID);
        Intrinsics.checkNotNullExpressionValue(radioButton, "findViewById(...)");
        RadioButton checkedRadioButton = (RadioButton) radioButton;
        String temp = checkedRadioButton.getText().toString();
        // Keeps the text after the first ":", so a label "Name:fr" yields "fr". With no ":"
        // present, indexOf gives -1 and the whole text is kept.
        String locale = temp.substring(StringsKt.indexOf(temp, ":", 0, false) + 1);
        Intrinsics.checkNotNullExpressionValue(locale, "substring(...)");
        SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(settingsFragment.requireActivity());
        // Chinese script tags store the region separately: "zh-Hant-TW" saves country "TW" and
        // lang "zh".
        if (StringsKt.contains(locale, "zh-Han", false)) {
            String country = StringsKt.replace(locale, "zh-Hans-", "", false);
            country = StringsKt.replace(country, "zh-Hant-", "", false);
            Intrinsics.checkNotNull(settings2);
            SharedPreferences.Editor countryEditor = settings2.edit();
            countryEditor.putString("country", country);
            countryEditor.apply();
            locale = "zh";
        }
        Intrinsics.checkNotNull(settings2);
        SharedPreferences.Editor langEditor = settings2.edit();
        langEditor.putString("lang", locale);
        langEditor.apply();
        // The widget refresh is broadcast before LoadingActivity starts, so the widget can pick up
        // the newly saved lang.
        new CheckList1Widget();
        FragmentActivity activity = settingsFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        CheckList1Widget.sendUpdateBroadcast(activity);
        settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), LoadingActivity.class));
    }
}
