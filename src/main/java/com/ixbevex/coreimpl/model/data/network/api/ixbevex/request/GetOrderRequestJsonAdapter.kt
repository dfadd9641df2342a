/*
 * Parses and writes GetOrderRequest as a JSON object with a single required orderId string. Values
 * are gathered while the reader streams the object and unknown keys are skipped. The request is
 * built only once the object has closed, so the missing-key check sees every key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderRequest>() {

    /**
     * Only orderId is matched, at index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")
    private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * 37 is the exact length: 21 for the prefix, 15 for GetOrderRequest and 1 for the parenthesis.
     */
    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("GetOrderRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): GetOrderRequest {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, while an absent key is caught when the result is
                // built.
                0 -> orderId = orderIdAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "orderId", reader)
                -1 -> {
                    reader.skipName()
                    // skipValue consumes a nested array or object whole, leaving the reader at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderRequest(
            orderId = orderId ?: throw missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetOrderRequest?) {
        // This adapter has no path that writes JSON null for the whole value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
