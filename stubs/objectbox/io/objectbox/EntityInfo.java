// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.io.Serializable;

/** Describes one entity: implemented by the generated {@code X_} classes. */
public interface EntityInfo<T> extends Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
