package app.callbacks;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements p7.x {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void t(Throwable p0) {
    }

    /**
     * The key passed in decides which coroutine context slot this element fills.
     */
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }
}
