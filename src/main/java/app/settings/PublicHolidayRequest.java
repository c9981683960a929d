package app.settings;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request for public holiday data. The form body is the params map passed in.
 */
public final class PublicHolidayRequest extends StringRequest {

    public final HashMap params;
    public final RequestQueue requestQueue;

    @Override
    public void deliverResponse(String response) {
        // Drops any cache entry stored under the bare URL before the listener gets the response.
        Cache cache = requestQueue.getCache();
        if (cache != null) {
            cache.remove("https://holidays.example/androiddata/query_public_holiday2.php");
        }
        super.deliverResponse(response);
    }

    public PublicHolidayRequest(HashMap params, RequestQueue requestQueue, TextResponseListener texListener, FailureResponseListener failListener) {
        super(Request.Method.POST,"https://holidays.example/androiddata/query_public_holiday2.php",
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
        // Sends no extra headers.
        return new HashMap<String, String>();
    }
}
