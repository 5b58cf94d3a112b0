/*
 * handles reports whether a source can be decoded; decode then builds a resource at the requested
 * size.
 */
package options;

import java.io.IOException;

import load.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
