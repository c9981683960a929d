/*
 * A typed, named setting with a default value and an Updater that feeds the setting's value into a
 * disk-cache digest. Equality and hashing use only the key. So two options with the same key match
 * as the same map entry even when their defaults or updaters differ.
 */
package cache.core;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    // Leaves the digest unchanged
    public static final Updater<Object> DEFAULT_ENCODER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest digest) {}
    };

    /**
     * Lazily filled with the key's bytes by Options.updateDiskCacheKey. It stays null until the
     * first digest.
     */
    public volatile byte[] encodedKey;

    public final String key;
    public final T value;
    public final Updater<T> encoder;

    public Option(String key, T value, Updater<T> encoder) {
        // TextUtils.isEmpty is true for both null and "", so neither can be used as a key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.value = value;
            this.encoder = encoder;
        }
    }

    /**
     * The argument order is value first, then key. Options built here use DEFAULT_ENCODER, so they
     * never change the disk cache key.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, DEFAULT_ENCODER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            Option option = (Option)obj;
            return this.key.equals(option.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Option{key='").append(this.key).append("\'}").toString();
    }

    /**
     * Receives the key bytes, the value set in Options and the digest. Each updater decides how
     * much the value affects the digest.
     */
    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest digest);
    }
}
