// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.query;

import io.objectbox.Property;
import io.objectbox.internal.ReflectionCache;

import java.util.Date;

/** Base of every condition: tests one entity object; and/or build the combined conditions. */
abstract class QueryConditionImpl<T> implements QueryCondition<T> {

    abstract boolean matches(T object);

    @Override
    public QueryCondition<T> and(QueryCondition<T> other) {
        QueryConditionImpl<T> left = this, right = (QueryConditionImpl<T>) other;
        return new QueryConditionImpl<T>() {
            @Override
            boolean matches(T object) {
                return left.matches(object) && right.matches(object);
            }
        };
    }

    @Override
    public QueryCondition<T> or(QueryCondition<T> other) {
        QueryConditionImpl<T> left = this, right = (QueryConditionImpl<T>) other;
        return new QueryConditionImpl<T>() {
            @Override
            boolean matches(T object) {
                return left.matches(object) || right.matches(object);
            }
        };
    }

    /**
     * The value of a property of an object as the store keeps it: Long for integers, booleans
     * (1/0), chars and dates, Double for floating point, otherwise the value itself (String, null).
     */
    static Object valueOf(Property<?> property, Object object) {
        Object v;
        try {
            v = ReflectionCache.getInstance().getField(object.getClass(), property.name).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        if (v instanceof Character) return (long) (Character) v;
        if (v instanceof Date) return ((Date) v).getTime();
        if (v instanceof Float || v instanceof Double) return ((Number) v).doubleValue();
        if (v instanceof Number) return ((Number) v).longValue();
        return v;
    }
}
