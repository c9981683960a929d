package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.activity.LoadingActivity;
import com.daltedex.reminderflex.widget.CheckList1Widget;

/**
 * Stores the language picked in LanguageSettingsFragment's radio group, then restarts through
 * LoadingActivity so the choice takes effect.
 */
public final class LanguageSelectListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageSettingsFragment fragment;

    public LanguageSelectListener(LanguageSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        m7.d_2<Object>[] properties = LanguageSettingsFragment.$$delegatedProperties;
        h7.k_2.e(radioGroup, "group");
        LanguageSettingsFragment settingsFragment = fragment;
        int radioButtonID = settingsFragment.getBinding().ttsRadioGroup.getCheckedRadioButtonId();
        View radioButton = settingsFragment.getBinding().ttsRadioGroup.findViewById(radioButtonID);
        h7.k_2.d(radioButton, "findViewById(...)");
        RadioButton checkedRadioButton = (RadioButton) radioButton;
        // The tag is read back from the button text. LanguageSettingsFragment.onViewCreated builds
        // that text as the display name, then ':' and the tag.
        String temp = checkedRadioButton.getText().toString();
        String locale = temp.substring(o7.i_2.I(temp, ":", 0, 6) + 1);
        h7.k_2.d(locale, "substring(...)");
        SharedPreferences settings2 = p1.a_2.a(settingsFragment.requireActivity());
        // In this branch "lang" is always stored as "zh". "country" is written only here, so other
        // languages keep any earlier value.
        if (o7.i_2.C(locale, "zh-Han")) {
            String country = o7.g_2.B(locale, "zh-Hans-", "");
            country = o7.g_2.B(country, "zh-Hant-", "");
            h7.k_2.b(settings2);
            SharedPreferences.Editor countryEditor = settings2.edit();
            countryEditor.putString("country", country);
            countryEditor.apply();
            locale = "zh";
        }
        h7.k_2.b(settings2);
        // apply() updates the in-memory preferences at once, so the widget broadcast and
        // LoadingActivity below already see the new value.
        SharedPreferences.Editor langEditor = settings2.edit();
        langEditor.putString("lang", locale);
        langEditor.apply();
        new CheckList1Widget();
        FragmentActivity activity = settingsFragment.requireActivity();
        h7.k_2.d(activity, "requireActivity(...)");
        CheckList1Widget.sendUpdateBroadcast(activity);
        settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), LoadingActivity.class));
    }
}
