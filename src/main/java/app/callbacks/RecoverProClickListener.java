package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.daltedex.reminderflex.activity.BillingActivity;

import g7.q_2;
import h7.k_2;
import p7.h_2;
import t6.s_2;

/**
 * Handles a dialog button by saving a pending recover flag, then calling pendingTask.z with s_2.a
 * and CauseHandler.
 */
public final class RecoverProClickListener implements DialogInterface.OnClickListener {
    public final BillingActivity billingActivity;
    public final h_2 pendingTask;

    public RecoverProClickListener(BillingActivity billingActivity, h_2 task) {
        this.billingActivity = billingActivity;
        this.pendingTask = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i9) {
        SharedPreferences sharedPreferences = billingActivity.prefs;

        if (sharedPreferences == null) {
            k_2.h("g9Pref");
            throw null;
        }
        // The flag is written before pendingTask.z runs. apply() updates the in-memory preferences
        // at once, so later reads of "pendingSoSendToRecoverPRO" see 1 even before the disk write
        // ends.
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("pendingSoSendToRecoverPRO", 1);
        edit.apply();
        pendingTask.z(s_2.a, CauseHandler.INSTANCE);
    }

    /**
     * Checks its three arguments, ignores them and always returns s_2.a. Arguments of other types
     * fail the casts with ClassCastException.
     */
    private static final class CauseHandler implements q_2 {
        public static final CauseHandler INSTANCE = new CauseHandler();

        CauseHandler() {
        }

        public final Object d(Object p0, Object p1, Object p2) {
            k_2.e((Throwable) p0, "cause");
            k_2.e((s_2) p1, "<unused var>");
            k_2.e((x6.f_2) p2, "<unused var>");
            return s_2.a;
        }
    }

}
