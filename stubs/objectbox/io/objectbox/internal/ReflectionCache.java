// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served.
package io.objectbox.internal;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** Finds (and remembers) the field behind a property name, searching superclasses too. */
public class ReflectionCache {
    private static final ReflectionCache INSTANCE = new ReflectionCache();

    private final Map<Class<?>, Map<String, Field>> fields = new HashMap<>();

    public static ReflectionCache getInstance() {
        return INSTANCE;
    }

    public synchronized Field getField(Class<?> clazz, String name) {
        Map<String, Field> byName = fields.computeIfAbsent(clazz, c -> new HashMap<>());
        Field field = byName.get(name);
        if (field == null) {
            for (Class<?> c = clazz; c != null && field == null; c = c.getSuperclass()) {
                try {
                    field = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (field == null) throw new IllegalStateException("No field " + name + " in " + clazz.getName());
            field.setAccessible(true);
            byName.put(name, field);
        }
        return field;
    }
}
