package app.background;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.Ringtone;
import android.os.PowerManager;
import android.os.Trace;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.g_2;
import androidx.emoji2.text.h_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.x;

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
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;

import app.settings.SettingContactFragment;
import app.settings.AlarmVolumeFragment;
import app.settings.ActiveFragment;
import app.settings.EditHistoryFragment;
import app.settings.DoneFragment;
import app.settings.SettingBackupFragment;
import app.settings.GameFragment;
import app.settings.RepairFragment;

import app.compat.CompatUtils;

import app.ui.binding.ReminderEditBinding3;

import h7.k_2;
import h7.t_2;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import k0.f_2;
import k0.l_2;

// Runs one of several small actions, chosen by action, on target.
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Each action casts target to its own type, so a target of the wrong class for its action
     * fails with ClassCastException when run, not when built.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        int singleLine = 1;
        switch (i) {
            case 0:
                ListenerHost host = (ListenerHost) this.target;
                k_2.e(host, "this$0");
                ArrayList listeners = host.listeners;
                // The size is read once, so the loop covers exactly the listeners present when it
                // starts.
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
            case 2:
                t_2 seekCancelLambda = (t_2) this.target;
                k_2.e(seekCancelLambda, "$seekCancelLambda");
                g7.a_2 callback = (g7.a_2) seekCancelLambda.a;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 3:
                ArrayList entries = ((x) this.target).o;
                int entryCount = entries.size();
                int entryIndex = 0;
                while (entryIndex < entryCount) {
                    Object entry = entries.get(entryIndex);
                    entryIndex++;
                    ((x.l_2) entry).getClass();
                }
                return;
            case 4:
                // Loads the emoji font and hands the metadata, or the failure, to the loader's callback.
                g_2.b_2 loader = (g_2.b_2) this.target;
                // With no callback registered under the lock, nothing would receive the result, so
                // the font is never fetched.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    p0.k_2 font = loader.c();
                    int resultCode = font.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero code, including 2, is thrown here and lands in the catch below,
                    // which reports it through the callback's failure method.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    // The outer trace section opened below is closed by the outer finally, and
                    // each inner section by its own finally, so the sections stay paired even when
                    // a step throws.
                    h_2 metadataRepo;
                    try {
                        Method traceMethod = o0.k_2.b;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        g_2.a_2 fontHelper = loader.c;
                        Context context = loader.a;
                        fontHelper.getClass();
                        p0.k_2[] fonts = new p0.k_2[]{font};
                        k0.k_2 typefaceImpl = f_2.a;
                        Trace.beginSection(h2.a_2.c("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = f_2.a.b(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = l_2.d(loader.a, font.a);
                        // A missing buffer or typeface counts as a failed load and goes down the
                        // same failure path as a bad result code.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new h_2(typeface, CompatUtils.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have changed since
                    // the check at the start.
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.i_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.b(metadataRepo);
                        }
                    }
                    // Runs after the callback and outside the lock, on both the success and the
                    // failure path.
                    loader.b();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.d_2.i_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.a(th);
                        }
                    }
                    loader.b();
                    return;
                }
            case 5:
                CarouselLayoutManager.a((CarouselLayoutManager) this.target);
                return;
            case 6:
                ForegroundNotifier.a((ForegroundNotifier) this.target);
                return;
            case 7:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 8:
                d.f_2.f_3 executor = (d.f_2.f_3) this.target;
                // Cleared only after a normal return; if the runnable throws, it stays set and
                // runs again next time.
                Runnable runnable = executor.b;
                if (runnable != null) {
                    runnable.run();
                    executor.b = null;
                    return;
                }
                return;
            case 9:
                ActiveFragment activeFragment = (ActiveFragment) this.target;
                m7.d_2<Object>[] activeProperties = ActiveFragment.delegatedProperties;
                activeFragment.handleWidgetIntent();
                return;
            case 10:
                AlarmVolumeFragment alarmVolumeFragment = (AlarmVolumeFragment) this.target;
                Ringtone ringtone = alarmVolumeFragment.ringtone;
                if (ringtone != null) {
                    ringtone.stop();
                }
                // Cleared even when it was already null, so a repeated run stops nothing twice.
                alarmVolumeFragment.ringtone = null;
                return;
            case 11:
                DoneFragment doneFragment = (DoneFragment) this.target;
                DoneFragment.Companion companion = DoneFragment.Companion;
                doneFragment.getBinding().recyclerView.smoothScrollToPosition(0);
                return;
            case 12:
                EditHistoryFragment historyFragment = (EditHistoryFragment) this.target;
                m7.d_2<Object>[] historyProperties = EditHistoryFragment.delegatedProperties;
                // Caps at 6 lines and otherwise uses 1: a count of 8 gives 6, a count of 3 gives
                // 1.
                historyFragment.topLineLimit = historyFragment.getBinding().topTextView.getLineCount() >= 6 ? 6 : singleLine;
                return;
            case 13:
                n_2 activity = ((GameFragment) this.target).getActivity();
                if (activity != null) {
                    x supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.Q();
                    }
                }
                return;
            case 14:
                SettingBackupFragment backupFragment = (SettingBackupFragment) this.target;
                Context backupContext = backupFragment.requireActivity().getApplicationContext();
                Context backupActivity = backupFragment.getActivity();
                // The text is null when the fragment has no activity, and 1 is Toast.LENGTH_LONG.
                Toast.makeText(backupContext, backupActivity != null ? backupActivity.getString(R.string.backup_failed) : null, 1).show();
                return;
            case 15:
                SettingContactFragment contactFragment = (SettingContactFragment) this.target;
                ReminderEditBinding3 binding = contactFragment.binding;
                k_2.b(binding);
                // 0 is View.VISIBLE.
                binding.textView.setVisibility(0);
                String sendingText = android.support.v4.media.session.a_2.j(contactFragment.getString(R.string.sending), " ",
                        contactFragment.getString(R.string.sending2));
                ReminderEditBinding3 binding2 = contactFragment.binding;
                k_2.b(binding2);
                binding2.textView.setText(sendingText);
                ReminderEditBinding3 binding3 = contactFragment.binding;
                k_2.b(binding3);
                binding3.button.setText(contactFragment.getString(R.string.sending));
                return;
            case 16:
                RepairFragment repairFragment = (RepairFragment) this.target;
                m7.d_2<Object>[] repairProperties = RepairFragment.delegatedProperties;
                // 268435456 is FLAG_ACTIVITY_NEW_TASK and 32768 is FLAG_ACTIVITY_CLEAR_TASK, so
                // MainActivity opens in a new task and the existing back stack is removed.
                Intent intent = new Intent(repairFragment.requireActivity(), MainActivity.class).putExtra("editHist", 1).addFlags(268435456).addFlags(32768);
                k_2.d(intent, "addFlags(...)");
                repairFragment.requireActivity().startActivity(intent);
                return;
            case 17:
                Toast.makeText(((BackupGdriveWork) this.target).getApplicationContext(), "Success", 1).show();
                return;
            case 18:
                ResetAllAlarmsService resetService = (ResetAllAlarmsService) this.target;
                int serviceState = ResetAllAlarmsService.NONE;
                new CheckList1Widget();
                // Both widget types are refreshed after a reset so they show the new state.
                CheckList1Widget.sendUpdateBroadcast(resetService);
                new Ways2Widget();
                Ways2Widget.sendUpdateBroadcast(resetService);
                return;
            case 19:
                ResetAllAlarmsWork resetWork = (ResetAllAlarmsWork) this.target;
                new CheckList1Widget();
                Context applicationContext = resetWork.getApplicationContext();
                k_2.d(applicationContext, "getApplicationContext(...)");
                CheckList1Widget.sendUpdateBroadcast(applicationContext);
                new Ways2Widget();
                Context applicationContext2 = resetWork.getApplicationContext();
                k_2.d(applicationContext2, "getApplicationContext(...)");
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
                PowerManager.WakeLock wakeLock = saveService.wakeLock;
                // Reaching this point with no wake lock ends in a NullPointerException from the
                // throw below.
                if (wakeLock == null) {
                    k_2.h("wakeLock");
                    throw null;
                }
                // Guarded because releasing a reference-counted wake lock that is not held throws.
                if (wakeLock.isHeld()) {
                    PowerManager.WakeLock wakeLock2 = saveService.wakeLock;
                    if (wakeLock2 != null) {
                        wakeLock2.release();
                        return;
                    } else {
                        k_2.h("wakeLock");
                        throw null;
                    }
                }
                return;
            case 22:
                TrialPremiumWork trialWork = (TrialPremiumWork) this.target;
                new Ways2Widget();
                Context trialContext = trialWork.getApplicationContext();
                k_2.d(trialContext, "getApplicationContext(...)");
                Ways2Widget.sendUpdateBroadcast(trialContext);
                return;
            case 23:
                ((AtomicBoolean) this.target).set(true);
                return;
            default:
                r2.e_2.d((r2.e_2) this.target);
                return;
        }
    }

    /**
     * The target comes first and the action code second, the reverse of the field order.
     */
    public ActionRunnable(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }
}
