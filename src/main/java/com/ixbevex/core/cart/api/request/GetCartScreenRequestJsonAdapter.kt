/*
 * Converts GetCartScreenRequest to and from a JSON object with the keys welleLor, location and
 * lastMerchantId. Each value goes through an adapter that is taken from the Moshi instance once,
 * at construction. fromJson scans the object a single time and holds each matched value in a local
 * until endObject, then builds the request. toJson hands off to writeRequest, which always writes
 * the three keys in the same order whatever order they were read in.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.geo.Location

/**
 * Moshi adapter for [GetCartScreenRequest].
 */
class GetCartScreenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetCartScreenRequest>() {

    /**
     * selectName returns a key's position in this list, so branches 0, 1 and 2 in fromJson stand
     * for welleLor, location and lastMerchantId, and reordering the list alone would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welleLor",
        "location",
        "lastMerchantId"
    )

    private val welleLorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    private val locationAdapter: JsonAdapter<Location?> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    private val lastMerchantIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastMerchantId")

    override fun fromJson(reader: JsonReader): GetCartScreenRequest {
        var welleLor: String? = null
        var location: Location? = null
        var lastMerchantId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for welleLor fails here, while an absent key fails only
                // after the whole object is read.
                0 -> welleLor = welleLorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "welleLor",
                        "welleLor",
                        reader
                    )

                // Neither location nor lastMerchantId is null-checked, so an explicit JSON null
                // and an absent key both leave the value null.
                1 -> location = locationAdapter.fromJson(reader)
                2 -> lastMerchantId = lastMerchantIdAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key makes selectName return -1 without consuming the name, so the
                    // name and then its value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If welleLor appears twice, the last value wins; a missing one throws
        // missingProperty naming the JSON path.
        return GetCartScreenRequest(
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            location = location,
            lastMerchantId = lastMerchantId
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCartScreenRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: GetCartScreenRequest?) {
        // A null request is rejected rather than written as JSON null, so callers that need null
        // output wrap this adapter with nullSafe().
        if (request == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, request.welleLor)
        writer.name("location")
        locationAdapter.toJson(writer, request.location)
        writer.name("lastMerchantId")
        lastMerchantIdAdapter.toJson(writer, request.lastMerchantId)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact output length: 21 characters for GeneratedJsonAdapter(, 20
     * for GetCartScreenRequest and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetCartScreenRequest").append(')')
    }
}
