// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.query;

/** A condition on one property, as returned by the Property methods. */
public interface PropertyQueryCondition<T> extends QueryCondition<T> {
}
