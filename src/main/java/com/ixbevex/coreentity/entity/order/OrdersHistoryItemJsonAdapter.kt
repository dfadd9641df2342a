/*
 * Reads and writes OrdersHistoryItem as a two-key JSON object through Moshi. The nested Order goes
 * through whatever adapter the Moshi instance supplies for Order, so that adapter's rules apply
 * inside the order value. fromJson accepts keys in any order, skips unknown ones and builds the
 * item after endObject.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrdersHistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrdersHistoryItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "requiresRating")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter<Order>(Order::class.java,
        emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "requiresRating")

    /**
     * 39 is the exact length: 21 prefix characters, 17 for OrdersHistoryItem and one parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrdersHistoryItem").append(')')
    }

    override fun fromJson(reader: JsonReader): OrdersHistoryItem {
        var orderValue: Order? = null
        var requiresRatingValue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key fails at once with unexpectedNull, while an
                // absent key fails only after the loop with missingProperty.
                0 -> orderValue = orderAdapter.fromJson(reader)
                    ?: throw unexpectedNull("order", "order", reader)
                1 -> requiresRatingValue = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("requiresRating", "requiresRating", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrdersHistoryItem(orderValue ?: throw missingProperty("order", "order", reader),
            requiresRatingValue ?: throw missingProperty("requiresRating", "requiresRating", reader))
    }

    /**
     * A null value is rejected outright, so a JSON null can only be written by wrapping this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OrdersHistoryItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("requiresRating")
        booleanAdapter.toJson(writer, value.requiresRating)
        writer.endObject()
    }
}
