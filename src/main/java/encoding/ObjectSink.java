/*
 * Writes one value into an untyped output, possibly throwing IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectSink {

    void write(Object value, Object output) throws IOException;
}
