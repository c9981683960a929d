/*
 * Base for an operator that stands between an upstream source and a downstream observer of R. On
 * subscription it stores the upstream handle in b, keeps that handle in c when it also implements
 * b6.e_2, and then passes itself downstream. clear and isEmpty work on c, and offer always throws.
 * The flag d lets a terminal event pass downstream only once.
 */
package c6;

import t5.o_2;

public abstract class a_2<T, R> implements o_2<T>, b6.e_2<R> {
    public v5.b_2 b;
    public b6.e_2<T> c;
    public boolean d;
    public final o_2<? super R> a;

    public a_2(o_2<? super R> downstream) {
        this.a = downstream;
    }

    @Override
    public final void a(v5.b_2 disposable) {
        // The handle is stored and this object is passed downstream only when z5.b_2.g, given the
        // old and new handles, returns true.
        if (z5.b_2.g(this.b, disposable)) {
            this.b = disposable;
            if (disposable instanceof b6.e_2) {
                this.c = (b6.e_2) disposable;
            }
            this.a.a(this);
        }
    }

    @Override
    public final void c() {
        this.b.c();
    }

    @Override
    public final void clear() {
        // Requires the upstream handle to have implemented b6.e_2, because otherwise c is still
        // null.
        this.c.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.c.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final void onComplete() {
        // Only the first terminal event is forwarded.
        if (this.d) {
            return;
        }
        this.d = true;
        this.a.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        // Errors after termination go to the global handler.
        if (this.d) {
            n6.a_2.b(error);
            return;
        }
        this.d = true;
        this.a.onError(error);
    }
}
