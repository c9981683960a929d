// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-android 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.android;

import androidx.lifecycle.LiveData;

import io.objectbox.query.Query;
import io.objectbox.reactive.DataSubscription;

import java.util.List;

/** The results of a query as LiveData, refreshed after every change of the query's box while observed. */
public class ObjectBoxLiveData<T> extends LiveData<List<T>> {
    private final Query<T> query;
    private DataSubscription subscription;

    public ObjectBoxLiveData(Query<T> query) {
        this.query = query;
    }

    @Override
    protected void onActive() {
        if (subscription == null) subscription = query.subscribe().observer(this::postValue);
    }

    @Override
    protected void onInactive() {
        if (subscription != null && !hasObservers()) {
            subscription.cancel();
            subscription = null;
        }
    }
}
