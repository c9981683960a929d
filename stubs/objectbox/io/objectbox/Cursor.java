// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base of the generated cursors. Their put(entity) hands the property values to the collect*
 * methods (property id and value pairs; an id of 0 skips the slot, which is how a null is left
 * out). The call with PUT_FLAG_FIRST starts an object, the one with PUT_FLAG_COMPLETE stores it
 * and returns its id: the given key, or the box's next id when the key is 0.
 */
public abstract class Cursor<T> implements Closeable {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    private static final AtomicLong HANDLES = new AtomicLong();
    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;
    protected boolean closed;
    /** Property id -> value (Long, Double, String or byte[]) of the object being put. */
    private Map<Integer, Object> values = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
        OPEN.put(cursor, this);
    }

    static long newHandle() {
        return HANDLES.incrementAndGet();
    }

    protected abstract long getId(T entity);

    public abstract long put(T entity);

    public synchronized void close() {
        OPEN.remove(cursor);
        closed = true;
    }

    /** Starts (PUT_FLAG_FIRST) the object of the cursor with this handle, if the flags say so. */
    private static Cursor<?> begin(long handle, int flags) {
        Cursor<?> c = OPEN.get(handle);
        if (c == null) throw new IllegalStateException("Cursor is closed");
        if ((flags & PUT_FLAG_FIRST) != 0) c.values = new HashMap<>();
        return c;
    }

    private Cursor<?> add(int propertyId, Object value) {
        if (propertyId != 0 && value != null) values.put(propertyId, value);
        return this;
    }

    /** Stores the object on PUT_FLAG_COMPLETE; returns its id (0 before completion). */
    private long end(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        Map<Integer, Object> object = values;
        values = new HashMap<>();
        return tx.store.putObject(entityInfo, key, object);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        return begin(cursor, flags).add(idStr1, valueStr1).add(idStr2, valueStr2).add(idStr3, valueStr3)
                .add(idBA1, valueBA1).add(idLong1, valueLong1).add(idLong2, valueLong2).add(idLong3, valueLong3)
                .add(idInt1, (long) valueInt1).add(idInt2, (long) valueInt2).add(idInt3, (long) valueInt3)
                .add(idFloat1, (double) valueFloat1).add(idDouble1, valueDouble1).end(keyIfComplete, flags);
    }

    protected static long collect430000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4,
                                        int idBA1, byte[] valueBA1, int idBA2, byte[] valueBA2,
                                        int idBA3, byte[] valueBA3) {
        return begin(cursor, flags).add(idStr1, valueStr1).add(idStr2, valueStr2).add(idStr3, valueStr3)
                .add(idStr4, valueStr4).add(idBA1, valueBA1).add(idBA2, valueBA2).add(idBA3, valueBA3)
                .end(keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return begin(cursor, flags).add(idStr1, valueStr1).add(idStr2, valueStr2).add(idStr3, valueStr3)
                .add(idStr4, valueStr4).end(keyIfComplete, flags);
    }

    protected static long collect002033(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idFloat1, float valueFloat1, int idFloat2, float valueFloat2,
                                        int idFloat3, float valueFloat3, int idDouble1, double valueDouble1,
                                        int idDouble2, double valueDouble2, int idDouble3, double valueDouble3) {
        return begin(cursor, flags).add(idLong1, valueLong1).add(idLong2, valueLong2)
                .add(idFloat1, (double) valueFloat1).add(idFloat2, (double) valueFloat2)
                .add(idFloat3, (double) valueFloat3).add(idDouble1, valueDouble1).add(idDouble2, valueDouble2)
                .add(idDouble3, valueDouble3).end(keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return begin(cursor, flags).add(idLong1, valueLong1).add(idLong2, valueLong2).add(idLong3, valueLong3)
                .add(idLong4, valueLong4).end(keyIfComplete, flags);
    }
}
