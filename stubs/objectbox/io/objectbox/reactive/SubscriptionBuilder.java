// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.reactive;

/**
 * Subscribes an observer to a publisher. Data is delivered on the thread that publishes it: the
 * subscribing thread for the first delivery, the writing thread after each change.
 */
public class SubscriptionBuilder<T> {
    private final DataPublisher<T> publisher;
    private final Object param;
    private boolean onlyChanges;

    public SubscriptionBuilder(DataPublisher<T> publisher, Object param) {
        this.publisher = publisher;
        this.param = param;
    }

    /** Skips the delivery of the current data on subscribing. */
    public SubscriptionBuilder<T> onlyChanges() {
        onlyChanges = true;
        return this;
    }

    public DataSubscription observer(DataObserver<T> observer) {
        DataSubscription subscription = new DataSubscription() {
            private volatile boolean canceled;

            @Override
            public synchronized void cancel() {
                if (!canceled) publisher.unsubscribe(observer, param);
                canceled = true;
            }

            @Override
            public boolean isCanceled() {
                return canceled;
            }
        };
        publisher.subscribe(observer, param);
        if (!onlyChanges) publisher.publishSingle(observer, param);
        return subscription;
    }
}
