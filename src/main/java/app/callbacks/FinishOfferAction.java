/*
 * A coroutine body that rearranges the billing screen's offer card. In mode 1 it first moves the
 * price shown in textCardSix into textCardFive. Then, in every mode, it hides textCardTwo, the
 * subtitle and textCardSix, and relabels textCardThree with the popular string. Each step reads
 * binding from the activity again and throws if it was never set.
 */
package app.callbacks;

import com.daltedex.reminderflex.R;
import com.daltedex.reminderflex.activity.BillingActivity;
import app.ui.binding.CardBindingBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.daltedex.reminderflex.activity.BillingActivity$finishOffer$1", f = "BillingActivity.kt", l = {}, m = "invokeSuspend")
public final class FinishOfferAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only the value 1 triggers the price copy; any other value runs just the hiding steps.
    public final int mode;
    public final BillingActivity activity;

    public FinishOfferAction(int mode, BillingActivity billingActivity, Continuation<? super FinishOfferAction> continuation) {
        super(2, (Continuation) continuation);
        this.mode = mode;
        this.activity = billingActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same mode and activity, so each launch gets its own
        // state.
        return (Continuation<Unit>) (Continuation) new FinishOfferAction(this.mode, this.activity, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Called with the scope and continuation; it creates the instance and runs it straight to
        // completion, because the body has no suspension point.
        return ((FinishOfferAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, instead of running the body.
        ResultKt.throwOnFailure(obj);
        if (this.mode == 1) {
            CardBindingBase binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The price is copied before textCardSix is hidden below, so it ends up in
            // textCardFive, which this body leaves visible.
            binding.textCardFive.setText(binding.textCardSix.getText());
            CardBindingBase bindingForLayout = this.activity.binding;
            if (bindingForLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // requestLayout makes textCardFive measure itself again for the new, possibly longer,
            // price text.
            bindingForLayout.textCardFive.requestLayout();
        }
        CardBindingBase bindingForTitle = this.activity.binding;
        if (bindingForTitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE: the view is hidden and takes no layout space.
        bindingForTitle.textCardTwo.setVisibility(8);
        CardBindingBase bindingForSubtitle = this.activity.binding;
        if (bindingForSubtitle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingForSubtitle.subtitleCard.setVisibility(8);
        CardBindingBase bindingForPrice = this.activity.binding;
        if (bindingForPrice == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bindingForPrice.textCardSix.setVisibility(8);
        CardBindingBase bindingForBadge = this.activity.binding;
        if (bindingForBadge == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The label is resolved through the activity's resources, so it follows the current
        // locale.
        bindingForBadge.textCardThree.setText(this.activity.getString(R.string.popular));
        return Unit.INSTANCE;
    }
}
