/*
 * Dispatches on an integer code to one small side effect on a target object, such as UI tweaks in
 * settings fragments, home-screen widget refreshes from background work, toasts, or setting a
 * flag. Each branch casts target to the type that code expects, so a mismatched pair fails with
 * ClassCastException when run, not when built. Codes 2 to 8, and any code above 23, match no case
 * and do nothing. Callers build one with a target and a code and hand it to something that runs
 * it; NetworkStateCallback posts code 0 to a main-thread Handler.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.receiver.BackupGdriveWork;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsService;
import com.daltedex.reminderflex.receiver.ResetAllAlarmsWork;
import com.daltedex.reminderflex.receiver.RestoreLocalWork;
import com.daltedex.reminderflex.receiver.SaveToDBService;
import com.daltedex.reminderflex.receiver.TrialPremiumWork;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import com.daltedex.reminderflex.widget.Ways2Widget;

import app.settings.SettingContactFragment;
import app.settings.AlarmVolumeFragment;
import app.settings.ActiveFragment;
import app.settings.EditHistoryFragment;
import app.settings.DoneFragment;
import app.settings.SettingBackupFragment;
import app.settings.GameFragment;
import app.settings.RepairFragment;


import app.ui.binding.ReminderEditBinding3;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Runs one of several small actions, chosen by action, on target.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run; nothing here ties it to target's actual type, so the caller must
     * keep the two consistent.
     */
    public final int action;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        // Only case 12 uses this, as its limit for titles shorter than six lines.
        int singleLine = 1;
        switch (i) {
            case 0:
                // Case 0 walks the host's listener list; each entry is only fetched and cast, so a
                // wrong-typed entry throws ClassCastException and a null one throws
                // NullPointerException.
                ListenerHost host = (ListenerHost) this.target;
                Intrinsics.checkNotNullParameter(host, "this$0");
                ArrayList listeners = host.listeners;
                // Size is read once, so the loop visits only the entries present when it starts.
                int size = listeners.size();
                int index = 0;
                while (index < size) {
                    Object listener = listeners.get(index);
                    index++;
                    ((ListenerHost.Listener) listener).getClass();
                }
                return;
            case 1:
                ((Toolbar) this.target).invalidateMenu();
                return;
            case 9:
                ActiveFragment activeFragment = (ActiveFragment) this.target;
                activeFragment.handleWidgetIntent();
                return;
            case 10:
                AlarmVolumeFragment alarmVolumeFragment = (AlarmVolumeFragment) this.target;
                // Stops any ringtone still playing, then drops the reference so a later run finds
                // null and skips the stop.
                Ringtone ringtone = alarmVolumeFragment.ringtone;
                if (ringtone != null) {
                    ringtone.stop();
                }
                alarmVolumeFragment.ringtone = null;
                return;
            case 11:
                DoneFragment doneFragment = (DoneFragment) this.target;
                DoneFragment.Companion companion = DoneFragment.Companion;
                doneFragment.getBinding().recyclerView.smoothScrollToPosition(0);
                return;
            case 12:
                EditHistoryFragment historyFragment = (EditHistoryFragment) this.target;
                // With at least six lines the limit is 6, otherwise 1; for example, 3 lines give 1
                // and 8 lines give 6.
                historyFragment.topLineLimit = historyFragment.getBinding().titleEdit.getLineCount() >= 6 ? 6 : singleLine;
                return;
            case 13:
                // getActivity returns null once the fragment is detached, in which case nothing is
                // popped.
                FragmentActivity activity = ((GameFragment) this.target).getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
                return;
            case 14:
                SettingBackupFragment backupFragment = (SettingBackupFragment) this.target;
                // The application context keeps the toast valid beyond the fragment, while the
                // text comes from getActivity, which can be null and then yields null text;
                // duration 1 is Toast.LENGTH_LONG.
                Context backupContext = backupFragment.requireActivity().getApplicationContext();
                Context backupActivity = backupFragment.getActivity();
                Toast.makeText(backupContext, backupActivity != null ? backupActivity.getString(R.string.backup_failed) : null, 1).show();
                return;
            case 15:
                SettingContactFragment contactFragment = (SettingContactFragment) this.target;
                ReminderEditBinding3 binding = contactFragment.binding;
                // The binding is re-read and checked before every use; a null binding makes
                // checkNotNull throw.
                Intrinsics.checkNotNull(binding);
                // 0 is View.VISIBLE.
                binding.textView.setVisibility(0);
                String sendingText = contactFragment.getString(R.string.sending) + " " + contactFragment.getString(R.string.sending2);
                ReminderEditBinding3 binding2 = contactFragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.textView.setText(sendingText);
                ReminderEditBinding3 binding3 = contactFragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.button.setText(contactFragment.getString(R.string.sending));
                return;
            case 16:
                RepairFragment repairFragment = (RepairFragment) this.target;
                // 268435456 and 32768 are Intent.FLAG_ACTIVITY_NEW_TASK and
                // FLAG_ACTIVITY_CLEAR_TASK, so MainActivity starts in a fresh task with the
                // current one cleared; the extra "editHist" is set to 1.
                Intent intent = new Intent(repairFragment.requireActivity(), MainActivity.class).putExtra("editHist", 1).addFlags(268435456).addFlags(32768);
                Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                repairFragment.requireActivity().startActivity(intent);
                return;
            case 17:
                Toast.makeText(((BackupGdriveWork) this.target).getApplicationContext(), "Success", 1).show();
                return;
            case 18:
                ResetAllAlarmsService resetService = (ResetAllAlarmsService) this.target;
                int serviceState = ResetAllAlarmsService.NONE;
                new CheckList1Widget();
                // The service itself serves as the Context for both widget update broadcasts.
                CheckList1Widget.sendUpdateBroadcast(resetService);
                new Ways2Widget();
                Ways2Widget.sendUpdateBroadcast(resetService);
                return;
            case 19:
                ResetAllAlarmsWork resetWork = (ResetAllAlarmsWork) this.target;
                new CheckList1Widget();
                // A worker reaches Context only through getApplicationContext, which is checked
                // non-null before each broadcast.
                Context applicationContext = resetWork.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
                new Ways2Widget();
                Context applicationContext2 = resetWork.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                Ways2Widget.sendUpdateBroadcast(applicationContext2);
                return;
            case 20:
                RestoreLocalWork restoreWork = (RestoreLocalWork) this.target;
                Toast.makeText(restoreWork.getApplicationContext(), restoreWork.getApplicationContext().getString(R.string.failed), 1).show();
                return;
            case 21:
                SaveToDBService saveService = (SaveToDBService) this.target;
                int saveState = SaveToDBService.UNSET_VALUE;
                new CheckList1Widget();
                CheckList1Widget.sendUpdateBroadcast(saveService);
                // A null wakeLock throws UninitializedPropertyAccessException before the widget
                // refresh is followed by any release.
                PowerManager.WakeLock wakeLock = saveService.wakeLock;
                if (wakeLock == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
                    throw null;
                }
                // Release happens only while the lock is held, so release is never called on an
                // unheld lock.
                if (wakeLock.isHeld()) {
                    PowerManager.WakeLock wakeLock2 = saveService.wakeLock;
                    if (wakeLock2 != null) {
                        wakeLock2.release();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("wakeLock");
                        throw null;
                    }
                }
                return;
            case 22:
                TrialPremiumWork trialWork = (TrialPremiumWork) this.target;
                new Ways2Widget();
                Context trialContext = trialWork.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(trialContext, "getApplicationContext(...)");
                Ways2Widget.sendUpdateBroadcast(trialContext);
                return;
            case 23:
                ((AtomicBoolean) this.target).set(true);
                return;
        }
    }

    /**
     * Arguments come as target then code, the reverse of the field order.
     */
    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
