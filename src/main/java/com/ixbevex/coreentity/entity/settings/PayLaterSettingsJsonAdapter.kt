/*
 * Converts PayLaterSettings to and from a JSON object using Moshi. fromJson walks the object's
 * keys, matches each against options by index, and reads both values through one shared map
 * adapter. Unknown keys are skipped. Each field must be present and non-null, or the Util helpers
 * raise an error naming that field. toJson writes both keys in a fixed order and refuses a null
 * value.
 */
package com.ixbevex.coreentity.entity.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PayLaterSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayLaterSettings>() {

    /**
     * The index order here must match the branches in fromJson: 0 is tabbySupportUrls and 1 is
     * tamaraSupportUrls.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tabbySupportUrls", "tamaraSupportUrls")

    /**
     * Both fields share the Map<String, String> type, so this one adapter reads and writes each of
     * them.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "tabbySupportUrls",
        )

    override fun fromJson(reader: JsonReader): PayLaterSettings {
        reader.beginObject()
        var tabbySupportUrls: Map<String, String>? = null
        var tamaraSupportUrls: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails only after the loop,
                // as a missing property.
                0 -> tabbySupportUrls = stringMapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tabbySupportUrls", "tabbySupportUrls", reader)

                1 -> tamaraSupportUrls = stringMapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tamaraSupportUrls", "tamaraSupportUrls", reader)

                -1 -> {
                    // selectName gave -1, so the key and its whole value are discarded and parsing
                    // goes on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayLaterSettings(
            tabbySupportUrls = tabbySupportUrls ?: throw Util.missingProperty("tabbySupportUrls", "tabbySupportUrls", reader),
            tamaraSupportUrls = tamaraSupportUrls ?: throw Util.missingProperty("tamaraSupportUrls", "tamaraSupportUrls", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PayLaterSettings?) {
        // Null is refused; a caller that must write null wraps this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabbySupportUrls")
        stringMapAdapter.toJson(writer, value.tabbySupportUrls)
        writer.name("tamaraSupportUrls")
        stringMapAdapter.toJson(writer, value.tamaraSupportUrls)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(").append("PayLaterSettings").append(')').toString()
}
