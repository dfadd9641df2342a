/*
 * Converts TabbyRegistrationSessionRequest to and from a one-key JSON object with Moshi. Reading
 * requires a non-null string under that key. Writing always produces exactly that one key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps the JSON key "welleLor" to the property welleLorId in both directions.
 */
class TabbyRegistrationSessionRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<TabbyRegistrationSessionRequest>() {
    /**
     * A single entry, so selectName yields 0 for "welleLor" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("welleLor",
            )
    
    /**
     * The String adapter for the one property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "welleLorId")
    
    override fun fromJson(reader: JsonReader): TabbyRegistrationSessionRequest {
        var welleLorId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Error messages pass both the property name welleLorId and the JSON key, so a
                // failure names both.
                0 -> welleLorId = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("welleLorId", "welleLor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key other than "welleLor" is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws if "welleLor" never appeared in the object.
        return TabbyRegistrationSessionRequest(
                welleLorId = welleLorId ?: throw
                        Util.missingProperty("welleLorId", "welleLor", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: TabbyRegistrationSessionRequest?) {
        writeValue(writer, value)
    }
    
    /**
     * toJson only forwards here. A null value throws instead of writing JSON null.
     */
    fun writeValue(writer: JsonWriter, value: TabbyRegistrationSessionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        this.stringAdapter.toJson(writer, value.welleLorId)
        writer.endObject()
    }
    
    /**
     * Capacity 53 is the exact result length: 21 for the prefix plus 31 for the class name plus 1.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("TabbyRegistrationSessionRequest").append(')') }
}
