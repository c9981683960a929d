/*
 * Handles a failed Volley request for the holiday settings screen by showing a long "failed"
 * toast.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltedex.reminderflex.R;

public final class FailureResponseListener implements Response.ErrorListener {
    public final PubHoliSettingFragment fragment;

    public FailureResponseListener(PubHoliSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        final PubHoliSettingFragment owner = fragment;
        String tag = owner.logTag;
        e.getMessage();
        try {
            // The toast has to be shown on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // The fragment may have been detached while the request was pending, so the
                    // toast is skipped when there is no activity.
                    if (owner.getActivity() == null) {
                        return;
                    }
                    // The value 1 is Toast.LENGTH_LONG.
                    Toast.makeText(owner.requireActivity(), R.string.failed, 1).show();
                }
            });
        } catch (Exception ignored) {
        }
    }
}
