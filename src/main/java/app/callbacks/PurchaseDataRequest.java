/*
 * A Volley POST request that sends the given map as form parameters to the purchase-data endpoint.
 * It hands the string reply to the continuation listener and any failure to the error listener.
 */
package app.callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseDataRequest extends StringRequest {
    public final HashMap params;

    public PurchaseDataRequest(HashMap hashMap, ContinuationResponseListener continuationResponseListener, ResponseErrorListener responseErrorListener) {
        // Method 1 is Request.Method.POST. The server base comes from the reminderflex.server
        // system property and falls back to a local address when that property is unset.
        super(1, System.getProperty("reminderflex.server", "http://127.0.0.1:8080") + "/androiddata/purchasedata.php", continuationResponseListener, responseErrorListener);
        this.params = hashMap;
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getHeaders() {
        // Returns a new empty map on each call, so no extra headers are sent.
        return new HashMap<>();
    }

    @Override // com.android.volley.Request
    public final Map<String, String> getParams() {
        // Volley encodes this map as the form body.
        return this.params;
    }
}
