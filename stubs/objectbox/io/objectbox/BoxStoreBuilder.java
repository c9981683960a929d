// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Configures and opens a store (MyObjectBox.builder()...build()). */
public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;
    private File baseDirectory;

    /** The model of generated code; the stand-in store works from the EntityInfo classes. */
    public BoxStoreBuilder(byte[] model) {
        if (model == null) throw new IllegalArgumentException("Model may not be null");
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    /** The store's directory: files/objectbox/objectbox of the app. */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) throw new NullPointerException("Context may not be null");
        baseDirectory = new File(((Context) context).getFilesDir(), "objectbox");
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(directory != null ? directory : new File(baseDirectory, DEFAULT_NAME), entities);
    }
}
