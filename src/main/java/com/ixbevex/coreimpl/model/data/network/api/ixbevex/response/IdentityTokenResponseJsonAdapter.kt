/*
 * Reads and writes IdentityTokenResponse as a JSON object with identity and token keys, using one
 * String adapter for both fields. fromJson collects values into nullable locals while scanning
 * keys, then constructs the response after endObject. toJson emits identity before token.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdentityTokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IdentityTokenResponse>() {
    /**
     * Positions 0 and 1 map to the identity and token branches in fromJson, so reordering these
     * names would swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("identity", "token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "identity")

    override fun toString(): String = "GeneratedJsonAdapter(" + "IdentityTokenResponse" + ")"

    override fun fromJson(reader: JsonReader): IdentityTokenResponse {
        var identity: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped along with their values; a null value
            // for a known key fails immediately.
            when (reader.selectName(options)) {
                0 ->
                    identity =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("identity", "identity", reader)

                1 ->
                    token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("token", "token", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IdentityTokenResponse(
            identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: IdentityTokenResponse?,
    ) {
        // A null value is rejected here, so callers that need null output must wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identity")
        stringAdapter.toJson(writer, value.identity)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.endObject()
    }
}
