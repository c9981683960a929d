/*
 * Runs one of many small follow-up actions, chosen by the integer kind given at construction,
 * against a single stored target. The target's runtime type must match what its kind expects,
 * because run() casts it directly and a mismatch throws ClassCastException. Most branches post a
 * toast, reset a fragment's view state or broadcast a widget refresh, while kind 0 notifies a
 * ListenerHost's listeners. Any kind without its own case, such as 2 or 18, reaches the default
 * branch, which treats the target as an AtomicBoolean and sets it to true.
 */
package app.background;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.receiver.AcknowledgeWork;
import com.daltedex.reminderflex.receiver.BackupGdriveWork;
import com.daltedex.reminderflex.receiver.BackupLocalWork;
import com.daltedex.reminderflex.receiver.ChangeRepeatService;
import com.daltedex.reminderflex.receiver.RemoveDuplicateWork;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsWork;
import com.daltedex.reminderflex.receiver.RestoreLocalWork;
import com.daltedex.reminderflex.receiver.TrialPremiumWork;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import com.google.android.material.motion.MaterialBackOrchestrator;

import app.settings.ActionDialogClickListener;
import app.settings.SettingContactFragment;
import app.settings.SetHolidayFragment;
import app.settings.TtsLanguageFragment;
import app.settings.SettingVolumeFragment;
import app.settings.EditHistoryFragment;
import app.settings.DoneFragment;
import app.settings.SettingBackupFragment;
import app.settings.RepairFragment;

import app.ui.binding.ReminderEditBinding3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


