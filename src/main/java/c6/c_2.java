/*
 * Base queue type whose offer always throws and whose other operations are left to subclasses.
 */
package c6;

public abstract class c_2<T> implements b6.e_2<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
