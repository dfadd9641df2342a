/*
 * Converts a DeepLinkAlert to and from a JSON object with the string keys title and body. fromJson
 * accepts them in any order, skips unknown keys and requires both to be present and non-null.
 * toJson writes title and then body. One string adapter serves both fields.
 */
package com.ixbevex.coreentity.entity.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * <H1>Class Description</H1>
 * This class manages translation of data from DeepLinkAlert class.
 *
 */
class DeepLinkAlertJsonAdapter(moshi: Moshi): JsonAdapter<DeepLinkAlert>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * The capacity is 35: 21 prefix characters, 13 for DeepLinkAlert and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DeepLinkAlert").append(')')
    }

    override fun fromJson(reader: JsonReader): DeepLinkAlert {
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a missing key is caught only after
                // the loop by missingProperty.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "title", "title", reader)
                1 -> body = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                                "body", "body", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value also skips any nested object or array under an unknown
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeepLinkAlert(title = title ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "title", "title", reader), body = body ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "body", "body", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeepLinkAlert?): Unit {
        if (value_ == null) {
            // Wrapping the adapter with nullSafe() writes JSON null for a null value instead of
            // reaching this throw.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

}
