/*
 * One click listener serves several unrelated screens, and the action code selects which. The
 * three Object fields carry each screen's inputs and are cast back to concrete types inside the
 * matching case, so the caller must fill the slots in the order that case reads them. Codes 0 and
 * 2 open a store page, dismiss a promotion dialog and grant a reward of 50. Code 1 prepares a new
 * title entry, 3 starts the overlay-permission request and 4 asks for notification permission. Any
 * other code deletes the selected reminders or history items.
 */
package app.settings;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.SettingsMainFragment;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.activity.SettingsActivity;
import com.daltedex.reminderflex.model.ReminderHelper;

import app.reminder.ui.HistoryAdapter;
import app.reminder.ui.ReminderAdapter;

import java.util.ArrayList;

public final class ImageClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; all codes outside 0 to 4 take the default delete branch.
     */
    public final int action;
    public final Object tertiary;
    public final Object primary;
    public final Object secondary;

    /**
     * Shortcut for action 4. It stores the dialog as tertiary, the preferences as primary and the
     * activity as secondary, which is the mapping case 4 reads.
     */
    public ImageClickListener(Dialog dialog, SharedPreferences preferences, MainActivity activity) {
        this.action = 4;
        this.tertiary = dialog;
        this.primary = preferences;
        this.secondary = activity;
    }

    /**
     * General form; a wrong type in any slot only shows up as a ClassCastException when the view
     * is clicked.
     */
    public ImageClickListener(Object primary, int action, Object secondary, Object tertiary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (action) {
            case 0: {
                String bpProductId = (String) primary;
                GameFragment adFragment = (GameFragment) secondary;
                Dialog dialog = (Dialog) tertiary;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(bpProductId, "bp_en")) {
                    kotlin.jvm.internal.Intrinsics.areEqual(bpProductId, "bp_ja");
                }
                // If starting the viewer fails, for example when no app handles the link, the
                // error is swallowed, so the dialog still closes and the reward is still given.
                try {
                    adFragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.daltedex.photobp")));
                } catch (Exception ignored) {}
                dialog.dismiss();
                adFragment.showRewardScreen(50);
                break;
            }
            case 1: {
                Boolean isFromRewardAd = (Boolean) primary;
                Boolean isPremium = (Boolean) secondary;
                SettingsPretitleFragment fragment = (SettingsPretitleFragment) tertiary;
                if (kotlin.jvm.internal.Intrinsics.areEqual(isFromRewardAd, true) || kotlin.jvm.internal.Intrinsics.areEqual(isPremium, true)) {
                    fragment.reloadList();
                    // At a pageSize of 20 or more, only the maximum-reached message is shown and
                    // the form is left untouched.
                    if (fragment.pageSize >= 20L) {
                        new AlertDialog.Builder(fragment.requireActivity())
                                .setMessage(R.string.suggest_title_max)
                                .setPositiveButton(
                                        R.string.ok,
                                        new NoOpDialogClickListener(6))
                                .show();
                    } else {
                        // Resets the entry form for a fresh title: empty text, visible top layout
                        // and edit button, offset 0, option switch on and page back to 1.
                        fragment.getBinding().titleField.setText("");
                        fragment.getBinding().topLayout.setVisibility(View.VISIBLE);
                        fragment.getBinding().editButton.setVisibility(View.VISIBLE);
                        fragment.offset = 0L;
                        fragment.getBinding().optionSwitch.setChecked(true);
                        fragment.page = 1;
                    }
                } else {
                    // Reached when neither flag equals true, which includes either one being null,
                    // so the pro prompt is shown instead.
                    fragment.showProSnack();
                }
                break;
            }
            case 2: {
                String bpProductId = (String) primary;
                SettingTryproFragment fragment = (SettingTryproFragment) secondary;
                Dialog dialog = (Dialog) tertiary;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(bpProductId, "bp_en")) {
                    kotlin.jvm.internal.Intrinsics.areEqual(bpProductId, "bp_ja");
                }
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.daltedex.photobp")));
                } catch (Exception ignored) {}
                dialog.dismiss();
                fragment.showResult(50);
                break;
            }
            case 3: {
                SettingsMainFragment fragment = (SettingsMainFragment) primary;
                SharedPreferences pref = (SharedPreferences) secondary;
                ReminderHelper helper = (ReminderHelper) tertiary;
                fragment.resultReturn = 1;
                // apply writes asynchronously, so the new value is visible in memory at once but
                // reaches disk later.
                SharedPreferences.Editor editor = pref.edit().putInt("overlayPermissionDialogShowed", 2);
                if (editor != null) editor.apply();
                FragmentActivity fragAct = fragment.requireActivity();
                helper.requestOverlayPermission(fragAct, new SettingsActivity());
                break;
            }
            case 4: {
                Dialog dialog = (Dialog) tertiary;
                SharedPreferences pref = (SharedPreferences) primary;
                MainActivity act = (MainActivity) secondary;
                int pendingCount = MainActivity.pendingCount;
                dialog.dismiss();
                // The notice is recorded as handled before the permission check, so it stays
                // marked even if the user then denies the request.
                pref.edit().putInt("tiramisu_notice_permission", 1).apply();
                // A result other than 0 (PERMISSION_GRANTED) means the permission is not granted
                // yet; the answer comes back to the activity's permission callback under
                // notificationRequestCode.
                if (androidx.core.content.ContextCompat.checkSelfPermission(act,
                        "android.permission.POST_NOTIFICATIONS") != 0) {
                    act.requestPermissions(
                            new String[]{"android.permission.POST_NOTIFICATIONS"},
                            act.notificationRequestCode);
                }
                break;
            }
            default: {
                SharedPreferences pref = (SharedPreferences) primary;
                MainActivity act = (MainActivity) secondary;
                AlarmManager alarmManager = (AlarmManager) tertiary;
                int pendingCount = MainActivity.pendingCount;
                // trialBulkDeleteForActive of 0 or 1 lets a non-premium user through, while any
                // other value shows the premium dialog instead. The value is also passed on to the
                // delete routine.
                int trialState = pref.getInt("trialBulkDeleteForActive", 0);
                // listMode 1 works on the active reminder list and its ReminderAdapter selection;
                // any other mode works on the history list and HistoryAdapter's selection.
                if (act.listMode == 1) {
                    if (trialState != 0 && trialState != 1 && !act.isPremium) {
                        ReminderHelper.showPremiumDialog(act, 0);
                    } else if (!ReminderAdapter.selectedIds.isEmpty()) {
                        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(act);
                        // Deletion runs on the IO dispatcher inside the activity's lifecycle
                        // scope, so it is cancelled if the activity is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(scope,
                                kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (s, continuation) -> com.daltedex.reminderflex.activity.ConfirmDeleteTitlesKt.confirmDeleteTitles(
                                        act, trialState, pref, alarmManager, continuation));
                    } else {
                        Toast.makeText(
                                act, act.getString(R.string.select_first), 0).show();
                    }
                } else {
                    ArrayList arrayList = HistoryAdapter.selectedIds;
                    new ReminderAdapter();
                    // One timestamp is taken before the loop, so every item removed by this click
                    // shares the same time key.
                    long timeKey = ReminderAdapter.currentTimestamp();
                    if (!arrayList.isEmpty()) {
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            Object item = arrayList.get(index);
                            index++;
                            long id = ((Number) item).longValue();
                            // Each selected id gets its own coroutine in the lifecycle scope, on
                            // the scope's main dispatcher. The coroutines are only launched here,
                            // so they may still be running when selection mode is reset and the
                            // history view is refreshed just below.
                            kotlinx.coroutines.BuildersKt.launch(
                                    androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(act),
                                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (s, continuation) -> com.daltedex.reminderflex.activity.SaveDeletedRemindKt.saveDeletedRemind(act,
                                            id, timeKey, continuation));
                        }
                        HistoryAdapter.selectionMode = 0;
                        act.updateHistoryView();
                    } else {
                        Toast.makeText(
                                act, act.getString(R.string.select_first), 0).show();
                    }
                }
                break;
            }
        }
    }
}
