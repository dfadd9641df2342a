/*
 * Converts GetPaymentConfirmationInfoRequest to and from a JSON object with two required keys,
 * sourceId and context. sourceId goes through a String adapter and context through whatever
 * adapter the Moshi instance provides for OrderKind; both are resolved at construction. fromJson
 * rejects an explicit null for either key as it reads, and a missing key only after the object
 * closes. toJson writes sourceId, then context.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.checkout.model2.OrderKind
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetPaymentConfirmationInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentConfirmationInfoRequest>() {

    /**
     * sourceId maps to index 0 and context to index 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceId", "context")
    private val sourceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sourceId")
    /**
     * If the Moshi instance cannot supply an adapter for OrderKind, constructing this adapter
     * throws.
     */
    private val contextAdapter: JsonAdapter<OrderKind> = moshi.adapter(OrderKind::class.java, emptySet(), "context")

    override fun toString(): String {
        // 55 is the exact length: 21 for the prefix, 33 for GetPaymentConfirmationInfoRequest and
        // 1 for the parenthesis.
        return buildString(55) { append("GeneratedJsonAdapter(").append("GetPaymentConfirmationInfoRequest").append(')') }
    }

    override fun fromJson(reader: JsonReader): GetPaymentConfirmationInfoRequest {
        var sourceId: String? = null
        var context: OrderKind? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sourceId = sourceIdAdapter.fromJson(reader) ?: throw unexpectedNull("sourceId", "sourceId", reader)
                // Context values are decoded by the OrderKind adapter, and anything it throws
                // propagates out of fromJson unchanged.
                1 -> context = contextAdapter.fromJson(reader) ?: throw unexpectedNull("context", "context", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPaymentConfirmationInfoRequest(
            sourceId = sourceId ?: throw missingProperty("sourceId", "sourceId", reader),
            context = context ?: throw missingProperty("context", "context", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentConfirmationInfoRequest?) {
        // Null input throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sourceId")
        sourceIdAdapter.toJson(writer, value.sourceId)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }
}