public final class ActionTask implements Runnable {
    /**
     * Selects the branch run() takes; it must be paired with a target of the type that branch
     * casts to.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on, cast per kind inside run().
     */
    public final Object target;
    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // Index for the loop in kind 0; it starts at 0.
        int i = 0;
        switch (kind) {
            case 0 -> {
                // The list size is read once before the loop, so listeners added while onEvent
                // calls are running are not reached in this pass; with three listeners, indices 0,
                // 1 and 2 are visited in order.
                ListenerHost listenerHost = (ListenerHost) target;
                Intrinsics.checkNotNullParameter(listenerHost, "this$0");
                ArrayList listeners = listenerHost.listeners;
                int size = listeners.size();
                while (i < size) {
                    int next = i + 1;
                    Object obj = listeners.get(i);
                    ((ListenerHost.Listener) obj).onEvent();
                    i = next;
                }
            }
            case 1 -> {
                Toolbar toolbar = (Toolbar) target;
                toolbar.collapseActionView();
            }
            case 8 -> ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
            case 10 -> {
                DoneFragment doneFragment = (DoneFragment) target;
                DoneFragment.Companion companion = DoneFragment.Companion;
                doneFragment.restoreScrollPosition();
            }
            case 11 -> {
                EditHistoryFragment editHistoryFragment = (EditHistoryFragment) target;
                // Lines counted in the memo pick the limit: 12 lines gives 9, 4 lines gives 1, so
                // the limit is always either 9 or 1.
                editHistoryFragment.bottomLineLimit = editHistoryFragment.getBinding().memoEdit.getLineCount() >= 9 ? 9 : 1;
            }
            case 12 -> {
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) target;
                try {
                    // Six or more title lines give a limit of 6, fewer give 1; any exception while
                    // reading the binding also falls back to 1.
                    setHolidayFragment.titleLineLimit = setHolidayFragment.getBinding().titleText.getLineCount() < 6 ? 1 : 6;
                } catch (Exception unused) {
                    setHolidayFragment.titleLineLimit = 1;
                }
            }
            case 13 -> {
                // Duration 1 is Toast.LENGTH_LONG; the application context is used so the toast
                // does not hold the activity.
                Toast.makeText(((SettingBackupFragment) target).requireActivity().getApplicationContext(), "Success", 1).show();
            }
            case 14 -> {
                SettingContactFragment settingContactFragment = (SettingContactFragment) target;
                // The toast and button reset run only while the fragment is attached, but the
                // field clearing below runs regardless and needs a non-null binding, or
                // checkNotNull throws.
                if (settingContactFragment.getActivity() != null) {
                    Toast.makeText(settingContactFragment.getActivity(), R.string.sent, 1).show();
                    ReminderEditBinding3 contactBinding = settingContactFragment.binding;
                    Intrinsics.checkNotNull(contactBinding);
                    // Visibility 4 is View.INVISIBLE, which hides the text but keeps its layout
                    // space.
                    contactBinding.textView.setVisibility(4);
                    ReminderEditBinding3 contactBinding2 = settingContactFragment.binding;
                    Intrinsics.checkNotNull(contactBinding2);
                    contactBinding2.button.setText(settingContactFragment.getString(R.string.send));
                }
                ReminderEditBinding3 contactBinding3 = settingContactFragment.binding;
                Intrinsics.checkNotNull(contactBinding3);
                contactBinding3.secondEditText.getText().clear();
                ReminderEditBinding3 contactBinding4 = settingContactFragment.binding;
                Intrinsics.checkNotNull(contactBinding4);
                contactBinding4.editText.getText().clear();
            }
            case 15 -> {
                RepairFragment repairFragment = (RepairFragment) target;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(repairFragment.requireActivity(), "Repair completed!", 0).show();
            }
            case 16 -> {
                TtsLanguageFragment ttsLanguageFragment = (TtsLanguageFragment) target;
                // The positive button hands its click to ActionDialogClickListener with kind 7 and
                // the same fragment.
                new AlertDialog.Builder(ttsLanguageFragment.requireActivity()).setMessage(R.string.install_tts).setPositiveButton(R.string.check_instruction2, new ActionDialogClickListener(ttsLanguageFragment, 7)).show();
            }
            case 17 -> {
                SettingVolumeFragment settingVolumeFragment = (SettingVolumeFragment) target;
                Ringtone ringtone = settingVolumeFragment.ringtone;
                if (ringtone != null) {
                    ringtone.stop();
                }
                // Clearing the field after stopping means a later run of this kind finds null and
                // skips stop().
                settingVolumeFragment.ringtone = null;
            }
            case 19 -> {
                AcknowledgeWork acknowledgeWork = (AcknowledgeWork) target;
                new CheckList1Widget();
                Context applicationContext = acknowledgeWork.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // The refresh broadcast is sent with the worker's application context.
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
            }
            case 20 -> {
                BackupGdriveWork backupGdriveWork = (BackupGdriveWork) target;
                // Mode 0 is Context.MODE_PRIVATE; the "news" value of 12 is written before the
                // failure toast is shown.
                SharedPreferences.Editor edit = backupGdriveWork.getApplicationContext().getSharedPreferences("PREFERENCE", 0).edit();
                if (edit != null) {
                    SharedPreferences.Editor editPutInt = edit.putInt("news", 12);
                    if (editPutInt != null) {
                        editPutInt.apply();
                    }
                }
                try {
                    // If the resource lookup or toast throws, a literal English message is shown
                    // instead.
                    Toast.makeText(backupGdriveWork.getApplicationContext(), backupGdriveWork.getApplicationContext().getString(R.string.backup_failed), 1).show();
                } catch (Exception e) {
                    Toast.makeText(backupGdriveWork.getApplicationContext(), "Backup failed. Reminder FLEX", 1).show();
                }
            }
            case 21 -> {
                Toast.makeText(((BackupLocalWork) target).getApplicationContext(), "Backup completed!", 1).show();
            }
            case 22 -> {
                ChangeRepeatService changeRepeatService = (ChangeRepeatService) target;
                int defaultValue = ChangeRepeatService.DEFAULT_VALUE;
                new CheckList1Widget();
                CheckList1Widget.sendUpdateBroadcast(changeRepeatService);
                // The wake lock is a late-initialised property, so reading it before it is set
                // throws UninitializedPropertyAccessException.
                PowerManager.WakeLock wakeLock = changeRepeatService.wakeLock;
                if (wakeLock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
                    throw null;
                }
                // Release happens only while the lock is held, since releasing a lock that is not
                // held makes the platform throw.
                if (wakeLock.isHeld()) {
                    PowerManager.WakeLock wakeLock2 = changeRepeatService.wakeLock;
                    if (wakeLock2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
                        throw null;
                    }
                    wakeLock2.release();
                }
            }
            case 23 -> {
                Toast.makeText(((RemoveDuplicateWork) target).getApplicationContext(), "Completed", 1).show();
            }
            case 24 -> {
                ResetAllAlarmsService resetAllAlarmsService = (ResetAllAlarmsService) target;
                int none = ResetAllAlarmsService.NONE;
                Toast.makeText(resetAllAlarmsService, "Repair completed!", 0).show();
            }
            case 25 -> {
                Toast.makeText(((ResetAllAlarmsWork) target).getApplicationContext(), "Repair completed!", 0).show();
            }
            case 26 -> {
                RestoreLocalWork restoreLocalWork = (RestoreLocalWork) target;
                Toast.makeText(restoreLocalWork.getApplicationContext(), restoreLocalWork.getApplicationContext().getString(R.string.comp), 1).show();
            }
            case 27 -> {
                TrialPremiumWork trialPremiumWork = (TrialPremiumWork) target;
                new CheckList1Widget();
                Context applicationContext = trialPremiumWork.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
            }
            // Every kind not matched above lands here, so the target must then be an
            // AtomicBoolean.
            default -> ((AtomicBoolean) target).set(true);
        }
    }
}
