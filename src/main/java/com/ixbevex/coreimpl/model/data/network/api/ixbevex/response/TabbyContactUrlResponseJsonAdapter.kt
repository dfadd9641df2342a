/*
 * Reads and writes TabbyContactUrlResponse as a JSON object with one required string key, "url".
 * fromJson scans every key, keeps only "url" and skips the rest, then requires that a url was
 * found. toJson delegates to writeTabbyContactUrlResponse, which rejects a null value and emits
 * the single key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabbyContactUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabbyContactUrlResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): TabbyContactUrlResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects included, so the reader stays at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TabbyContactUrlResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbyContactUrlResponse?) {
        writeTabbyContactUrlResponse(writer, value)
    }

    fun writeTabbyContactUrlResponse(writer: JsonWriter, value: TabbyContactUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Initial capacity 45 is the exact length of the result: 21 characters of prefix, 23 of the
     * type name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TabbyContactUrlResponse").append(')')
    }
}
