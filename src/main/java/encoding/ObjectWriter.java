/*
 * Encodes one value into an untyped output object; may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ObjectWriter {

    void encode(Object value, Object output) throws IOException;
}
