/*
 * Coroutine body that refreshes two home-screen widgets, shows the pro_active toast and reloads
 * history through ObjectBox. It then restarts MainActivity in a cleared task and finishes the
 * hosting activity together with those below it that share its affinity. The body has no
 * suspension points, so a single invokeSuspend call runs every step in order.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.MainActivity;
import com.daltedex.reminderflex.model.ObjectBox;
import com.daltedex.reminderflex.widget.CheckList1Widget;
import com.daltedex.reminderflex.widget.Ways2Widget;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.daltedex.reminderflex.SettingRecoverProFragment$makeItPro$5", f = "SettingRecoverProFragment.kt", l = {}, m = "invokeSuspend")
public final class MakeItProCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;

    public final SettingRecoverProFragment fragment;

    public MakeItProCoroutine(FragmentActivity activity, SettingRecoverProFragment settingRecoverProFragment, Continuation<? super MakeItProCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.fragment = settingRecoverProFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same activity and fragment; invoke runs it straight
        // away with Unit.
        return (Continuation<Unit>) (Continuation) new MakeItProCoroutine(this.activity, this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MakeItProCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any side effect happens.
        ResultKt.throwOnFailure(obj);
        new CheckList1Widget();
        FragmentActivity activity = this.activity;
        CheckList1Widget.sendUpdateBroadcast(activity);
        new Ways2Widget();
        Ways2Widget.sendUpdateBroadcast(activity);
        try {
            // Length 1 is Toast.LENGTH_LONG. Any exception from the toast is swallowed, so the
            // history reload and restart below still run.
            Toast.makeText(activity, R.string.pro_active, 1).show();
        } catch (Exception e) {
            e.toString();
        }
        ObjectBox.INSTANCE.getClass();
        ObjectBox.reloadHistory(activity);
        Intent intent = new Intent(activity, MainActivity.class);
        // 268468224 equals FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
        // 0x8000), so MainActivity becomes the only activity in a new task.
        intent.setFlags(268468224);
        this.fragment.startActivity(intent);
        Activity activity2 = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached; in that case only the activity
        // start above has taken effect.
        if (activity2 != null) {
            activity2.finishAffinity();
        }
        return Unit.INSTANCE;
    }
}
