/*
 * Serializes AccessPolicy for the proto store: parse uses the generated parser, and the default
 * holds the null value.
 */
package app.factories2

import com.google.protobuf.NullValue
import java.io.InputStream
import app.banner.AccessPolicy
import protostore.DataStoreSerializer

class LocationSettingsSerializer : DataStoreSerializer<AccessPolicy> {

    /**
     * The null branch means "no status", and LocationStatusMapper reads it back as an empty
     * Optional.
     */
    override val defaultValue: AccessPolicy = AccessPolicy.newBuilder()
        .setNullValue(NullValue.NULL_VALUE)
        .build()

    override fun parse(input: InputStream): AccessPolicy =
        AccessPolicy.parseFrom(input)
}
