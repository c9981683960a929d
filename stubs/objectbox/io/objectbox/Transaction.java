// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import java.io.Closeable;

/**
 * A write transaction of the stand-in store: commit() writes the store's file; closing it without
 * a commit drops its changes by reading the file again.
 */
public class Transaction implements Closeable {
    final BoxStore store;
    private boolean committed;
    private boolean closed;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
    }

    public void commit() {
        store.save();
        committed = true;
    }

    public void abort() {
        store.load();
    }

    public synchronized void close() {
        if (!closed && !committed) abort();
        closed = true;
    }

    public BoxStore getStore() {
        return store;
    }
}
