/*
 * Writes single string or boolean values, returning a writer for chaining.
 */
package encoding;

import java.io.IOException;

public interface ValueWriter {

    ValueWriter addString(String value) throws IOException;

    ValueWriter addBooleanValue(boolean value) throws IOException;
}
