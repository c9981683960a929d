/*
 * A context element that can be added to a coroutine context to act as that context's exception
 * handler.
 */
package app.callbacks;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable p0) {
    }

    /**
     * Coroutines look the handler up under CoroutineExceptionHandler.Key, so that key must be
     * passed here for the handler to take effect.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
