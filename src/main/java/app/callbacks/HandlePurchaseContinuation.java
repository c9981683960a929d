/*
 * Holds the saved state for the billing activity's purchase-handling suspend function. It keeps
 * the values that must survive a suspension and, when resumed, re-enters acknowledgePurchase so
 * that function can carry on from its saved label.
 */
package app.callbacks;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.Purchase;
import com.daltedex.reminderflex.activity.BillingActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.daltedex.reminderflex.activity.BillingActivity", f = "BillingActivity.kt", l = {783}, m = "handlePurchase")
public final class HandlePurchaseContinuation extends ContinuationImpl {
    // The saved fields keep the activity, the purchase, the acknowledgement parameters and a long
    // value across the suspension point.
    public BillingActivity savedActivity;
    public Purchase savedPurchase;
    public AcknowledgePurchaseParams savedParams;
    public long savedLong;
    public Object result;
    public int label;
    public final BillingActivity activity;

    public HandlePurchaseContinuation(BillingActivity billingActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = billingActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the resumed function that it is being continued
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        // The arguments are passed as null because the resumed function reads its state back from
        // this continuation.
        return this.activity.acknowledgePurchase(null, null, this);
    }
}
