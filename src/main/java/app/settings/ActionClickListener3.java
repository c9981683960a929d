/*
 * One click listener serves many settings screens: the int given at construction picks a branch in
 * onClick, and the Object is cast to the screen type that branch expects. A wrong pair fails only
 * when the view is clicked, with a ClassCastException. Some branches move between screens: they
 * replace the fragment in settingsFrame, pop the back stack or finish the activity. Others start
 * asynchronous work, such as a rewarded ad, a billing connection, a permission request or a file
 * picker. The default branch saves a widget's text and closes its configure activity. The listener
 * keeps no state between clicks; everything it changes lives on the target.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.os.Build;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.model.RewardedAdManager;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import com.daltedex.reminderflex.widget.CheckList1WidgetConfigureActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Timer;

public final class ActionClickListener3 implements android.view.View.OnClickListener {
    /**
     * Values 0 to 13 have their own cases; any other value, including a negative one, runs the
     * default widget-configuration branch.
     */
    public final int actionId;
    /**
     * Stored untyped and cast on every click, so a target of the wrong type is caught only at
     * click time.
     */
    public final Object target;

    public ActionClickListener3(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.actionId) {
            case 0:
                GameFragment gameFragment = (GameFragment) this.target;
                RewardedAdManager rewardedAdManager = gameFragment.getAdLoader();
                gameFragment.getBinding().startWatchButton.setEnabled(false);
                // RewardedAdManager keeps the ad in a static field, so the ad state is shared
                // across the process and does not belong to this fragment.
                RewardedAd rewardedAd = RewardedAdManager.rewardedAd;
                if (rewardedAd != null) {
                    // The callback is attached before any show call, so full-screen events from
                    // this ad reach the fragment.
                    rewardedAd.setFullScreenContentCallback(new GameFragment.RewardAdCallback(gameFragment));
                }
                // After a previous attempt or a failed load/show, reset the flags and load a fresh ad
                if (gameFragment.getLoadAdReady() == 1 || RewardedAdManager.loadFailed == 1 || RewardedAdManager.showFailed == 1) {
                    gameFragment.setLoadAdReady(0);
                    RewardedAdManager.loadFailed = 0;
                    RewardedAdManager.showFailed = 0;
                    androidx.fragment.app.FragmentActivity requiredActivity = gameFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requiredActivity, "requireActivity(...)");
                    rewardedAdManager.loadAd(requiredActivity);
                }
                if (RewardedAdManager.rewardedAd != null) {
                    RewardedAd loadedAd = RewardedAdManager.rewardedAd;
                    if (loadedAd != null) {
                        // RewardedAd.show calls this lambda only when the user earns the reward;
                        // it then opens the reward screen at the current reward level.
                        loadedAd.show(gameFragment.requireActivity(), rewardItem -> gameFragment.showRewardScreen(gameFragment.getRewardLevel()));
                    }
                    gameFragment.getBinding().startWatchButton.setEnabled(true);
                    return;
                }
                // The Timer is created on first need and kept on the fragment, so later clicks
                // reuse the same Timer.
                if (gameFragment.timer == null) {
                    gameFragment.timer = new Timer();
                }
                try {
                    Timer timer = gameFragment.timer;
                    if (timer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timer");
                        throw null;
                    }
                    // LoadingDotsTask first runs after 1000 ms and then every 1000 ms on the
                    // Timer's own background thread.
                    timer.schedule(new GameFragment.LoadingDotsTask(gameFragment), 1000L, 1000L);
                    Unit unit = Unit.INSTANCE;
                    return;
                } catch (Exception e) {
                    // java.util.Timer.schedule throws IllegalStateException once the timer has
                    // been cancelled. A fragment whose timer was cancelled but not set back to
                    // null lands here and shows the trouble dialog.
                    new androidx.appcompat.app.AlertDialog.Builder(gameFragment.requireContext()).setTitle(R.string.game_trouble1).setMessage(R.string.game_trouble2).setPositiveButton(R.string.gotit, new NoOpDialogClickListener(0)).show();
                    return;
                }
            case 1:
                SetBulkFragment setBulkFragment = (SetBulkFragment) this.target;
                setBulkFragment.getBinding().daysInput.clearFocus();
                setBulkFragment.getBinding().hoursInput.clearFocus();
                setBulkFragment.getBinding().minutesInput.clearFocus();
                // Clearing focus alone can make Android hand focus to the first focusable view,
                // which may be one of these inputs again. Requesting focus on the header bar
                // afterwards moves it off all three.
                setBulkFragment.getBinding().headerBar.requestFocus();
                return;
            case 2:
                SettingDeleteAllFragment settingDeleteAllFragment = (SettingDeleteAllFragment) this.target;
                androidx.fragment.app.FragmentActivity activity = settingDeleteAllFragment.getActivity();
                // getActivity returns null while the fragment is detached; in that case the click
                // does nothing.
                androidx.fragment.app.FragmentManager supportFragmentManager = activity == null ? null : activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Replaces whatever is in settingsFrame. With no addToBackStack call, pressing
                    // back does not return to the delete-all screen.
                    transaction.replace(R.id.settingsFrame, new SettingBackupFragment());
                    transaction.commit();
                    return;
                }
                return;
            case 3:
                ((SettingHowto2Fragment) this.target).goBack();
                return;
            case 4:
                ((LanguageSettingsFragment) this.target).navigateBack();
                return;
            case 5:
                ((NewsInfoFragment) this.target).navigateBack();
                return;
            case 6:
                PubHoliSettingFragment pubHoliSettingFragment = (PubHoliSettingFragment) this.target;
                androidx.fragment.app.FragmentActivity activity2 = pubHoliSettingFragment.getActivity();
                androidx.fragment.app.FragmentManager supportFragmentManager2 = activity2 == null ? null : activity2.getSupportFragmentManager();
                // The count is null when there is no activity. In that case the finish branch also
                // finds no activity, so nothing happens.
                Integer backStackCount = supportFragmentManager2 != null ? Integer.valueOf(supportFragmentManager2.getBackStackEntryCount()) : null;
                // Example: with two entries on the stack one is popped; with zero entries the
                // whole activity is finished.
                if (backStackCount != null && backStackCount.intValue() != 0) {
                    androidx.fragment.app.FragmentActivity activity3 = pubHoliSettingFragment.getActivity();
                    androidx.fragment.app.FragmentManager supportFragmentManager3 = activity3 == null ? null : activity3.getSupportFragmentManager();
                    if (supportFragmentManager3 != null) {
                        supportFragmentManager3.popBackStack();
                        return;
                    }
                    return;
                }
                Activity activity4 = pubHoliSettingFragment.getActivity();
                if (activity4 != null) {
                    activity4.finish();
                    return;
                }
                return;
            case 7:
                SettingRecoverProFragment settingRecoverProFragment = (SettingRecoverProFragment) this.target;
                // Reading a null billingClient throws UninitializedPropertyAccessException, so the
                // fragment must set it before this button can be used. startConnection returns at
                // once, and the result arrives later in BillingSetupListener.
                BillingClient billingClient = settingRecoverProFragment.billingClient;
                if (billingClient != null) {
                    billingClient.startConnection(new SettingRecoverProFragment.BillingSetupListener(settingRecoverProFragment));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                    throw null;
                }
            case 8:
                RepairFragment repairFragment = (RepairFragment) this.target;
                repairFragment.getBinding().primaryButton.setEnabled(false);
                // repairRequested is set to 1 before checkAlarmPermission runs. The button is
                // disabled here and this listener never re-enables it.
                repairFragment.repairRequested = 1;
                repairFragment.checkAlarmPermission();
                return;
            case 9:
                RestoreFragment restoreFragment = (RestoreFragment) this.target;
                // On API 33 and above the picker opens without asking for storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    restoreFragment.openFilePicker();
                    return;
                } else {
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) only when granted. Any
                    // other value launches the permission request instead of the picker.
                    if (ContextCompat.checkSelfPermission(restoreFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        restoreFragment.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                        return;
                    }
                    restoreFragment.openFilePicker();
                    return;
                }
            case 10:
                SuperPreciseModeFragment superPreciseModeFragment = (SuperPreciseModeFragment) this.target;
                androidx.fragment.app.FragmentActivity activity5 = superPreciseModeFragment.getActivity();
                androidx.fragment.app.FragmentManager supportFragmentManager4 = activity5 == null ? null : activity5.getSupportFragmentManager();
                if (supportFragmentManager4 != null) {
                    androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager4.beginTransaction();
                    // Same navigation as the delete-all branch: the screen is replaced in
                    // settingsFrame with no back-stack entry.
                    transaction2.replace(R.id.settingsFrame, new AlertPermissionFragment());
                    transaction2.commit();
                    return;
                }
                return;
            case 11:
                ((TtsLanguageFragment) this.target).returnToSettings();
                return;
            case 12:
                SettingVolumeFragment settingVolumeFragment = (SettingVolumeFragment) this.target;
                Ringtone ringtone = settingVolumeFragment.ringtone;
                if (ringtone != null) {
                    // The ringtone preview is stopped before the screen is replaced, so sound does
                    // not keep playing after the user leaves.
                    ringtone.stop();
                }
                // Clearing the field means a later stop cannot act on a ringtone that has already
                // been stopped.
                settingVolumeFragment.ringtone = null;
                androidx.fragment.app.FragmentActivity activity6 = settingVolumeFragment.getActivity();
                androidx.fragment.app.FragmentManager supportFragmentManager5 = activity6 != null ? activity6.getSupportFragmentManager() : null;
                if (supportFragmentManager5 != null) {
                    androidx.fragment.app.FragmentTransaction transaction3 = supportFragmentManager5.beginTransaction();
                    transaction3.replace(R.id.settingsFrame, new SettingVolumeTtsFragment());
                    transaction3.commit();
                    return;
                }
                return;
            case 13:
                ((SettingVolumeTtsFragment) this.target).closeFragment();
                return;
            default:
                CheckList1WidgetConfigureActivity checkList1WidgetConfigureActivity = (CheckList1WidgetConfigureActivity) this.target;
                EditText editText = checkList1WidgetConfigureActivity.widgetTextEdit;
                // Throws UninitializedPropertyAccessException if widgetTextEdit was never
                // assigned; the text field must exist before the user can confirm.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appWidgetText");
                    throw null;
                }
                String string = editText.getText().toString();
                int appWidgetId = checkList1WidgetConfigureActivity.appWidgetId;
                Intrinsics.checkNotNullParameter(string, "text");
                SharedPreferences.Editor editorEdit = checkList1WidgetConfigureActivity.getSharedPreferences("com.daltedex.reminderflex.activity.CheckList1Widget", 0).edit();
                // Each widget instance has its own key. For example, id 42 writes "appwidget_42",
                // and confirming the same id again overwrites that entry.
                editorEdit.putString("appwidget_" + appWidgetId, string);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the update below can already read the new text.
                editorEdit.apply();
                AppWidgetManager.getInstance(checkList1WidgetConfigureActivity);
                // The host sends no update for a widget with a configure screen, so it is drawn here.
                CheckList1Widget.sendUpdateBroadcast(checkList1WidgetConfigureActivity);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("appWidgetId", checkList1WidgetConfigureActivity.appWidgetId);
                // -1 is Activity.RESULT_OK. The host adds the widget only when the configure
                // activity returns OK together with the widget id; a cancelled result discards it.
                checkList1WidgetConfigureActivity.setResult(-1, resultIntent);
                checkList1WidgetConfigureActivity.finish();
                return;
        }
    }
}
