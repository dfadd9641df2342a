/*
 * Converts InviteResponse to and from a one-key JSON object whose key, result, differs from the
 * Kotlin property isSuccess. fromJson loops over the keys, keeps only result and skips all others.
 * toJson writes that single key back.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InviteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "isSuccess")

    override fun toString(): String = "GeneratedJsonAdapter(" + "InviteResponse" + ")"

    override fun fromJson(reader: JsonReader): InviteResponse {
        var isSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the property isSuccess and the JSON key result, so a
                // failure can be traced from either name.
                0 ->
                    isSuccess =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "result", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If result never appeared, construction fails here rather than defaulting to false.
        return InviteResponse(isSuccess ?: throw Util.missingProperty("isSuccess", "result", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value: InviteResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key rather than the property name, so the output can be read back by
        // fromJson.
        writer.name("result")
        booleanAdapter.toJson(writer, value.isSuccess)
        writer.endObject()
    }
}
