// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import io.objectbox.internal.ReflectionCache;
import io.objectbox.query.QueryBuilder;
import io.objectbox.query.QueryCondition;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The objects of one entity. Writes go through the entity's generated Cursor.put; reads build
 * the object with its no-arg constructor and set each property's field by name (a value that is
 * not stored sets null, or 0/false for a primitive field).
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public T get(long id) {
        return store.read(() -> {
            Map<Integer, Object> values = objects().get(id);
            return values == null ? null : toEntity(id, values);
        });
    }

    public List<T> getAll() {
        return store.read(() -> {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : objects().entrySet()) all.add(toEntity(e.getKey(), e.getValue()));
            return all;
        });
    }

    public long count() {
        return store.read(() -> (long) objects().size());
    }

    /** Inserts (id 0: the next id is assigned and set on the object) or updates; returns the id. */
    public long put(T entity) {
        return store.write(info.getEntityClass(), tx -> putAll(tx, List.of(entity)));
    }

    @SafeVarargs
    public final void put(T... entities) {
        store.write(info.getEntityClass(), tx -> putAll(tx, List.of(entities)));
    }

    private long putAll(Transaction tx, List<T> entities) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(tx, Cursor.newHandle(), store);
        try {
            long id = 0;
            for (T entity : entities) id = cursor.put(entity);
            return id;
        } finally {
            cursor.close();
        }
    }

    public boolean remove(long id) {
        return store.write(info.getEntityClass(), tx -> objects().remove(id) != null);
    }

    public void remove(long... ids) {
        store.write(info.getEntityClass(), tx -> {
            for (long id : ids) objects().remove(id);
            return null;
        });
    }

    /** Removes all objects; ids given out before are not given again. */
    public void removeAll() {
        store.write(info.getEntityClass(), tx -> {
            objects().clear();
            return null;
        });
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, 0, info.getEntityName());
    }

    public QueryBuilder<T> query(QueryCondition<T> queryCondition) {
        return query().apply(queryCondition);
    }

    public BoxStore getStore() {
        return store;
    }

    public EntityInfo<T> getEntityInfo() {
        return info;
    }

    private Map<Long, Map<Integer, Object>> objects() {
        return store.table(info.getEntityName()).objects;
    }

    private T toEntity(long id, Map<Integer, Object> values) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            Property<T> idProperty = info.getIdProperty();
            for (Property<T> property : info.getAllProperties()) {
                Field field = ReflectionCache.getInstance().getField(entity.getClass(), property.name);
                field.set(entity, convert(property.isId || property == idProperty ? (Object) id : values.get(property.id), field.getType()));
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + info.getEntityClass().getName(), e);
        }
    }

    /** A stored value (Long, Double, String, byte[] or null) as a value of the field's type. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            if (!type.isPrimitive()) return null;
            value = type == boolean.class ? 0L : type == float.class || type == double.class ? 0d : 0L;
        }
        if (!(value instanceof Number)) return value;
        Number n = (Number) value;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == boolean.class || type == Boolean.class) return n.longValue() != 0;
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == char.class || type == Character.class) return (char) n.intValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == Date.class) return new Date(n.longValue());
        return value;
    }
}
