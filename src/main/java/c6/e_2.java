/*
 * Keeps either a Runnable or a disposable handle in one atomic reference, and mode a selects the
 * behaviour. In mode 1, c takes the Runnable out atomically and runs it. In other modes, c passes
 * the reference to z5.b_2.a. d swaps in a new handle and disposes the old one, and both terminal
 * callbacks mark the reference DISPOSED.
 */
package c6;

import java.util.concurrent.atomic.AtomicReference;

public final class e_2 extends AtomicReference implements t5.c_2, v5.b_2 {
    // Selects the behaviour: 1 holds a Runnable, the others hold a disposable.
    public final int a;

    public e_2(int mode) {
        super();
        this.a = mode;
    }

    public e_2(Object value) {
        super(value);
        this.a = 1;
    }

    @Override
    public void a(v5.b_2 disposable) {
        z5.b_2.f(this, disposable);
    }

    public boolean b() {
        switch (this.a) {
            case 1:
                return get() == null;
            default:
                return z5.b_2.b((v5.b_2) get());
        }
    }

    @Override
    public final void c() {
        switch (this.a) {
            case 0:
                z5.b_2.a(this);
                return;
            case 1:
                if (get() != null) {
                    // With getAndSet, only one of several racing callers receives the Runnable;
                    // the others see null and skip running it.
                    Object runnable = getAndSet(null);
                    if (runnable != null) {
                        ((Runnable) runnable).run();
                    }
                }
                return;
            default:
                z5.b_2.a(this);
                return;
        }
    }

    public void d(v5.b_2 next) {
        while (true) {
            v5.b_2 current = (v5.b_2) get();
            // Once the reference is DISPOSED, an incoming handle is disposed at once instead of
            // being stored.
            if (current == z5.b_2.DISPOSED) {
                if (next != null) {
                    next.c();
                }
                return;
            }
            // Retries the CAS while the reference still holds current; if another thread has
            // changed it, the outer loop reloads it and checks for DISPOSED again.
            do {
                if (compareAndSet(current, next)) {
                    if (current != null) {
                        current.c();
                    }
                    return;
                }
            } while (get() == current);
        }
    }

    @Override
    public void onComplete() {
        lazySet(z5.b_2.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        lazySet(z5.b_2.DISPOSED);
        n6.a_2.b(new w5.c_2(error));
    }

    @Override
    public String toString() {
        switch (this.a) {
            case 1:
                return "RunnableDisposable(disposed=" + b() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }
}
