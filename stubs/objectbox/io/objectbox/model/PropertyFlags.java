// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.model;

/** Property flags of the model (same values as ObjectBox's). */
public final class PropertyFlags {
    private PropertyFlags() {
    }

    public static final int ID = 1;
    public static final int NON_PRIMITIVE_TYPE = 2;
    public static final int NOT_NULL = 4;
    public static final int INDEXED = 8;
    public static final int UNIQUE = 32;
    public static final int ID_SELF_ASSIGNABLE = 128;
    public static final int UNSIGNED = 8192;
}
