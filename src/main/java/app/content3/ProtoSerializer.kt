/*
 * Implements DataStoreSerializer for ProtoValue: parse decodes one message from the stream, and
 * the default value holds the protobuf null value.
 */
package app.content3

import com.google.protobuf.NullValue

import java.io.InputStream

import app.banner.ProtoValue
import app.datastore.DataStoreSerializer

class ProtoSerializer : DataStoreSerializer<ProtoValue> {
    override val defaultValue = ProtoValue.newBuilder()
        .setNullValue(NullValue.NULL_VALUE)
        .build()

    override fun parse(input: InputStream): ProtoValue {
        return ProtoValue.parseFrom(input)
    }
}
