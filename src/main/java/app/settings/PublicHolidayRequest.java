/*
 * Volley POST request to the holiday query endpoint that sends the given params as form fields and
 * adds no headers of its own. Before each response is passed to the listener, the entry stored
 * under the plain URL is removed from the queue's cache.
 */
package app.settings;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class PublicHolidayRequest extends StringRequest {

    /**
     * The holiday server's address, from the setting "reminderflex.holidayServer" (default: the
     * replacement server on this machine, stubs/holiday-server). The path is the service's own.
     */
    public static final String URL = System.getProperty("reminderflex.holidayServer", "http://127.0.0.1:8765")
            + "/androiddata/query_public_holiday2.php";

    /**
     * Returned from getParams, and Volley encodes these entries into the POST body.
     */
    public final HashMap params;
    public final RequestQueue requestQueue;

    @Override
    public void deliverResponse(String response) {
        // Uses the queue passed to the constructor; this is the only use of that queue in this
        // class.
        Cache cache = requestQueue.getCache();
        if (cache != null) {
            cache.remove(URL);
        }
        super.deliverResponse(response);
    }

    public PublicHolidayRequest(HashMap params, RequestQueue requestQueue, Response.Listener<String> texListener, Response.ErrorListener failListener) {
        // The response listener receives the body as a String through super.deliverResponse.
        super(Request.Method.POST, URL,
                texListener, failListener);
        this.params = params;
        this.requestQueue = requestQueue;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new empty map each time, so only Volley's own headers, such as the body content type,
        // are sent.
        return new HashMap<String, String>();
    }
}
