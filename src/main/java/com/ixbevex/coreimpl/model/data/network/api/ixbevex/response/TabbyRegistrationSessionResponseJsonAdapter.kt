/*
 * Maps TabbyRegistrationSessionResponse to and from a JSON object whose only required key is
 * "url". fromJson reads into a nullable local, skips unknown keys, and checks for presence after
 * endObject, while toJson forwards to writeTabbyRegistrationSessionResponse.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabbyRegistrationSessionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabbyRegistrationSessionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): TabbyRegistrationSessionResponse {
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // JSON null for "url" throws unexpectedNull at once, so url is still null after
                // the loop only if the key never appeared.
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TabbyRegistrationSessionResponse(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbyRegistrationSessionResponse?) {
        writeTabbyRegistrationSessionResponse(writer, value)
    }

    /**
     * Throws NullPointerException for a null value instead of writing JSON null; callers that need
     * null output must wrap the adapter with nullSafe(), as the message says.
     */
    fun writeTabbyRegistrationSessionResponse(writer: JsonWriter, value: TabbyRegistrationSessionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("TabbyRegistrationSessionResponse").append(')')
    }
}
