/*
 * Reads and writes the AuthStateProto message for a DataStoreSerializer. parseFrom decodes the
 * message directly. readFrom and writeValue pass this serializer to SerializerDefaults.
 */
package auth.state

import app.banner.AuthStateProto
import app.banner.AuthStateProtoEnum
import app.datastore.DataStoreSerializer
import app.datastore.DataStoreSerializer.SerializerDefaults
import java.io.InputStream
import java.io.OutputStream

class AuthStateSerializer : DataStoreSerializer {
    /**
     * UNAUTHORIZED matches the fallback that AuthStateConverter.toAuthState applies to unknown
     * states.
     */
    override val defaultValue: AuthStateProto =
        AuthStateProto.newBuilder().setState(AuthStateProtoEnum.UNAUTHORIZED).build()

    override suspend fun writeTo(t: Any, output: OutputStream): Any {
        // Throws ClassCastException unless t is an AuthStateProto.
        return writeValue(t as AuthStateProto, output)
    }

    override suspend fun readFrom(input: InputStream): Any {
        return SerializerDefaults.readFrom(this, input)
    }

    override fun parseFrom(input: InputStream): AuthStateProto {
        return AuthStateProto.parseFrom(input)
    }

    suspend fun writeValue(value: AuthStateProto, output: OutputStream): Any {
        return SerializerDefaults.writeTo(this, value, output)
    }
}
