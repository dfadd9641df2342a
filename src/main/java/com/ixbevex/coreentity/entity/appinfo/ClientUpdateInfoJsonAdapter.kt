/*
 * Converts ClientUpdateInfo to and from a JSON object with required keys force and chat, both
 * handled by one VersionInfo adapter from the Moshi instance. Reading gathers the values into
 * nullable locals in any key order and builds the object only after the whole object is consumed.
 * Writing emits the keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ClientUpdateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ClientUpdateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("force", "chat")
    private val versionInfoAdapter: JsonAdapter<VersionInfo> = moshi.adapter(VersionInfo::class.java, emptySet(), "force")

    override fun fromJson(reader: JsonReader): ClientUpdateInfo {
        reader.beginObject()
        var force: VersionInfo? = null
        var chat: VersionInfo? = null

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, whose name and
            // value are then skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    force = versionInfoAdapter.fromJson(reader)
                    if (force == null) throw Util.unexpectedNull("force", "force", reader)
                }
                1 -> {
                    chat = versionInfoAdapter.fromJson(reader)
                    if (chat == null) throw Util.unexpectedNull("chat", "chat", reader)
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here, after endObject, as a missing property rather than
        // a null one.
        return ClientUpdateInfo(
            force = force ?: throw Util.missingProperty("force", "force", reader),
            chat = chat ?: throw Util.missingProperty("chat", "chat", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ClientUpdateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("force")
        versionInfoAdapter.toJson(writer, value.force)
        writer.name("chat")
        versionInfoAdapter.toJson(writer, value.chat)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ClientUpdateInfo").append(')')
    }
}
