/*
 * Receives Volley failures for the purchase-data request; it reads the activity's tag and the
 * error's message and takes no further action.
 */
package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltedex.reminderflex.activity.BillingActivity;

public final class ResponseErrorListener implements Response.ErrorListener {
    public final BillingActivity activity;

    public ResponseErrorListener(BillingActivity billingActivity) {
        this.activity = billingActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Reads the tag field from the activity; it is the only state this listener uses.
        String tag = this.activity.tag;
        volleyError.getMessage();
    }
}
