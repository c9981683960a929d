/*
 * A coroutine body that makes the main screen's menu button visible. UpdateAllDoneButtonAction
 * launches it on the main dispatcher as soon as it finds an open reminder whose date and time have
 * already passed.
 */
package app.callbacks;

import com.daltedex.reminderflex.activity.MainActivity;
import app.ui.binding.MainScreenBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.daltedex.reminderflex.activity.MainActivity$visibleAllDoneButton$2$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ShowAllDoneButtonAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    // The activity is the only captured value, and it is needed to reach the binding.
    public ShowAllDoneButtonAction(MainActivity mainActivity, Continuation<? super ShowAllDoneButtonAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Creates a new instance for the same activity, so each launch carries its own coroutine
        // state.
        return (Continuation<Unit>) (Continuation) new ShowAllDoneButtonAction(this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Sets up the instance and runs the body straight through; there is nothing to suspend on.
        return ((ShowAllDoneButtonAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, it is rethrown here before the view
        // changes.
        ResultKt.throwOnFailure(obj);
        MainScreenBinding binding = this.activity.binding;
        if (binding != null) {
            // 0 is View.VISIBLE, which shows the button and gives it back its layout space.
            binding.menuButton.setVisibility(0);
            return Unit.INSTANCE;
        }
        // Only reached when binding was never set; UninitializedPropertyAccessException then fails
        // the coroutine.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
