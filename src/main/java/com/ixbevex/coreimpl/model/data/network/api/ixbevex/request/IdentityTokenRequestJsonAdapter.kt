/*
 * Reads and writes IdentityTokenRequest as a JSON object with one required string key, nonce.
 * fromJson keeps the value while streaming the object and skips unknown keys. It builds the
 * request after endObject, failing if nonce never appeared. toJson writes nonce back as the only
 * field.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IdentityTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<IdentityTokenRequest>() {

    /**
     * nonce is index 0; any other key yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nonce")
    private val nonceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nonce")

    /**
     * 42 is the exact length: 21 for the prefix, 20 for IdentityTokenRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(42) { append("GeneratedJsonAdapter(").append("IdentityTokenRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): IdentityTokenRequest {
        var nonce: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails immediately; if nonce appears twice, the last value wins.
                0 -> nonce = nonceAdapter.fromJson(reader) ?: throw unexpectedNull("nonce", "nonce", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing nonce throws here, once the object has been fully read.
        return IdentityTokenRequest(
            nonce = nonce ?: throw missingProperty("nonce", "nonce", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IdentityTokenRequest?) {
        // A null value throws rather than being written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonce")
        nonceAdapter.toJson(writer, value.nonce)
        writer.endObject()
    }
}
