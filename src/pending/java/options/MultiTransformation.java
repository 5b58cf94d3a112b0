/*
 * Chains several Transformation instances into one. transform passes each result into the next,
 * recycles intermediate results that are neither the input nor the current output, and returns the
 * last result. Equality, hashing and the disk cache key all come from the ordered list of
 * transformations, so the same members in a different order make a different chain.
 */
package options;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import load.Resource;

public class MultiTransformation<T> implements Transformation<T> {
    private final Collection<? extends Transformation<T>> transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty argument list is rejected here, so transform always runs at least one step.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;

        Transformation nextTransformation;
        Resource transformed;
        // The update clause sets previous to the latest result after each step, so once the loop
        // ends, previous holds the final output.
        for(Iterator iterator = this.transformations.iterator(); iterator.hasNext(); previous = transformed) {
            nextTransformation = (Transformation)iterator.next();
            transformed = nextTransformation.transform(context, previous, outWidth, outHeight);
            // 中间结果既不是原始资源也不是新结果时才回收
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
        }

        return previous;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof MultiTransformation) {
            MultiTransformation<?> other = (MultiTransformation)o;
            return this.transformations.equals(other.transformations);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Transformation transformation;
        // Because the update clause runs after next() assigns transformation, each member writes
        // its key into the digest in list order.
        for(Iterator iterator = this.transformations.iterator(); iterator.hasNext(); transformation.updateDiskCacheKey(messageDigest)) {
            transformation = (Transformation)iterator.next();
        }

    }
}
