package app.settings;

import com.android.volley.Response;

/**
 * Hands a Volley response to the continuation. The response is cast to String, so any other body
 * type throws ClassCastException.
 */
public final class TextResponseListener<T> implements Response.Listener {
    public final DateFormatHolder owner;
    public final x6.h_2 continuation;

    public TextResponseListener(DateFormatHolder dateFormatHolder, x6.h_2 continuation) {
        this.owner = dateFormatHolder;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Object response) {
        String text = (String) response;
        DateFormatHolder dateFormatHolder = this.owner;
        String tag = dateFormatHolder.tag;
        this.continuation.resumeWith(text);
    }
}
