/*
 * Wraps a non-null object as an f_2 key: equality and hash code come from the wrapped object, and
 * b feeds its toString bytes, encoded with f_2.a, into the digest.
 */
package app.key;

import app.compat.CompatUtils;

import cache.core.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {

    public final Object object;

    public ObjectKey(Object object) {
        CompatUtils.checkNotNullWithMessage(object, "Argument must not be null");
        this.object = object;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // The digest uses toString while equals uses the object's own equals, so keys that compare
        // equal hash alike only if their toString texts match.
        messageDigest.update(this.object.toString().getBytes(f_2.a));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

}
