/*
 * Saves the language picked in a radio group. On each change it splits the checked button's text
 * into a display name and a language tag, stores both in the PREFERENCE shared preferences, and
 * then calls returnToSettings.
 */
package app.settings;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class TtsLanguageSelectedListener implements RadioGroup.OnCheckedChangeListener {
    public final TtsLanguageFragment fragment;

    public TtsLanguageSelectedListener(TtsLanguageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        TtsLanguageFragment fragment = this.fragment;
        // The group and checkedId arguments are not used; the checked id is read again from the
        // bound languageGroup.
        int checkedRadioButtonId = fragment.getBinding().languageGroup.getCheckedRadioButtonId();
        View view = fragment.getBinding().languageGroup.findViewById(checkedRadioButtonId);
        // The button text holds "name:languageTag"
        String text = ((RadioButton) view).getText().toString();
        // The split is at the first colon: "English:en-US" gives tag "en-US" and name "English",
        // and "a:b:c" gives name "a" and tag "b:c". Text without a colon makes indexOf return -1,
        // so substring(0, -1) throws.
        int separatorIndex = StringsKt.indexOf(text, ":", 0, false);
        String languageTag = text.substring(separatorIndex + 1);
        String languageName = text.substring(0, separatorIndex);
        // Without an activity nothing is saved, but returnToSettings still runs.
        Context activity = fragment.getActivity();
        SharedPreferences sharedPreferences;
        if (activity != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            sharedPreferences = activity.getSharedPreferences("PREFERENCE", 0);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                // apply writes to disk asynchronously but updates the in-memory values at once, so
                // returnToSettings already sees both keys.
                SharedPreferences.Editor updatedEditor = editor.putString("defaultTTSLang", languageTag);
                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }
        // Each key is written through its own editor and apply call, with the tag written before
        // the name.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor updatedEditor = editor.putString("radioLangName", languageName);
                if (updatedEditor != null) {
                    updatedEditor.apply();
                }
            }
        }
        fragment.returnToSettings();
    }
}
