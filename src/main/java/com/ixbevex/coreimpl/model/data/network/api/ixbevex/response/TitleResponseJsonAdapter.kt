/*
 * Converts TitleResponse to and from a JSON object with one optional string key, "text". fromJson
 * has no null or missing checks: a JSON null and an absent key both leave text null, and unknown
 * keys are skipped.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitleResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): TitleResponse {
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The property is nullable, so whatever the string adapter returns, null included,
                // is stored as is.
                0 -> text = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TitleResponse(text = text)
    }

    override fun toJson(writer: JsonWriter, value: TitleResponse?) {
        writeTitleResponse(writer, value)
    }

    fun writeTitleResponse(writer: JsonWriter, value: TitleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        // A null text is still handed to the string adapter; whether the key then shows up in the
        // output depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TitleResponse").append(')')
    }
}
