/*
 * Parses stored bytes into the update wrapper; with nothing stored, the default holds the null
 * marker, which the mapper reads back as no info.
 */
package app.update.proto

import app.banner.UpdateWrapperProto
import com.google.protobuf.NullValue
import datastore.DataStoreSerializer
import java.io.InputStream

class UpdateInfoSerializer : DataStoreSerializer<UpdateWrapperProto> {
    override val defaultValue: UpdateWrapperProto =
        UpdateWrapperProto.newBuilder().setNullValue(NullValue.NULL_VALUE).build()

    override fun parse(input: InputStream): UpdateWrapperProto {
        return UpdateWrapperProto.parseFrom(input)
    }
}
