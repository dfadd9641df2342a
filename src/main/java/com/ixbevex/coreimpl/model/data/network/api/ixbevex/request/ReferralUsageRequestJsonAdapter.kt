/*
 * Maps ReferralUsageRequest to and from a JSON object with the required string keys installationId
 * and ownerId. One String adapter from Moshi serves both keys, and other keys are skipped on read.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferralUsageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralUsageRequest>() {
    private val options = JsonReader.Options.of("installationId", "ownerId")
    /**
     * Serves both properties despite its installationId label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installationId")
    override fun fromJson(reader: JsonReader) : ReferralUsageRequest {
        var installationId: String? = null
        var ownerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is installationId and 1 is ownerId, matching options; a JSON null for either
            // throws unexpectedNull, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    installationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "installationId", "installationId", reader
                    )
                }

                1 -> {
                    ownerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId", "ownerId", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so when both keys are missing the error names
        // installationId.
        return ReferralUsageRequest(
            installationId ?: throw Util.missingProperty("installationId", "installationId", reader), ownerId ?: throw Util.missingProperty(
                "ownerId", "ownerId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralUsageRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: ReferralUsageRequest?) {
        // Null input throws instead of being written as JSON null.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("installationId")
        stringAdapter.toJson(writer, request.installationId)
        writer.name("ownerId")
        stringAdapter.toJson(writer, request.ownerId)
        writer.endObject()
    }

    /**
     * The capacity of 42 = 21 + 20 + 1, the exact result length.
     */
    override fun toString() = buildString(42) { append("GeneratedJsonAdapter(").append("ReferralUsageRequest").append(')') }

}
