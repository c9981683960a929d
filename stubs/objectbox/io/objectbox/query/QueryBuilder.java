// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Collects conditions and orders for a query. Conditions added one after another must all hold;
 * or() (and()) joins the last condition added with the next one.
 */
public class QueryBuilder<T> {
    /** Order flags. */
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;
    /**
     * Accepted but never read by order() in this stub, which always compares integers as signed,
     * unlike ObjectBox, which orders integers as unsigned when this flag is set.
     */
    public static final int UNSIGNED = 4;
    public static final int NULLS_LAST = 8;
    public static final int NULLS_ZERO = 16;

    public enum StringOrder {
        CASE_INSENSITIVE,
        CASE_SENSITIVE
    }

    private final Box<T> box;
    private final List<QueryConditionImpl<T>> conditions = new ArrayList<>();
    private Comparator<T> comparator;
    /** Set by or()/and(): how the next condition joins the last one. */
    private Boolean joinWithOr;

    /**
     * storeHandle and entityName are ignored in this stub, unlike ObjectBox, which creates its
     * native query builder from them.
     */
    public QueryBuilder(Box<T> box, long storeHandle, String entityName) {
        this.box = box;
    }

    public Query<T> build() {
        if (joinWithOr != null) throw new IllegalStateException("or()/and() must be followed by a condition");
        return new Query<>(box, new ArrayList<>(conditions), comparator);
    }

    public synchronized void close() {
        // nothing is held outside the Java heap
    }

    public QueryBuilder<T> apply(QueryCondition<T> queryCondition) {
        QueryConditionImpl<T> condition = (QueryConditionImpl<T>) queryCondition;
        if (joinWithOr != null) {
            QueryConditionImpl<T> last = conditions.remove(conditions.size() - 1);
            condition = (QueryConditionImpl<T>) (joinWithOr ? last.or(condition) : last.and(condition));
            joinWithOr = null;
        }
        conditions.add(condition);
        return this;
    }

    public QueryBuilder<T> or() {
        return join(true);
    }

    public QueryBuilder<T> and() {
        return join(false);
    }

    private QueryBuilder<T> join(boolean or) {
        if (conditions.isEmpty()) throw new IllegalStateException("No previous condition to combine with");
        if (joinWithOr != null) throw new IllegalStateException("Another operator is pending");
        joinWithOr = or;
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    /** Orders by the property; by default nulls come first and strings compare ignoring case. */
    public QueryBuilder<T> order(Property<T> property, int flags) {
        boolean nullsLast = (flags & NULLS_LAST) != 0, nullsZero = (flags & NULLS_ZERO) != 0;
        boolean descending = (flags & DESCENDING) != 0, caseSensitive = (flags & CASE_SENSITIVE) != 0;
        Comparator<T> next = (a, b) -> {
            Object x = QueryConditionImpl.valueOf(property, a), y = QueryConditionImpl.valueOf(property, b);
            if (nullsZero) {
                x = x == null ? (property.type == String.class ? "" : 0L) : x;
                y = y == null ? (property.type == String.class ? "" : 0L) : y;
            }
            if (x == null || y == null) return x == y ? 0 : (x == null) == nullsLast ? 1 : -1;
            int c;
            if (x instanceof String && y instanceof String) {
                c = caseSensitive ? ((String) x).compareTo((String) y) : String.CASE_INSENSITIVE_ORDER.compare((String) x, (String) y);
            } else if (x instanceof Long && y instanceof Long) {
                c = Long.compare((Long) x, (Long) y);
            } else if (x instanceof Number && y instanceof Number) {
                c = Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            } else {
                c = 0;
            }
            return descending ? -c : c;
        };
        comparator = comparator == null ? next : comparator.thenComparing(next);
        return this;
    }

    public QueryBuilder<T> isNull(Property<T> property) {
        return apply(property.isNull());
    }

    public QueryBuilder<T> notNull(Property<T> property) {
        return apply(property.notNull());
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return apply(property.equal(value));
    }

    public QueryBuilder<T> notEqual(Property<T> property, long value) {
        return apply(property.notEqual(value));
    }

    public QueryBuilder<T> less(Property<T> property, long value) {
        return apply(property.less(value));
    }

    public QueryBuilder<T> lessOrEqual(Property<T> property, long value) {
        return apply(property.lessOrEqual(value));
    }

    public QueryBuilder<T> greater(Property<T> property, long value) {
        return apply(property.greater(value));
    }

    public QueryBuilder<T> greaterOrEqual(Property<T> property, long value) {
        return apply(property.greaterOrEqual(value));
    }

    public QueryBuilder<T> between(Property<T> property, long value1, long value2) {
        return apply(property.between(value1, value2));
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return apply(property.equal(value));
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        return apply(property.equal(value, order));
    }

    public QueryBuilder<T> notEqual(Property<T> property, String value, StringOrder order) {
        return apply(property.notEqual(value, order));
    }

    public QueryBuilder<T> contains(Property<T> property, String value, StringOrder order) {
        return apply(property.contains(value, order));
    }

    public QueryBuilder<T> startsWith(Property<T> property, String value, StringOrder order) {
        return apply(property.startsWith(value, order));
    }

    public QueryBuilder<T> endsWith(Property<T> property, String value, StringOrder order) {
        return apply(property.endsWith(value, order));
    }
}
