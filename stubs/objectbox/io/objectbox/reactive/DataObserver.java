// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.reactive;

/** Receives the data of a subscription. */
public interface DataObserver<T> {
    void onData(T data);
}
