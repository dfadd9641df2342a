/*
 * Converts ApprovePriceRequest to and from a JSON object with the single key "approved", which
 * holds the Kotlin property isApproved. fromJson reads the object's keys into a local value and a
 * flag, then builds the request. write emits the same key through the same Boolean adapter, so
 * reading and writing share one key name.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApprovePriceRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApprovePriceRequest>() {

    private val options = JsonReader.Options.of("approved")
    private val isApprovedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isApproved")

    override fun toString() = "GeneratedJsonAdapter(ApprovePriceRequest)"
    override fun toJson(writer: JsonWriter, value: ApprovePriceRequest?) = write(writer, value)

    override fun fromJson(reader: JsonReader): ApprovePriceRequest {
        // false is only a placeholder, because false is also a valid payload; the flag, not the
        // value, records whether the key was seen.
        var isApprovedValue = false
        var isApprovedSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped by name and value, so extra fields do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isApprovedValue = isApprovedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isApproved", "approved", reader)
                    isApprovedSet = true
                }
            }
        }
        reader.endObject()
        // A missing "approved" key throws here instead of defaulting to false; if the key appears
        // twice, the last value wins.
        return ApprovePriceRequest(
            if (isApprovedSet) isApprovedValue else throw Util.missingProperty("isApproved", "approved", reader)
        )
    }

    fun write(writer: JsonWriter, request: ApprovePriceRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approved")
        isApprovedAdapter.toJson(writer, request.isApproved)
        writer.endObject()
    }
}
