// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.reactive;

/** A running subscription; cancel() stops its deliveries. */
public interface DataSubscription {
    void cancel();

    boolean isCanceled();
}
