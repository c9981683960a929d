/*
 * Settings screen that lists the text-to-speech engine's available languages as radio buttons.
 * onViewCreated wires the back and help buttons and creates a TextToSpeech engine. Once the
 * engine's init callback reports success and the tts field is set, it fills languageGroup through
 * populateLanguages, and a selection is handled by TtsLanguageSelectedListener. If init fails, a
 * code-16 ActionTask is posted to the main thread instead, and onDestroyView stops and releases
 * the engine. returnToSettings leaves the screen either by popping the back stack or, when the
 * stack is empty, by opening SettingsMainFragment with scrollToTTS set.
 */
package app.settings;

import kotlin.reflect.KProperty;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.background.ActionTask;
import app.binding.ViewBindingDelegate;
import app.ui.binding.AbstractTtsSettingsBinding;
import app.compat.CompatUtils;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class TtsLanguageFragment extends Fragment {

    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);

    public static final KProperty[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(TtsLanguageFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingTtslangBinding;", 0))
    };

    /**
     * Set in onViewCreated and cleared in onDestroyView; the init callback and TtsRetryTimer both
     * test it for null before reading languages.
     */
    public TextToSpeech tts;

    public final AbstractTtsSettingsBinding getBinding() {
        return (AbstractTtsSettingsBinding) this.binding.getValue(this, properties[0]);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_ttslang, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        this.getBinding().backButton.setOnClickListener(new ActionClickListener3(this, 11));
        this.getBinding().helpButton.setOnClickListener(v -> openInstallHelp());
        this.tts = new TextToSpeech(this.getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public final void onInit(int status) {
                TtsLanguageFragment i1 = TtsLanguageFragment.this;
                // Status 0 is TextToSpeech.SUCCESS; any other status skips the language list
                // entirely.
                if (status == 0) {
                    if (i1.tts != null) {
                        TtsLanguageFragment.populateLanguages(i1);
                    } else {
                        // the callback may arrive before the field is assigned
                        new TtsRetryTimer(i1).start();
                    }
                } else {
                    (new Handler(Looper.getMainLooper())).post(new ActionTask(i1, 16));
                }
            }
        });
        this.getBinding().languageGroup.setOnCheckedChangeListener(new TtsLanguageSelectedListener(this));
    }

    @Override
    public void onDestroyView() {
        // stop and then shutdown release the engine, and nulling the field makes the null checks
        // in the init callback and TtsRetryTimer skip populateLanguages.
        if (this.tts != null) {
            this.tts.stop();
            this.tts.shutdown();
            this.tts = null;
        }
        super.onDestroyView();
    }

    public final void openInstallHelp() {
        try {
            // The help page is chosen by the device's default language: Japanese and Thai get
            // their own pages, and every other language gets the generic one.
            if ("ja".equals(Locale.getDefault().getLanguage())) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.example/ja/install-language-for-text-to-speech")));
            } else if ("th".equals(Locale.getDefault().getLanguage())) {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.example/th/install-language-for-text-to-speech")));
            } else {
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://help.example/install-language-for-text-to-speech")));
            }
        } catch (Exception e) {
            // If starting the view intent throws, a long toast reports it and the generic page
            // address is copied to the clipboard under the label 'url'; the copy is skipped when
            // the fragment has no activity.
            Toast.makeText(this.getActivity(), this.getString(R.string.couldnt_open), 1).show();
            Context activity = this.getActivity();
            ClipboardManager clipboard = (ClipboardManager) (activity != null ? activity.getSystemService("clipboard") : null);
            ClipData clip = ClipData.newPlainText("url", "https://help.example/install-language-for-text-to-speech");
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            return;
        }
    }

    /**
     * Called with the fragment from both the init callback and TtsRetryTimer; it dereferences
     * fragment.tts without a check, so both callers test it for null first.
     */
    public static final void populateLanguages(TtsLanguageFragment fragment) {
        TextToSpeech tts = fragment.tts;
        Iterable locales = new ArrayList(tts.getAvailableLanguages());
        Collection names = (Collection) (new ArrayList(((Collection) locales).size()));

        Iterator localeIterator = locales.iterator();
        while (localeIterator.hasNext()) {
            Locale locale = (Locale) localeIterator.next();
            String name = locale.toString();
            names.add(name);
        }

        // Sorting the toString names, such as en_US, orders the buttons by locale code, not by the
        // display name shown first.
        Iterator nameIterator = ((List) CollectionsKt.sorted(names)).iterator();
        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            // Locale.toString uses underscores, but Locale.Builder.setLanguageTag expects BCP 47
            // hyphens, so en_US becomes en-US.
            String languageTag = StringsKt.replace(name, '_', '-', false);

            try {
                String displayName = new Locale.Builder().setLanguageTag(languageTag).build().getDisplayName();
                int color = ContextCompat.getColor(fragment.requireActivity(), R.color.back_ground_list);
                SpannableStringBuilder builder = new SpannableStringBuilder().append(displayName);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // The span starts after the display name, so only the appended ':' and raw locale
                // name, such as ':en_US', take the back_ground_list colour.
                int start = builder.length();
                builder.append(":" + name);
                builder.setSpan(span, start, builder.length(), 17);
                TextView button = new RadioButton(fragment.getActivity());
                button.setText(builder);
                fragment.getBinding().languageGroup.addView(button);
            } catch (Exception e) {
                // locales that cannot be built or displayed are skipped
            }
        }
    }

    public final void returnToSettings() {
        Integer backStackEntryCount;
        FragmentActivity activity = this.getActivity();
        FragmentManager fragmentManager;
        if (activity != null && (fragmentManager = activity.getSupportFragmentManager()) != null) {
            backStackEntryCount = fragmentManager.getBackStackEntryCount();
        } else {
            backStackEntryCount = null;
        }

        // A null count, meaning there is no activity or manager, falls through to the else branch,
        // which then does nothing because the same lookups fail again.
        if (backStackEntryCount != null && backStackEntryCount == 0) {
            // An empty back stack means no earlier screen is waiting underneath, so a fresh
            // SettingsMainFragment replaces settingsFrame with scrollToTTS set to 1 in its
            // arguments; this transaction is not added to the back stack.
            Fragment settingsFragment = new SettingsMainFragment();
            Bundle args = new Bundle();
            args.putInt("scrollToTTS", 1);
            settingsFragment.setArguments(args);
            FragmentActivity hostActivity = this.getActivity();
            if (hostActivity != null) {
                FragmentManager manager;
                if ((manager = hostActivity.getSupportFragmentManager()) != null) {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.settingsFrame, settingsFragment);
                    transaction.commit();
                }
            }
        } else {
            FragmentActivity hostActivity = this.getActivity();
            if (hostActivity != null) {
                FragmentManager manager;
                if ((manager = hostActivity.getSupportFragmentManager()) != null) {
                    manager.popBackStack();
                }
            }
        }

    }
}
