/*
 * Reads and writes CustomItemMedia as a two-key JSON object through Moshi, with a MediaType
 * adapter and a String adapter obtained when this adapter is constructed. Both keys are required;
 * fromJson accepts them in either order and builds the object after the end of the JSON object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.MediaType

class CustomItemMediaJsonAdapter(moshi: Moshi) : JsonAdapter<CustomItemMedia>() {
    /**
     * Index 0 selects type and index 1 selects url in fromJson.
     */
    private val options = JsonReader.Options.of("type", "url")

    private val typeAdapter = moshi.adapter<MediaType>(MediaType::class.java, emptySet(),
            "type")

    private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    /**
     * 37 is the exact result length: 21 for the prefix, 15 for CustomItemMedia and 1 for the
     * parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CustomItemMedia").append(')')
    }

    override fun fromJson(reader: JsonReader): CustomItemMedia {
        var type: MediaType? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> url = urlAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()
        // {"url":"x"} gets past endObject but throws missingProperty for type here, while
        // {"type":null} throws earlier, during the read.
        return CustomItemMedia(
                type = type ?:
                throw Util.missingProperty("type", "type", reader),
                url = url ?:
                throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Always writes type before url.
     */
    override fun toJson(writer: JsonWriter, value: CustomItemMedia?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
