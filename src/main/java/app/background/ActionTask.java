package app.background;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.f_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.k_2;
import androidx.fragment.app.x;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.t_2;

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
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.motion.MaterialBackOrchestrator;

import activityresult.j;

import app.settings.ActionDialogClickListener;
import app.settings.SettingContactFragment;
import app.settings.SetHolidayFragment;
import app.settings.TtsLanguageFragment;
import app.settings.SettingVolumeFragment;
import app.settings.EditHistoryFragment;
import app.settings.DoneFragment;
import app.settings.SettingBackupFragment;
import app.settings.RepairFragment;

import app.ui.binding.SettingContactBinding;

import h7.Intrinsics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import p7.b1_2;

/**
 * Runs one deferred action chosen by kind; target must be the type that case casts to, or run
 * throws ClassCastException.
 */
public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public ActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        // Shared index for the loops in kinds 0 and 3; both start at 0.
        int i = 0;
        switch (kind) {
            case 0 -> {
                ListenerHost listenerHost = (ListenerHost) target;
                Intrinsics.e(listenerHost, "this$0");
                ArrayList listeners = listenerHost.listeners;
                // Size is read once, so listeners added during onEvent are not called in this
                // pass, and removing one during the loop can throw IndexOutOfBoundsException.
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
            case 2 -> g0_2.c((ArrayList) target, 4);
            case 3 -> {
                f_2.g_2 group = (f_2.g_2) target;
                x.K(2);
                ArrayList effects = group.c;
                // Same single read of the size as in kind 0.
                int size = effects.size();
                while (i < size) {
                    int next = i + 1;
                    Object item = effects.get(i);
                    ((f_2.h_2) item).a.c(group);
                    i = next;
                }
            }
            case 4 -> k_2.a((k_2) target);
            case 5 -> {
                b0_2 owner = (b0_2) target;
                t_2 registry = owner.f;
                // ON_PAUSE goes out only when owner.b is 0, and owner.c records it; ON_STOP needs
                // owner.a at 0 and that mark, then sets owner.d.
                int counter = owner.b;
                if (counter == 0) {
                    owner.c = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                }
            }
            case 6 -> WorkInitializer.b((WorkInitializer) target);
            case 7 -> BottomAppBar.a((View) target);
            case 8 -> ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
            case 9 -> j.a((j) target);
            case 10 -> {
                DoneFragment doneFragment = (DoneFragment) target;
                DoneFragment.Companion companion = DoneFragment.Companion;
                doneFragment.restoreScrollPosition();
            }
            case 11 -> {
                EditHistoryFragment editHistoryFragment = (EditHistoryFragment) target;
                m7.d_2<Object>[] delegates = EditHistoryFragment.bindingDelegates;
                // Example: 12 lines gives 9, 8 lines gives 1; before layout the count is 0, which
                // gives 1.
                editHistoryFragment.bottomLineLimit = editHistoryFragment.getBinding().bottomText.getLineCount() >= 9 ? 9 : 1;
            }
            case 12 -> {
                SetHolidayFragment setHolidayFragment = (SetHolidayFragment) target;
                m7.d_2<Object>[] delegates = SetHolidayFragment.bindingProperties;
                try {
                    // 6 or more lines gives 6, fewer gives 1; any exception falls back to 1.
                    setHolidayFragment.titleLineLimit = setHolidayFragment.getBinding().titleText.getLineCount() < 6 ? 1 : 6;
                } catch (Exception unused) {
                    setHolidayFragment.titleLineLimit = 1;
                }
            }
            case 13 -> {
                // Duration 1 is Toast.LENGTH_LONG; 0 elsewhere is LENGTH_SHORT.
                Toast.makeText(((SettingBackupFragment) target).requireActivity().getApplicationContext(), "Success", 1).show();
            }
            case 14 -> {
                SettingContactFragment settingContactFragment = (SettingContactFragment) target;
                // The toast and button reset happen only while attached to an activity; the two
                // fields below are cleared either way, so binding is read even when detached.
                if (settingContactFragment.getActivity() != null) {
                    Toast.makeText(settingContactFragment.getActivity(), R.string.sent, 1).show();
                    SettingContactBinding contactBinding = settingContactFragment.binding;
                    Intrinsics.b(contactBinding);
                    // 4 is View.INVISIBLE, so the text keeps its layout space.
                    contactBinding.textView.setVisibility(4);
                    SettingContactBinding contactBinding2 = settingContactFragment.binding;
                    Intrinsics.b(contactBinding2);
                    contactBinding2.button.setText(settingContactFragment.getString(R.string.send));
                }
                SettingContactBinding contactBinding3 = settingContactFragment.binding;
                Intrinsics.b(contactBinding3);
                contactBinding3.secondEditText.getText().clear();
                SettingContactBinding contactBinding4 = settingContactFragment.binding;
                Intrinsics.b(contactBinding4);
                contactBinding4.editText.getText().clear();
            }
            case 15 -> {
                RepairFragment repairFragment = (RepairFragment) target;
                m7.d_2<Object>[] delegates = RepairFragment.bindingProperties;
                Toast.makeText(repairFragment.requireActivity(), "Repair completed!", 0).show();
            }
            case 16 -> {
                TtsLanguageFragment ttsLanguageFragment = (TtsLanguageFragment) target;
                m7.d_2<Object>[] delegates = TtsLanguageFragment.properties;
                new AlertDialog.Builder(ttsLanguageFragment.requireActivity()).setMessage(R.string.install_tts).setPositiveButton(R.string.check_instruction2, new ActionDialogClickListener(ttsLanguageFragment, 7)).show();
            }
            case 17 -> {
                SettingVolumeFragment settingVolumeFragment = (SettingVolumeFragment) target;
                Ringtone ringtone = settingVolumeFragment.ringtone;
                // After this the field is null, so a later run does nothing.
                if (ringtone != null) {
                    ringtone.stop();
                }
                settingVolumeFragment.ringtone = null;
            }
            case 18 -> {
                Activity activity = (Activity) target;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    Handler handler = h0.d_2.g;
                    Method method = h0.d_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, recreate() is called directly.
                    if (sdkInt >= 28) {
                        activity.recreate();
                    } else {
                        // Falls back to a plain recreate() when the reflective path is unavailable or fails
                        boolean recreated = false;
                        // The reflective path is tried only below 28, and on 26 and 27 only when
                        // method is present; at least one of h0.d_2.e and h0.d_2.d must also be
                        // set.
                        if (((sdkInt != 26 && sdkInt != 27) || method != null) && (h0.d_2.e != null || h0.d_2.d != null)) {
                            try {
                                Object token = h0.d_2.c.get(activity);
                                if (token != null) {
                                    Object receiver = h0.d_2.b.get(activity);
                                    if (receiver != null) {
                                        Application application = activity.getApplication();
                                        h0.d_2.a_2 callbacks = new h0.d_2.a_2(activity);
                                        // Callbacks are registered before the posts and the call,
                                        // so they are in place for whatever the call starts.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new h0.b_2(callbacks, token));
                                        boolean useMethod = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (useMethod) {
                                                method.invoke(receiver, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so it runs even when the call
                                            // throws; a throw still reaches the catch and ends in
                                            // a plain recreate().
                                            handler.post(new h0.c_2(application, callbacks));
                                        }
                                        recreated = true;
                                    }
                                }
                            } catch (Throwable th) {
                                recreated = false;
                            }
                        }
                        if (!recreated) {
                            activity.recreate();
                        }
                    }
                }
            }
            case 19 -> {
                AcknowledgeWork acknowledgeWork = (AcknowledgeWork) target;
                new CheckList1Widget();
                Context applicationContext = acknowledgeWork.getApplicationContext();
                Intrinsics.d(applicationContext, "getApplicationContext(...)");
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
            }
            case 20 -> {
                BackupGdriveWork backupGdriveWork = (BackupGdriveWork) target;
                // Stores 12 under "news" before the toast; apply() writes asynchronously.
                SharedPreferences.Editor edit = backupGdriveWork.getApplicationContext().getSharedPreferences("PREFERENCE", 0).edit();
                if (edit != null) {
                    SharedPreferences.Editor editPutInt = edit.putInt("news", 12);
                    if (editPutInt != null) {
                        editPutInt.apply();
                    }
                }
                try {
                    Toast.makeText(backupGdriveWork.getApplicationContext(), backupGdriveWork.getApplicationContext().getString(R.string.backup_failed), 1).show();
                } catch (Exception e) {
                    // Used when the resource lookup or the first toast throws.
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
                PowerManager.WakeLock wakeLock = changeRepeatService.wakeLock;
                // wakeLock must be assigned before this runs; this branch never returns normally.
                if (wakeLock == null) {
                    Intrinsics.h("wakeLock");
                    throw null;
                }
                // Released only while held, since releasing an unheld wake lock throws.
                if (wakeLock.isHeld()) {
                    PowerManager.WakeLock wakeLock2 = changeRepeatService.wakeLock;
                    if (wakeLock2 == null) {
                        Intrinsics.h("wakeLock");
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
                Intrinsics.d(applicationContext, "getApplicationContext(...)");
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
            }
            case 28 -> {
                b1_2 job = (b1_2) target;
                // A null target is allowed and skips the call.
                if (job != null) {
                    job.a(null);
                }
            }
            // Any other kind, negative values included, sets an AtomicBoolean target to true.
            default -> ((AtomicBoolean) target).set(true);
        }
    }
}
