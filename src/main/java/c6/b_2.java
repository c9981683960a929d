/*
 * Base queue that rejects offer and carries an integer state inherited from AtomicInteger.
 */
package c6;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class b_2<T> extends AtomicInteger implements b6.e_2<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
