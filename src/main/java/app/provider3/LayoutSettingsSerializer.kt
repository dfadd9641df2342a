/*
 * Supplies ProtoLayoutSettings to a DataStore. A store with no data starts from defaultValue, and
 * stored bytes are parsed as protobuf.
 */
package app.provider3

import app.banner.ProtoLayoutSettings
import app.datastore.DataStoreSerializer
import sizes.PageSizes
import java.io.InputStream

/**
 * A [DataStoreSerializer] implementation for serializing and deserializing
 * [ProtoLayoutSettings] objects.
 */
class LayoutSettingsSerializer : DataStoreSerializer<ProtoLayoutSettings> {
    /**
     * Version 1 matches what LayoutSettingsMapper.toProto writes.
     */
    override val defaultValue: ProtoLayoutSettings = ProtoLayoutSettings.newBuilder()
        .setLayoutType(PageSizes.getDefaultSize())
        .setVersion(1)
        .build()

    override fun parse(input: InputStream): ProtoLayoutSettings {
        // Malformed bytes make parseFrom throw, and the exception reaches the caller.
        return ProtoLayoutSettings.parseFrom(input)
    }
}
