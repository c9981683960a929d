package com.daltedex.reminderflex.receiver;

import g7.l_2;

import h7.j;

import java.io.File;

public final class LastModifiedFunction extends j implements l_2 {
    /**
     * This single shared instance has arity 1, with File as owner and lastModified as the target.
     */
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
