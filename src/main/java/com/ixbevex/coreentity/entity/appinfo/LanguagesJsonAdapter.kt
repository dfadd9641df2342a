/*
 * Converts Languages to and from a JSON object with required string keys en and ar, both handled
 * by one String adapter from Moshi. Unknown keys are skipped, a repeated key keeps its last value,
 * and writing emits en then ar.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LanguagesJsonAdapter(moshi: Moshi) : JsonAdapter<Languages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("en", "ar")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")

    override fun fromJson(reader: JsonReader): Languages {
        reader.beginObject()
        var en: String? = null
        var ar: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    en = stringAdapter.fromJson(reader)
                    // Explicit null is rejected here, while a key that is absent is only caught
                    // when the object is built below.
                    if (en == null) throw Util.unexpectedNull("en", "en", reader)
                }
                1 -> {
                    ar = stringAdapter.fromJson(reader)
                    if (ar == null) throw Util.unexpectedNull("ar", "ar", reader)
                }
            }
        }
        reader.endObject()

        return Languages(
            en = en ?: throw Util.missingProperty("en", "en", reader),
            ar = ar ?: throw Util.missingProperty("ar", "ar", reader)
        )
    }

    /**
     * Writing a null Languages throws rather than emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Languages?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        stringAdapter.toJson(writer, value.en)
        writer.name("ar")
        stringAdapter.toJson(writer, value.ar)
        writer.endObject()
    }

    /**
     * Capacity 31 matches the output length: 21 for the prefix, 9 for Languages, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Languages").append(')')
    }
}
