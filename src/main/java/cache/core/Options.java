/*
 * A map from Option to value that also acts as a cache Key. Lookups fall back to each option's
 * default value. The digest is built by letting every stored option's updater write its key bytes
 * and value into the given MessageDigest.
 */
package cache.core;

import java.security.MessageDigest;

import util.HashCachingArrayMap;

public final class Options implements Key {
    public final HashCachingArrayMap values = new HashCachingArrayMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        // Entries are fed to the digest in the map's index order. Each one goes through its own
        // option's updater.
        for(int i = 0; i < this.values.size; ++i) {
            Option option = (Option)this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater encoder = option.encoder;
            // The key's bytes are encoded only on first use and then reused for later digests.
            if(option.encodedKey == null)
                option.encodedKey = option.key.getBytes(CHARSET);

            encoder.update(option.encodedKey, value, digest);
        }
    }

    /**
     * containsKey separates a stored null from an absent entry. Storing null returns null. Never
     * storing a value returns key.value.
     */
    public final <T> T get(Option<T> key) {
        T result;
        if (this.values.containsKey(key)) {
            result = (T) this.values.get(key);
        } else {
            result = key.value;
        }

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options options = (Options)o;
            // Two Options are equal when their maps hold equal entries. Because Option equality
            // uses only the key, an option's default does not affect this.
            return this.values.equals(options.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
