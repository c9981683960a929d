// Pure-Java stand-in for ObjectBox (io.objectbox:objectbox-java 4.0.3), used on aarch64 where no
// native ObjectBox library is served. Same names and signatures as the real API for what the app uses.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Collects the model that generated code describes (MyObjectBox.getModel()). The stand-in store
 * needs only the EntityInfo classes, so build() returns a readable text form of the model.
 */
public class ModelBuilder {
    private final StringBuilder text = new StringBuilder("model");

    public ModelBuilder lastEntityId(int id, long uid) {
        text.append(" lastEntityId=").append(id).append(':').append(uid);
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        text.append(" lastIndexId=").append(id).append(':').append(uid);
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        text.append(" lastRelationId=").append(id).append(':').append(uid);
        return this;
    }

    public EntityBuilder entity(String name) {
        text.append("\nentity ").append(name);
        return new EntityBuilder();
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        EntityBuilder() {
        }

        public EntityBuilder id(int id, long uid) {
            text.append(" id=").append(id).append(':').append(uid);
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            text.append(" lastPropertyId=").append(id).append(':').append(uid);
            return this;
        }

        public EntityBuilder flags(int flags) {
            text.append(" flags=").append(flags);
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            text.append("\n  property ").append(name).append(" type=").append(type);
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        PropertyBuilder() {
        }

        public PropertyBuilder id(int id, long uid) {
            text.append(" id=").append(id).append(':').append(uid);
            return this;
        }

        public PropertyBuilder flags(int flags) {
            text.append(" flags=").append(flags);
            return this;
        }
    }
}
