// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.internal;

/** Reads the id of an entity object (generated code implements it). */
public interface IdGetter<T> {
    long getId(T object);
}
