/*
 * Reads and writes PaymentFailedOrder as a JSON object with the keys failedReason and order, using
 * adapters fetched from Moshi at construction. fromJson accepts keys in any order, skips unknown
 * names and builds the result after endObject; failedReason may be null or absent, but order must
 * be present and non-null. toJson always writes failedReason first and then order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
class PaymentFailedOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentFailedOrder>() {
    /**
     * failedReason is index 0 and order is index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failedReason", "order")

    private val nullableErrorMessageAdapter: JsonAdapter<PaymentFailedReason?> =
        moshi.adapter<PaymentFailedReason?>(PaymentFailedReason::class.java, emptySet(), "failedReason")

    /**
     * PaymentFailedReason and Order adapters come from moshi, so their parsing rules apply to nested
     * values.
     */
    private val orderAdapter: JsonAdapter<Order> = moshi.adapter<Order>(Order::class.java,
        emptySet(), "order")

    /**
     * 40 is the exact length: 21 prefix characters, 18 for PaymentFailedOrder and one parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PaymentFailedOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentFailedOrder {
        var failedReason: PaymentFailedReason? = null
        var order: Order? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> failedReason = nullableErrorMessageAdapter.fromJson(reader)
                1 -> order = orderAdapter.fromJson(reader) ?: throw unexpectedNull("order",
                    "order", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing order key arrives here as null and raises missingProperty, while an absent
        // failedReason passes through as null.
        return PaymentFailedOrder(failedReason, order ?: throw missingProperty("order", "order", reader))
    }

    override fun toJson(writer: JsonWriter, value: PaymentFailedOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("failedReason")
        nullableErrorMessageAdapter.toJson(writer, value.failedReason)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.endObject()
    }
}
