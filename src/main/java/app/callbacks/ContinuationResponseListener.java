/*
 * Bridges a Volley string response back into a suspended coroutine by resuming the stored
 * continuation with the response body.
 */
package app.callbacks;

import com.android.volley.Response;
import com.daltedex.reminderflex.activity.BillingActivity;
import kotlin.coroutines.Continuation;

public final class ContinuationResponseListener implements Response.Listener<String> {
    public final Continuation continuation;

    public ContinuationResponseListener(BillingActivity billingActivity, Continuation safeContinuation) {
        this.continuation = safeContinuation;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(String obj) {
        // Volley calls this once per successful request, so the coroutine resumes with the body as
        // its value.
        this.continuation.resumeWith(obj);
    }
}
