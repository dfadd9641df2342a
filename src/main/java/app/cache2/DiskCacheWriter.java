/*
 * A single callback that writes data to a file under the given options and returns a boolean
 * result.
 */
package app.cache2;

import java.io.File;

public interface DiskCacheWriter {
    boolean write(Object data, File file, Options options);
}
