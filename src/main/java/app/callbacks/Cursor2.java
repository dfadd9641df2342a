/*
 * Forward-only row cursor that reads typed column values by index and can be closed.
 */
package app.callbacks;

import java.io.Closeable;

public interface Cursor2 extends Closeable {
    byte[] getBytes(int index);

    Long getLong(int index);

    String getString(int index);

    boolean next();
}
