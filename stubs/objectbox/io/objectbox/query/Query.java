// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataPublisher;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A built query; every call runs it again over the box's current objects (in id order). */
public class Query<T> implements Closeable {
    private final Box<T> box;
    private final List<QueryConditionImpl<T>> conditions;
    private final Comparator<T> comparator;
    private final Map<DataObserver<List<T>>, DataSubscription> subscriptions = new ConcurrentHashMap<>();
    private volatile boolean closed;

    Query(Box<T> box, List<QueryConditionImpl<T>> conditions, Comparator<T> comparator) {
        this.box = box;
        this.conditions = conditions;
        this.comparator = comparator;
    }

    public synchronized void close() {
        closed = true;
    }

    public List<T> find() {
        if (closed) throw new IllegalStateException("This query is closed. Build and use a new one.");
        List<T> found = new ArrayList<>();
        for (T object : box.getAll()) {
            boolean matches = true;
            for (QueryConditionImpl<T> condition : conditions) matches &= condition.matches(object);
            if (matches) found.add(object);
        }
        if (comparator != null) found.sort(comparator);
        return found;
    }

    public T findFirst() {
        List<T> found = find();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return find().size();
    }

    /** Removes the matching objects; returns how many. */
    public long remove() {
        List<T> found = find();
        long[] ids = new long[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (Long) QueryConditionImpl.valueOf(box.getEntityInfo().getIdProperty(), found.get(i));
        }
        box.remove(ids);
        return ids.length;
    }

    /** Observers get the results now and again after every change of this query's box. */
    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(new DataPublisher<List<T>>() {
            @Override
            public void subscribe(DataObserver<List<T>> observer, Object param) {
                subscriptions.put(observer, box.getStore().subscribe(box.getEntityInfo().getEntityClass())
                        .onlyChanges().observer(entityClass -> publishSingle(observer, param)));
            }

            @Override
            public void publishSingle(DataObserver<List<T>> observer, Object param) {
                // a closed store or query has no results to deliver any more
                if (!closed && !box.getStore().isClosed()) observer.onData(find());
            }

            @Override
            public void unsubscribe(DataObserver<List<T>> observer, Object param) {
                DataSubscription subscription = subscriptions.remove(observer);
                if (subscription != null) subscription.cancel();
            }
        }, null);
    }
}
