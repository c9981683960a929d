package app.callbacks;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.daltedex.reminderflex.activity.BillingActivity;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Handles a dialog button by saving a pending recover flag, then resuming pendingTask with Unit
 * and CauseHandler.
 */
public final class RecoverProClickListener implements DialogInterface.OnClickListener {
    public final BillingActivity billingActivity;
    public final CancellableContinuation<Unit> pendingTask;

    public RecoverProClickListener(BillingActivity billingActivity, CancellableContinuation<Unit> task) {
        this.billingActivity = billingActivity;
        this.pendingTask = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i9) {
        SharedPreferences sharedPreferences = billingActivity.g9Pref;

        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("g9Pref");
            throw null;
        }
        // The flag is written before pendingTask resumes. apply() updates the in-memory preferences
        // at once, so later reads of "pendingSoSendToRecoverPRO" see 1 even before the disk write
        // ends.
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("pendingSoSendToRecoverPRO", 1);
        edit.apply();
        pendingTask.resume(Unit.INSTANCE, CauseHandler.INSTANCE);
    }

    /**
     * Checks its three arguments, ignores them and always returns Unit. Arguments of other types
     * fail the casts with ClassCastException.
     */
    private static final class CauseHandler implements Function3<Throwable, Unit, CoroutineContext, Unit> {
        public static final CauseHandler INSTANCE = new CauseHandler();

        CauseHandler() {
        }

        public final Unit invoke(Throwable p0, Unit p1, CoroutineContext p2) {
            Intrinsics.checkNotNullParameter(p0, "cause");
            Intrinsics.checkNotNullParameter(p1, "<unused var>");
            Intrinsics.checkNotNullParameter(p2, "<unused var>");
            return Unit.INSTANCE;
        }
    }

}
