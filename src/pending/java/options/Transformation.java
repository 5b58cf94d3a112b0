/*
 * Turns one Resource into another for the target output size, and also contributes to a cache key.
 */
package options;

import android.content.Context;

import load.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
