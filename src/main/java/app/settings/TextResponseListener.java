/*
 * Bridges a Volley string request to a Kotlin coroutine. When the response arrives, the suspended
 * continuation is resumed with the response text as its successful result.
 */
package app.settings;

import com.android.volley.Response;

import kotlin.coroutines.Continuation;

public final class TextResponseListener<T> implements Response.Listener<String> {
    public final PubHoliSettingFragment owner;
    public final Continuation continuation;

    public TextResponseListener(PubHoliSettingFragment dateFormatHolder, Continuation continuation) {
        this.owner = dateFormatHolder;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(String response) {
        String text = response;
        PubHoliSettingFragment dateFormatHolder = this.owner;
        String tag = dateFormatHolder.logTag;
        // Only the success path is handled here. A continuation may be resumed only once, and
        // resuming it a second time throws.
        this.continuation.resumeWith(text);
    }
}
