/*
 * Contract for writing values under a FieldDescriptor key; every add method returns a FieldWriter
 * so calls can chain, and any of them may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface FieldWriter {

    FieldWriter addBoolean(FieldDescriptor field, boolean value) throws IOException;

    FieldWriter addInt(FieldDescriptor field, int value) throws IOException;

    FieldWriter addLong(FieldDescriptor field, long value) throws IOException;

    FieldWriter addDouble(FieldDescriptor field, double value) throws IOException;

    FieldWriter add(FieldDescriptor field, Object value) throws IOException;
}
