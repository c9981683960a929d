/*
 * A cache Key that turns a resource into a new one for a target width and height.
 */
package cache.core;

import android.content.Context;

import engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
