/*
 * Writes one value to a file under the given options and returns whether it succeeded.
 */
package options;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T data, File file, Options options);
}
