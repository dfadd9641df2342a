/*
 * Converts OrdersHistoryResponse to and from a JSON object holding one required "content" array.
 * The list adapter is built from a parameterized List<OrdersHistoryItem> type and handles each
 * element. OrdersHistoryItem therefore needs an adapter in the same Moshi instance.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.ixbevex.coreentity.entity.order.OrdersHistoryItem

internal class OrdersHistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrdersHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content"
    )
    /**
     * A null result from this adapter is rejected in fromJson, so content is never null; an empty
     * JSON array gives an empty list.
     */
    private val nullableListOfOrdersHistoryItemAdapter: JsonAdapter<List<OrdersHistoryItem>> =
        moshi.adapter<List<OrdersHistoryItem>>(Types.newParameterizedType(List::class.java,
            OrdersHistoryItem::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): OrdersHistoryResponse {
        var nullableListOfOrdersHistoryItemValue: List<OrdersHistoryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nullableListOfOrdersHistoryItemValue = nullableListOfOrdersHistoryItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "content" never appeared, missingProperty is thrown rather than falling back to an
        // empty list.
        return OrdersHistoryResponse(
            nullableListOfOrdersHistoryItemValue ?: throw Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value: OrdersHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        // The whole list is written as one JSON array through the same element adapter used for
        // reading.
        nullableListOfOrdersHistoryItemAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrdersHistoryResponse)"
    }
}
