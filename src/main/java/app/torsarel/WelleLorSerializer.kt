/*
 * Reads and writes the stored OptionalValue for the data store, parsing it with the protobuf
 * parser.
 */
package app.torsarel

import com.google.protobuf.NullValue
import app.banner.OptionalValue
import storage.DataStoreSerializer
import java.io.InputStream
import java.io.OutputStream

class WelleLorSerializer : DataStoreSerializer<OptionalValue> {

    /**
     * The default is the null-value case, which WelleLorMapper.fromStorage maps to a null area.
     */
    override val defaultValue: OptionalValue = OptionalValue.newBuilder()
        .setNullValue(NullValue.NULL_VALUE)
        .build()

    override suspend fun readFrom(input: InputStream): OptionalValue =
        super.readFrom(input)

    override suspend fun writeTo(value: OptionalValue, stream: OutputStream) {
        super.writeTo(value, stream)
    }

    override fun parseValue(input: InputStream): OptionalValue {
        return OptionalValue.parseFrom(input)
    }
}
