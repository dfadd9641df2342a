/*
 * Converts TabbyRegistrationStatusResponse to and from a JSON object holding one required Boolean
 * under "isRegistered". fromJson reads the value into a nullable Boolean so an absent key can be
 * told apart from false, skips every other key, and throws missingProperty if the key never came.
 * writeTabbyRegistrationStatusResponse, reached through toJson, writes the key back with the
 * shared boolean adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TabbyRegistrationStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TabbyRegistrationStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isRegistered")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isRegistered")

    override fun fromJson(reader: JsonReader): TabbyRegistrationStatusResponse {
        // The local is named registered but fills the isRegistered property; null here means the
        // key has not been seen yet, not false.
        var registered: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> registered = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRegistered", "isRegistered", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TabbyRegistrationStatusResponse(
            isRegistered = registered ?: throw Util.missingProperty("isRegistered", "isRegistered", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbyRegistrationStatusResponse?) {
        writeTabbyRegistrationStatusResponse(writer, value)
    }

    fun writeTabbyRegistrationStatusResponse(writer: JsonWriter, value: TabbyRegistrationStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isRegistered")
        booleanAdapter.toJson(writer, value.isRegistered)
        writer.endObject()
    }

    /**
     * Capacity 53 is 21 prefix characters plus 31 of the type name plus one for the parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("TabbyRegistrationStatusResponse").append(')')
    }
}
