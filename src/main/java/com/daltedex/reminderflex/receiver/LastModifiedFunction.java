/*
 * Wraps File.lastModified as a Kotlin one-argument function reference, so it can serve as a sort
 * key. invoke casts its argument to File and returns the modification time as a boxed Long in
 * milliseconds, which is 0 for a missing file. Any non-File argument throws ClassCastException.
 */
package com.daltedex.reminderflex.receiver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.io.File;

public final class LastModifiedFunction extends FunctionReferenceImpl implements Function1 {
    public static final LastModifiedFunction LAST_MODIFIED = new LastModifiedFunction(1, File.class, "lastModified", "lastModified()J", 0);

    public LastModifiedFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object value) {
        File file = (File) value;
        return Long.valueOf(file.lastModified());
    }
}
