/*
 * Reads GuestModeAddressValue messages from a stream. The default value carries the null marker,
 * so a store with nothing written maps to an empty Optional.
 */
package app.guestmode.address

import app.banner.GuestModeAddressValue
import app.datastore.DataStoreSerializer
import com.google.protobuf.NullValue
import java.io.InputStream

/**
 * Serializer for [GuestModeAddressValue] proto values.
 */
class GuestModeAddressSerializer : DataStoreSerializer<GuestModeAddressValue> {

    override val defaultValue: GuestModeAddressValue =
        GuestModeAddressValue.newBuilder().setNullValue(NullValue.NULL_VALUE).build()

    override fun readFrom(input: InputStream): GuestModeAddressValue =
        GuestModeAddressValue.parseFrom(input)
}
