/*
 * Reads and writes ExchangePointsRequest as a JSON object whose only key, redeemPackageId, must
 * hold a non-null string. fromJson stores the value while streaming the object, skips unknown keys
 * and builds the request only after the object closes. toJson writes the single field back.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ExchangePointsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangePointsRequest>() {

    /**
     * selectName returns 0 for redeemPackageId and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redeemPackageId")
    private val redeemPackageIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "redeemPackageId")

    /**
     * Capacity 43 is the exact length: 21 for the prefix, 21 for ExchangePointsRequest and 1 for
     * the parenthesis.
     */
    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("ExchangePointsRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): ExchangePointsRequest {
        var redeemPackageId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, a missing key fails after the loop, and a repeated key
                // keeps its last value.
                0 -> redeemPackageId = redeemPackageIdAdapter.fromJson(reader) ?: throw unexpectedNull("redeemPackageId", "redeemPackageId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExchangePointsRequest(
            redeemPackageId = redeemPackageId ?: throw missingProperty("redeemPackageId", "redeemPackageId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExchangePointsRequest?) {
        // Null input throws instead of producing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redeemPackageId")
        redeemPackageIdAdapter.toJson(writer, value.redeemPackageId)
        writer.endObject()
    }
}
