/*
 * A resource encoder for Resource<T> that also picks an Encoder based on the given Options.
 */
package cache.core;

import engine.Resource;

public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {
    public Encoder getEncoder(Options options);
}
