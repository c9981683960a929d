/*
 * Builds the alert-type settings screen: it inflates the layout, wires the back button, the three
 * alert-type options and the four help texts, and decides which help texts and "silent mode" cards
 * to show. That decision rests on integers read once from the "PREFERENCE" file, a version code
 * and a boolean in a second preferences file. The two first-ask flags are set to 1 on the first
 * visit, but this visit still uses the values read before that write. The reminder view model is
 * shared with the host activity, so other screens see the same instance.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ReminderHelper;
import com.daltedex.reminderflex.model.ReminderViewModel;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.ui.binding.AlarmSettingsBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class AlertTypeFragment extends Fragment {
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);
    /**
     * Resolved lazily through the activity's ViewModelStore, so it must not be read before the
     * fragment is attached.
     */
    public final ViewModelLazy viewModel;

    public AlertTypeFragment() {
        KClass kClass = Reflection.getOrCreateKotlinClass(ReminderViewModel.class);
        viewModel = new ViewModelLazy(
            kClass,
            () -> AlertTypeFragment.this.requireActivity().getViewModelStore(),
            () -> AlertTypeFragment.this.requireActivity().getDefaultViewModelProviderFactory(),
            () -> AlertTypeFragment.this.requireActivity().getDefaultViewModelCreationExtras()
        );
    }

    public final AlarmSettingsBinding getBinding() {
        // Reads the binding through the delegate, which needs the property reference at index 0 of
        // bindingProperties.
        return (AlarmSettingsBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflatedView = inflater.inflate(R.layout.fragment_alerttype_each, container, false);
        return inflatedView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The binding follows the view's lifecycle rather than the fragment's, so observers stop
        // when the view is destroyed.
        getBinding().setLifecycleOwner(this.getViewLifecycleOwner());
        ReminderViewModel reminderViewModel = (ReminderViewModel) this.viewModel.getValue();

        getBinding().backButton.setOnClickListener(new PopBackClickListener(this, 0));

        SharedPreferences preferences = null;
        Integer firstAsk;
        Integer vaccinate;
        Integer composeUI;
        Integer snackbar;
        Integer version;
        // When the fragment is detached, preferences stay null and every value below stays null,
        // which hides both silent cards.
        Context activity = this.getActivity();
        if (activity != null) {
            preferences = activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        }
        if (preferences != null) {
            vaccinate = preferences.getInt("ringOnSilent", 0);
        }
        else {
            vaccinate = null;
        }
        if (preferences != null) {
            snackbar = preferences.getInt("ttsSpeaksOnSilent", 0);
        }
        else {
            snackbar = null;
        }
        if (preferences != null) {
            composeUI = preferences.getInt("firstAskAlarmSilent", 0);
        }
        else {
            composeUI = null;
        }
        if (preferences != null) {
            firstAsk = preferences.getInt("firstAskTTSSilent", 0);
        }
        else {
            firstAsk = null;
        }
        if (preferences != null) {
            // A missing key gives 182, which falls below the 614 cut-off used for the silent
            // cards.
            version = preferences.getInt("VersionCode", 182);
        }
        else {
            version = null;
        }
        // Marks the first ask as done for later visits only; composeUI keeps its old 0 for the
        // visibility checks below.
        if (composeUI != null && composeUI == 0) {
            preferences.edit().putInt("firstAskAlarmSilent", 1).apply();
        }
        if (firstAsk != null && firstAsk == 0) {
            preferences.edit().putInt("firstAskTTSSilent", 1).apply();
        }
        // A null version (no preferences) falls back to the same 182 default, so versionCode is
        // never null.
        int versionCode = version != null ? version : 182;

        getBinding().textNotify.setOnClickListener(new SelectOptionClickListener(this, 0));
        getBinding().textAlarm.setOnClickListener(new PopBackClickListener(this, 1));
        getBinding().textToSpeech.setOnClickListener(new SelectOptionClickListener(this, 1));

        ReminderHelper reminderHelper = new ReminderHelper();

        getBinding().whatDifferText.setOnClickListener(new DialogClickListener(reminderHelper, this, 1));
        getBinding().whatDiffer2Text.setOnClickListener(new DurationClickListener4(reminderHelper, this, 0));
        getBinding().whatDiffer14Text.setOnClickListener(new DialogClickListener(reminderHelper, this, 0));
        getBinding().whatDiffer22Text.setOnClickListener(new DurationClickListener4(reminderHelper, this, 1));
        // Unlike the lookup above, requireActivity throws IllegalStateException if the fragment is
        // not attached.
        SharedPreferences hiddenPreferences = this.requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE);
        final boolean blackout = hiddenPreferences.getBoolean("bxepx53sder", false);

        Integer bubblesPlaceholder = null;
        if (preferences != null) {
            bubblesPlaceholder = preferences.getInt("hideHatenaIcons3", 0);
        }
        // All four help texts are hidden only when the boolean flag is true and hideHatenaIcons3
        // is exactly 1; a missing file or key leaves them visible.
        if (blackout && bubblesPlaceholder != null && bubblesPlaceholder == 1) {
            getBinding().whatDiffer2Text.setVisibility(View.GONE);
            getBinding().whatDifferText.setVisibility(View.GONE);
            getBinding().whatDiffer14Text.setVisibility(View.GONE);
            getBinding().whatDiffer22Text.setVisibility(View.GONE);
        }
        else {
            getBinding().whatDiffer2Text.setVisibility(View.VISIBLE);
            getBinding().whatDifferText.setVisibility(View.VISIBLE);
            getBinding().whatDiffer14Text.setVisibility(View.VISIBLE);
            // whatDiffer22Text is hidden when both first-ask values are 0 or both are 1, and shown
            // in every other case. On a first visit both read 0, so it stays hidden here even
            // though the flags were just written as 1.
            if ((composeUI == null || composeUI != 0 || firstAsk == null || firstAsk != 0) &&
                    (composeUI == null || composeUI != 1 || firstAsk == null || firstAsk != 1)) {
                getBinding().whatDiffer22Text.setVisibility(View.VISIBLE);
            }
            else {
                getBinding().whatDiffer22Text.setVisibility(View.GONE);
            }
        }
        // The alarm card shows only if firstAskAlarmSilent is not 2, ringOnSilent is 0 and
        // versionCode is above 614. For example, 0, 0 and 700 show it, while a versionCode of 614
        // hides it.
        if ((composeUI != null && composeUI == 2) || vaccinate == null || vaccinate != 0 || versionCode <= 614) {
            getBinding().silentAlmCard.setVisibility(View.GONE);
        }
        else {
            getBinding().silentAlmCard.setVisibility(View.VISIBLE);
        }
        // Same rule for the TTS card, using firstAskTTSSilent and ttsSpeaksOnSilent.
        if ((firstAsk != null && firstAsk == 2) || snackbar == null || snackbar != 0 || versionCode <= 614) {
            getBinding().silentTtsCard.setVisibility(View.GONE);
        }
        else {
            getBinding().silentTtsCard.setVisibility(View.VISIBLE);
        }
        // The listener classes take an index that picks their action; the preferences passed here
        // can be null when the fragment was detached.
        getBinding().closeAlarmButton.setOnClickListener(new SilentPrefsClickListener(this, preferences, 0));
        getBinding().closeTtsButton.setOnClickListener(new SilentPreferenceClickListener(this, preferences, 0));
        getBinding().silentAlmNoText.setOnClickListener(new SilentPreferenceClickListener(this, preferences, 1));
        getBinding().silentTtsNoText.setOnClickListener(new SilentPrefsClickListener(this, preferences, 1));
        getBinding().silentAlmYesText.setOnClickListener(new SilentPreferenceClickListener(preferences, this));
        getBinding().silentTtsYesText.setOnClickListener(new SilentPrefsClickListener(preferences, this));
    }

    /**
     * Index 0 is the binding property read by getBinding.
     */
    public static final KProperty<Object>[] bindingProperties;

    static {
        PropertyReference1Impl propertyBuilder;
        Class<AlertTypeFragment> ownerClass = AlertTypeFragment.class;
        // Describes the binding property for the delegate; the descriptor string names the getter
        // and its binding return type.
        propertyBuilder = new PropertyReference1Impl(ownerClass, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentAlerttypeEachBinding;", 0);
        KProperty<Object>[] propertyBinderList = new KProperty[]{Reflection.property1(propertyBuilder)};
        bindingProperties = propertyBinderList;
    }
}
