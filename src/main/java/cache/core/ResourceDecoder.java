/*
 * Decodes a source of type T into a Resource<Z> at a requested width and height. handles reports
 * whether this decoder accepts a given source with the given options.
 */
package cache.core;

import engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
