/*
 * Single-slot queue that holds at most one value in b and keeps its state in the inherited
 * integer: 16 means a value is ready, and 32 means the slot is empty or already taken.
 */
package c6;

import t5.o_2;

public class d_2<T> extends b_2<T> {
    public T b;
    public final o_2<? super T> a;

    public d_2(o_2<? super T> downstream) {
        this.a = downstream;
    }

    @Override
    public final int f(int mode) {
        // Ignores the requested mode, sets state 8 and always returns 2.
        lazySet(8);
        return 2;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.b = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final T poll() {
        // State 16 marks a value that is ready to be taken.
        if (get() != 16) {
            return null;
        }
        T value = this.b;
        this.b = null;
        lazySet(32);
        return value;
    }
}
