// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.model;

/** Entity flags of the model (same values as ObjectBox's). */
public final class EntityFlags {
    private EntityFlags() {
    }

    public static final int USE_NO_ARG_CONSTRUCTOR = 1;
}
