/*
 * Settings screen that lists the stored PreTitle entries from the ObjectBox store, sorted by their
 * used property, and wires up the screen's buttons and switches. onViewCreated binds the views and
 * registers back handling, using OnBackInvokedCallback on API 33+ and an OnBackPressedDispatcher
 * callback otherwise. It then loads the entries into a new PreTitleAdapter and shows the pro
 * button only while neither unlock preference is true. reloadList reruns the same query into the
 * existing adapter, so onViewCreated must have created sptAdapter first. navigateBack pops the
 * back stack or finishes the activity, and onDestroy unregisters the API 33+ callback.
 */
package app.settings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.activity.OnBackPressedDispatcherKt;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.compat.CompatUtils;
import app.binding.ViewBindingDelegate;
import app.reminder.ui.PreTitleAdapter;
import app.ui.binding.AbstractTitleEditBinding;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.model.PreTitle;
import com.daltedex.reminderflex.model.PreTitleEntityInfo;
import com.google.android.material.snackbar.Snackbar;

import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SettingsPretitleFragment extends Fragment {
    /**
     * Element 0 is read by getBinding on every access.
     */
    public static final KProperty<Object>[] propertyRefs;

    public PreTitleAdapter sptAdapter;
    public OnBackInvokedCallback backCallback;
    public Snackbar proSnack;
    /**
     * reloadList sets this to the query's row count; the initial 20 holds until then.
     */
    public long pageSize = 20;
    /**
     * optionSwitch in onViewCreated sets this to 1 when checked and 0 when unchecked.
     */
    public int page = 1;
    public long offset;
    public final ViewBindingDelegate binding = CompatUtils.viewBinding(this);

    // Property reference handed to the binding delegate
    static {
        KProperty property = Reflection.property1(new PropertyReference1Impl(SettingsPretitleFragment.class, "binding", "getBinding()Lcom/daltedex/reminderflex/databinding/FragmentSettingPretitleBinding;", 0));
        propertyRefs = new KProperty[]{property};
    }

    /**
     * Finishes the activity when the back-stack count is 0 or cannot be read, and otherwise pops
     * one entry; for example, a count of 0 finishes and a count of 2 leaves 1.
     */
    public final void navigateBack() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        Integer backStackCount = null;
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            backStackCount = Integer.valueOf(supportFragmentManager.getBackStackEntryCount());
        }
        if (backStackCount == null || backStackCount.intValue() == 0) {
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.finish();
                return;
            }
            return;
        }
        FragmentActivity activity3 = getActivity();
        if (activity3 != null) {
            FragmentManager supportFragmentManager2 = activity3.getSupportFragmentManager();
            if (supportFragmentManager2 != null) {
                supportFragmentManager2.popBackStack();
            }
        }
    }

    public final AbstractTitleEditBinding getBinding() {
        return (AbstractTitleEditBinding) this.binding.getValue(this, propertyRefs[0]);
    }

    public final void showProSnack() {
        // Duration 0 is Snackbar.LENGTH_LONG, and requireView throws when the fragment has no
        // view.
        Snackbar make = Snackbar.make(requireView(), requireActivity().getString(R.string.pro_only), 0);
        // The snackbar is kept in proSnack so onStop can dismiss it.
        this.proSnack = make;
        if (make == null) {
            Intrinsics.throwUninitializedPropertyAccessException("proSnack");
            throw null;
        }
        make.setAction(R.string.pro_only_action, new NavigationClickListener5(this, 0));
        Snackbar snackbar = this.proSnack;
        if (snackbar != null) {
            snackbar.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("proSnack");
            throw null;
        }
    }

    public final void reloadList() {
        ObjectBox.INSTANCE.getClass();
        QueryBuilder builder = ObjectBox.getStore().boxFor(PreTitle.class).query();
        // Flag 1 is QueryBuilder.DESCENDING, so entries are sorted by the used property in
        // descending order.
        builder.order(PreTitleEntityInfo.usedProperty, 1);
        Query query = builder.build();
        List sptList = query.find();
        Intrinsics.checkNotNullExpressionValue(sptList, "find(...)");
        PreTitleAdapter preTitleAdapter = this.sptAdapter;
        if (preTitleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sptAdapter");
            throw null;
        }
        // Replacing the contents of the adapter's own list and then calling notifyDataSetChanged
        // refreshes the list in place without swapping adapters.
        ArrayList items = preTitleAdapter.items;
        items.clear();
        items.addAll(sptList);
        preTitleAdapter.notifyDataSetChanged();
        // count and find must run before close, because the query cannot be used once it is
        // closed.
        this.pageSize = query.count();
        query.close();
        this.offset = 0L;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting_pretitle, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The back callback exists only on API 33+, which matches where onViewCreated registers
        // it.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback callback = this.backCallback;
            if (callback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(callback);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Snackbar snackbar = this.proSnack;
        // Dismisses only when showProSnack has already run; before that proSnack is null and
        // nothing happens.
        if (snackbar != null) {
            if (snackbar != null) {
                snackbar.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("proSnack");
                throw null;
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // With the view lifecycle owner set, the binding's LiveData expressions update only while
        // the view exists.
        getBinding().setLifecycleOwner(getViewLifecycleOwner());
        Context activity = getActivity();
        // Two separate preference files are read, and the screen counts as unlocked when either
        // flag is true; without an activity both stay null, which the later check treats like
        // false.
        SharedPreferences unlockPrefs = activity != null ? activity.getSharedPreferences("G9fe5b6tizrx", 0) : null;
        Boolean unlocked = unlockPrefs != null ? Boolean.valueOf(unlockPrefs.getBoolean("bxepx53sder", false)) : null;
        Context activity2 = getActivity();
        SharedPreferences altUnlockPrefs = activity2 != null ? activity2.getSharedPreferences("d724dufr3Z", 0) : null;
        Boolean altUnlocked = altUnlockPrefs != null ? Boolean.valueOf(altUnlockPrefs.getBoolean("trybx53sder", false)) : null;
        getBinding().backButton.setOnClickListener(new ReminderSaveClickListener(this, 1));
        // Any earlier registration is removed first, so recreating the view does not leave
        // duplicate callbacks behind.
        if (Build.VERSION.SDK_INT >= 33 && isAdded()) {
            if (this.backCallback != null) {
                requireActivity().getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(this.backCallback);
            }
            this.backCallback = this::navigateBack;
            OnBackInvokedDispatcher dispatcher = requireActivity().getOnBackInvokedDispatcher();
            OnBackInvokedCallback callback = this.backCallback;
            Intrinsics.checkNotNull(callback);
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
        } else {
            // Below API 33 the callback is tied to this fragment's lifecycle, so it is removed
            // automatically when the fragment is destroyed; true registers it enabled.
            OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), this, true, new LambdaDispatcher(this, 13));
        }
        // 8 is View.GONE, so topLayout and editButton start hidden on this screen.
        getBinding().topLayout.setVisibility(8);
        getBinding().editButton.setVisibility(8);
        Context activity3 = getActivity();
        SharedPreferences preferences = activity3 != null ? activity3.getSharedPreferences("PREFERENCE", 0) : null;
        int mode = 1;
        // hideTitleSuggestWindow is stored as an int, and only 1 checks the switch, so 0, a
        // missing key or a missing activity all leave it unchecked.
        Integer hideSuggest = preferences != null ? Integer.valueOf(preferences.getInt("hideTitleSuggestWindow", 0)) : null;
        getBinding().hideSuggestSwitch.setChecked(hideSuggest != null && hideSuggest.intValue() == 1);
        ObjectBox.INSTANCE.getClass();
        QueryBuilder builder = ObjectBox.getStore().boxFor(PreTitle.class).query();
        // The same query and ordering as reloadList, run here to fill the newly created adapter.
        builder.order(PreTitleEntityInfo.usedProperty, 1);
        Query query = builder.build();
        List sptList = query.find();
        Intrinsics.checkNotNullExpressionValue(sptList, "find(...)");
        PreTitleAdapter preTitleAdapter = new PreTitleAdapter(new FragmentRefHolder(this));
        this.sptAdapter = preTitleAdapter;
        ArrayList items = preTitleAdapter.items;
        items.clear();
        items.addAll(sptList);
        preTitleAdapter.notifyDataSetChanged();
        getBinding().preTitleList.setAdapter(this.sptAdapter);
        // The query is closed once find has run; the fetched list remains in the adapter.
        query.close();
        getBinding().editButton.setOnClickListener(new NavigationClickListener5(this, 3));
        getBinding().menuButton.setOnClickListener(new ReminderSaveClickListener(this, 0));
        getBinding().addButton.setOnClickListener(new ImageClickListener(unlocked, mode, altUnlocked, this));
        getBinding().optionSwitch.setOnCheckedChangeListener((button, isChecked) -> page = isChecked ? 1 : 0);
        // The pro button is only offered while neither unlock flag is set
        if (Intrinsics.areEqual(unlocked, Boolean.TRUE) || Intrinsics.areEqual(altUnlocked, Boolean.TRUE)) {
            getBinding().proButton.setVisibility(8);
        } else {
            getBinding().proButton.setVisibility(0);
            getBinding().proButton.setOnClickListener(new NavigationClickListener5(this, 1));
        }
        // The listener receives the PREFERENCE file, which is null when the fragment has no
        // activity.
        getBinding().hideSuggestSwitch.setOnCheckedChangeListener(new PreferenceToggleListener2(preferences, 3));
        getBinding().infoButton.setOnClickListener(new NavigationClickListener5(this, 2));
    }
}
