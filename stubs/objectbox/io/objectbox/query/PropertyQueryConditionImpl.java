// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.query;

import io.objectbox.Property;

import java.util.function.Predicate;

/** A condition on one property: tests the property's stored value (see QueryConditionImpl.valueOf). */
public class PropertyQueryConditionImpl<T> extends QueryConditionImpl<T> implements PropertyQueryCondition<T> {
    public final Property<T> property;
    private final Predicate<Object> valueTest;

    public PropertyQueryConditionImpl(Property<T> property, Predicate<Object> valueTest) {
        this.property = property;
        this.valueTest = valueTest;
    }

    @Override
    boolean matches(T object) {
        return valueTest.test(valueOf(property, object));
    }
}
