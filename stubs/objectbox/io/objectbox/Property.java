// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import io.objectbox.query.PropertyQueryCondition;
import io.objectbox.query.PropertyQueryConditionImpl;
import io.objectbox.query.QueryBuilder.StringOrder;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.IntPredicate;
import java.util.function.Predicate;

/**
 * One property of an entity, and the conditions a query can put on it. A condition sees the
 * property's value as stored: Long (integers and booleans as 1/0), Double, String or null.
 * A null value matches only isNull() and the notEqual conditions.
 */
public class Property<ENTITY> implements Serializable {
    public final EntityInfo<ENTITY> entity;
    public final int ordinal;
    public final int id;
    public final Class<?> type;
    public final String name;
    public final boolean isId;
    public final String dbName;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this(entity, ordinal, id, type, name, false, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId) {
        this(entity, ordinal, id, type, name, isId, name);
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this.entity = entity;
        this.ordinal = ordinal;
        this.id = id;
        this.type = type;
        this.name = name;
        this.isId = isId;
        this.dbName = dbName;
    }

    public PropertyQueryCondition<ENTITY> isNull() {
        return test(Objects::isNull);
    }

    public PropertyQueryCondition<ENTITY> notNull() {
        return test(Objects::nonNull);
    }

    public PropertyQueryCondition<ENTITY> equal(boolean value) {
        return equal(value ? 1L : 0L);
    }

    public PropertyQueryCondition<ENTITY> notEqual(boolean value) {
        return notEqual(value ? 1L : 0L);
    }

    public PropertyQueryCondition<ENTITY> equal(int value) {
        return equal((long) value);
    }

    public PropertyQueryCondition<ENTITY> notEqual(int value) {
        return notEqual((long) value);
    }

    public PropertyQueryCondition<ENTITY> greater(int value) {
        return greater((long) value);
    }

    public PropertyQueryCondition<ENTITY> greaterOrEqual(int value) {
        return greaterOrEqual((long) value);
    }

    public PropertyQueryCondition<ENTITY> less(int value) {
        return less((long) value);
    }

    public PropertyQueryCondition<ENTITY> lessOrEqual(int value) {
        return lessOrEqual((long) value);
    }

    public PropertyQueryCondition<ENTITY> between(int lower, int upper) {
        return between((long) lower, (long) upper);
    }

    public PropertyQueryCondition<ENTITY> equal(long value) {
        return compared(value, c -> c == 0);
    }

    public PropertyQueryCondition<ENTITY> notEqual(long value) {
        return test(v -> !isNumber(v) || compare(v, value) != 0);
    }

    public PropertyQueryCondition<ENTITY> greater(long value) {
        return compared(value, c -> c > 0);
    }

    public PropertyQueryCondition<ENTITY> greaterOrEqual(long value) {
        return compared(value, c -> c >= 0);
    }

    public PropertyQueryCondition<ENTITY> less(long value) {
        return compared(value, c -> c < 0);
    }

    public PropertyQueryCondition<ENTITY> lessOrEqual(long value) {
        return compared(value, c -> c <= 0);
    }

    public PropertyQueryCondition<ENTITY> between(long lower, long upper) {
        return test(v -> isNumber(v) && compare(v, lower) >= 0 && compare(v, upper) <= 0);
    }

    public PropertyQueryCondition<ENTITY> equal(String value) {
        return equal(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> equal(String value, StringOrder order) {
        return test(text(value, order, String::equals));
    }

    public PropertyQueryCondition<ENTITY> notEqual(String value) {
        return notEqual(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> notEqual(String value, StringOrder order) {
        return test(text(value, order, String::equals).negate());
    }

    public PropertyQueryCondition<ENTITY> contains(String value) {
        return contains(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> contains(String value, StringOrder order) {
        return test(text(value, order, String::contains));
    }

    public PropertyQueryCondition<ENTITY> startsWith(String value) {
        return startsWith(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> startsWith(String value, StringOrder order) {
        return test(text(value, order, String::startsWith));
    }

    public PropertyQueryCondition<ENTITY> endsWith(String value) {
        return endsWith(value, StringOrder.CASE_SENSITIVE);
    }

    public PropertyQueryCondition<ENTITY> endsWith(String value, StringOrder order) {
        return test(text(value, order, String::endsWith));
    }

    private PropertyQueryCondition<ENTITY> test(Predicate<Object> valueTest) {
        return new PropertyQueryConditionImpl<>(this, valueTest);
    }

    private PropertyQueryCondition<ENTITY> compared(long value, IntPredicate result) {
        return test(v -> isNumber(v) && result.test(compare(v, value)));
    }

    private static boolean isNumber(Object v) {
        return v instanceof Long || v instanceof Double;
    }

    private static int compare(Object v, long value) {
        return v instanceof Double ? Double.compare((Double) v, value) : Long.compare((Long) v, value);
    }

    /** Matches String values by the given test, both sides lower-cased for CASE_INSENSITIVE. */
    private static Predicate<Object> text(String value, StringOrder order, BiPredicate<String, String> test) {
        boolean ignoreCase = order == StringOrder.CASE_INSENSITIVE;
        String wanted = ignoreCase ? value.toLowerCase(Locale.ROOT) : value;
        return v -> v instanceof String
                && test.test(ignoreCase ? ((String) v).toLowerCase(Locale.ROOT) : (String) v, wanted);
    }

    @Override
    public String toString() {
        return "Property \"" + name + "\" (id: " + id + ")";
    }
}
