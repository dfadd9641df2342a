/*
 * Converts OrderStatusData to and from JSON for Moshi, using one delegate adapter per property.
 * fromJson gathers id, orderKind and status in any key order, skips unknown keys, and builds the
 * object only after the closing brace. toJson writes the three keys in a fixed order. Every
 * property is required, so either a JSON null or an absent key ends the read with an exception.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus

class OrderStatusDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderStatusData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "orderKind",
            "status")
    private val idAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val orderKindAdapter: JsonAdapter<OrderKind> =
            moshi.adapter<OrderKind>(OrderKind::class.java, emptySet(), "orderKind")
    private val statusAdapter: JsonAdapter<OrderStatus> =
            moshi.adapter<OrderStatus>(OrderStatus::class.java, emptySet(), "status")

    /**
     * 37 is the exact length of the result: 21 for the prefix, 15 for OrderStatusData and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderStatusData").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderStatusData {
        var id: String? = null
        var orderKind: OrderKind? = null
        var status: OrderStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws unexpectedNull at once, before the
                // rest of the object is read.
                0 -> id = idAdapter.fromJson(reader) ?:
                        throw unexpectedNull("id", "id", reader)
                1 -> orderKind = orderKindAdapter.fromJson(reader) ?:
                        throw unexpectedNull("orderKind", "orderKind", reader)
                2 -> status = statusAdapter.fromJson(reader) ?:
                        throw unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here through missingProperty. id is checked first,
        // so when several keys are missing only id is named.
        return OrderStatusData(
                id = id ?: throw missingProperty("id", "id", reader),
                orderKind = orderKind ?: throw missingProperty("orderKind", "orderKind", reader),
                status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("orderKind")
        orderKindAdapter.toJson(writer, value.orderKind)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
