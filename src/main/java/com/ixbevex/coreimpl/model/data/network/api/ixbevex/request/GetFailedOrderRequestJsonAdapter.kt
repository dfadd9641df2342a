/*
 * Maps GetFailedOrderRequest to and from a JSON object holding one required string, orderId.
 * fromJson walks the object and skips names it does not know. It checks that orderId was found
 * only after endObject. toJson writes the one field.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetFailedOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetFailedOrderRequest>() {

    /**
     * Index 0 from selectName is orderId; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")
    private val orderIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * 43 is the exact length: 21 for the prefix, 21 for GetFailedOrderRequest and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(").append("GetFailedOrderRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): GetFailedOrderRequest {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here; a later duplicate key overwrites an earlier one.
                0 -> orderId = orderIdAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "orderId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent orderId throws here, after the whole object has been read.
        return GetFailedOrderRequest(
            orderId = orderId ?: throw missingProperty("orderId", "orderId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetFailedOrderRequest?) {
        // A null value throws rather than writing null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        orderIdAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }
}
