/*
 * Persists the auth Outcome message for a DataStore: reads and writes defer to the base
 * serializer, parse decodes protobuf bytes, and the default value is an Outcome with its null case
 * set.
 */
package app.di17

import app.banner.Outcome
import app.datastore.core.DataStoreSerializer
import com.google.protobuf.NullValue
import java.io.InputStream
import java.io.OutputStream

class AuthStateSerializer : DataStoreSerializer<Outcome> {
    override val defaultValue: Outcome =
        Outcome.newBuilder().setNull(NullValue.NULL_VALUE).build()

    override suspend fun readFrom(input: InputStream): Outcome {
        return super.readFrom(input)
    }

    override suspend fun writeTo(t: Outcome, output: OutputStream) {
        return super.writeTo(t, output)
    }

    override fun parse(input: InputStream): Outcome = Outcome.parseFrom(input)
}
