/*
 * Wraps one deferred call in a Runnable. The mode picks one of six branches, and each branch casts
 * payload and target to the types it expects, so a mismatched pair fails with ClassCastException
 * when run() executes. The branches send a built string, stop an activity by reflection, deliver a
 * retrieved font, report a ready message channel, or record an entry found by a locked registry
 * lookup.
 */
package app.connection;

import android.graphics.Typeface;
import android.os.Bundle;

import java.lang.reflect.Method;

public final class DispatchRunnable implements Runnable {
    public final int mode;  // selects which deferred call run() performs
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((e5.b0_2) target).g(d5.d1_2.h.h(((StringBuilder) payload).toString()), true);
                return;
            case 1:
                Object token = this.target;
                Object receiver = payload;
                try {
                    // The three-argument method is used whenever this field holds one; otherwise
                    // the two-argument method in h0.d_2.e is invoked without the reason string.
                    Method stopMethod = h0.d_2.d;
                    if (stopMethod != null) {
                        stopMethod.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        h0.d_2.e.invoke(receiver, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // Unable to stop is rethrown; any other exception from the reflective call is
                    // dropped.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null) {
                        if (e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                    }
                } catch (Throwable e) {

                }
                return;
            case 2:
                k0.f_2.a_2 request = (k0.f_2.a_2) payload;
                Typeface typeface = (Typeface) target;
                j0.f_2.c_2 callback = request.a;
                // A request with no callback simply ends the branch.
                if (callback != null) {
                    callback.onFontRetrieved(typeface);
                }
                return;
            case 3:
                ((p7.h_2) target).B((p7.v0_2) payload, t6.s_2.a);
                return;
            case 4:
                ((q.d_2) target).b.onMessageChannelReady((Bundle) payload);
                return;
            default:
                p2.g_2 registry = ((w2.a_2) target).a.f;
                String id = (String) payload;
                Object lock = registry.k;
                x2.q_2 spec;
                // The lookup holds registry.k, so the entry is read consistently; an unknown id
                // leaves spec null and the branch adds nothing.
                synchronized (lock) {
                    p2.g0_2 entry = registry.c(id);
                    if (entry != null) {
                        spec = entry.a;
                    } else {
                        spec = null;
                    }
                }
                if (spec != null && spec.c()) {
                    // Both maps are updated under target.c with the same key from s5.b_2.g(spec),
                    // so f and g change together for each entry.
                    synchronized (((w2.a_2) target).c) {
                        ((w2.a_2) target).f.put(s5.b_2.g(spec), spec);
                        w2.a_2 dispatcher = (w2.a_2) target;
                        p7.g0_2 tracking = t2.m_2.a(dispatcher.i, spec, dispatcher.b.b(), dispatcher);
                        ((w2.a_2) target).g.put(s5.b_2.g(spec), tracking);
                    }
                    return;
                }
        }
    }


    public DispatchRunnable(Object payload, int mode, Object target, boolean marker) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }


    public DispatchRunnable(int mode, Object target, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }
}
