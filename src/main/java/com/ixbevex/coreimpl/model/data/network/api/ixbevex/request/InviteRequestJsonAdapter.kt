/*
 * Reads and writes InviteRequest as a JSON object whose single required key, phoneNumber, holds a
 * string. fromJson gathers the value while streaming, skips any other key, and builds the request
 * once the object has closed. toJson writes phoneNumber back as the only field.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InviteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InviteRequest>() {

    /**
     * phoneNumber is index 0; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")
    private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    /**
     * 35 is the exact length: 21 for the prefix, 13 for InviteRequest and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("InviteRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): InviteRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a repeated key overwrites the earlier value.
                0 -> phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber", "phoneNumber", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent phoneNumber throws here, after the whole object has been consumed.
        return InviteRequest(
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteRequest?) {
        // Null input throws rather than producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        phoneNumberAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
