/*
 * Encodes an object as text, either returned or written to a Writer.
 */
package encoding;

import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {

    String encodeToString(Object value);

    void encode(Object value, Writer writer) throws IOException;
}
