/*
 * String key-value storage contract in which close and flush may throw IOException, while read,
 * write and remove declare no checked exceptions.
 */
package app.storage;

import java.io.IOException;

public interface Store {
    void close() throws IOException;

    String read(String key);

    void remove(String key);

    void write(String key, String value);

    void flush() throws IOException;
}
