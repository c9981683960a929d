/*
 * Drives navigation and bulk selection on SettingPubholiRemFragment's list and acts only through
 * that fragment. The select-all toggle coordinates three pieces of state: the fragment's
 * selectState, which flips between 1 and 2 on each click; the static PubHoliAdapter.selectionMode;
 * and PubHoliAdapter.selectedKeys. After changing the mode it reloads the list, either in full or
 * by the fragment's filter range.
 */
package app.settings;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import kotlin.jvm.internal.Intrinsics;
import app.reminder.ui.PubHoliAdapter;

/**
 * Click handler for SettingPubholiRemFragment. caseId 0 goes back, 1 opens PubHoliSettingFragment, 2
 * calls handleAction(1), and any other value toggles selection of all items.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final int caseId;
    public final SettingPubholiRemFragment fragment;

    public SelectionClickListener(SettingPubholiRemFragment settingPubholiRemFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = settingPubholiRemFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingPubholiRemFragment fragment = this.fragment;
        switch (this.caseId) {
            case 0: {
                FragmentActivity activity = fragment.getActivity();
                FragmentManager supportFragmentManager;
                Integer backStackCount;
                if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                    // backStackCount stays null when there is no activity or manager, and the
                    // check below treats that like an empty stack.
                    backStackCount = supportFragmentManager.getBackStackEntryCount();
                } else {
                    backStackCount = null;
                }
                // Pop the back stack if possible, otherwise close the activity.
                if (backStackCount != null && backStackCount.intValue() != 0) {
                    FragmentActivity currentActivity = fragment.getActivity();
                    if (currentActivity != null) {
                        FragmentManager currentManager = currentActivity.getSupportFragmentManager();
                        if (currentManager != null) {
                            currentManager.popBackStack();
                        }
                    }
                } else {
                    Activity currentActivity = fragment.getActivity();
                    if (currentActivity != null) {
                        // With nothing to pop, finishing the activity is the only way back; a
                        // detached fragment does neither.
                        currentActivity.finish();
                    }
                }
                break;
            }
            case 1: {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // The holiday download screen (the callers' "SettingsFragment").
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.settingsFrame, new PubHoliSettingFragment())
                                .addToBackStack("settings")
                                .commit();
                    }
                }
                break;
            }
            case 2: {
                fragment.handleAction(1);
                break;
            }
            default:
                // Toggle between select all and deselect all.
                if (fragment.selectState == 1) {
                    // selectState 1 means this click selects all. selectionMode is a static shared by
                    // every PubHoliAdapter, and it is set before the reload so the reload runs
                    // with the new mode.
                    PubHoliAdapter.selectionMode = 1;
                    // A filterId of "0" loads every item; any other value reloads only the range
                    // from filterFrom to filterTo.
                    if (Intrinsics.areEqual(fragment.filterId, "0")) {
                        fragment.loadAllItems();
                    } else {
                        fragment.loadItems(fragment.filterFrom, fragment.filterTo);
                    }
                    // scrollPosition is narrowed to int for smoothScrollToPosition, which returns
                    // the reloaded list to the saved position.
                    fragment.getBinding().recyclerView.smoothScrollToPosition((int) fragment.scrollPosition);
                    // selectState and the label are updated last, so the button text names the
                    // action the next click performs; after select all it reads deselect all.
                    fragment.selectState = 2;
                    fragment.getBinding().textView.setText(fragment.getString(R.string.deselect_all));
                } else {
                    PubHoliAdapter.selectionMode = 2;
                    if (Intrinsics.areEqual(fragment.filterId, "0")) {
                        fragment.loadAllItems();
                    } else {
                        fragment.loadItems(fragment.filterFrom, fragment.filterTo);
                    }
                    fragment.getBinding().recyclerView.smoothScrollToPosition((int) fragment.scrollPosition);
                    // Only the deselect branch clears selectedKeys, and it does so after the
                    // reload has already run with selectionMode 2.
                    PubHoliAdapter.selectedKeys.clear();
                    fragment.selectState = 1;
                    fragment.getBinding().textView.setText(fragment.getString(R.string.select_all));
                }
                break;
        }
    }
}
