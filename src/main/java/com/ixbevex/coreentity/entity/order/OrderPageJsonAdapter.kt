/*
 * Converts OrderPage to and from JSON, delegating the content list to a Moshi adapter for
 * List<Order> and the two counts to integer adapters. fromJson accepts keys in any order and
 * ignores unknown ones. It requires content and total, and leaves ordersCount null when that key
 * is absent or null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderPage>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "total",
        "ordersCount",
    )

    /**
     * Built from a parameterized List<Order> type, so each element is handed to whatever adapter
     * the Moshi instance resolves for Order.
     */
    private val ordersAdapter: JsonAdapter<List<Order>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Order::class.java
            ),
            emptySet(),
            "orders",
        )

    /**
     * Uses the primitive int type, unlike the boxed type below, because total has no null case.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total",
    )

    /**
     * javaObjectType gives the boxed Integer, so this adapter can read and write null for the
     * optional count.
     */
    private val ordersCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "allOrdersCount",
        )


    override fun toJson(writer: JsonWriter, value_: OrderPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("content")
        ordersAdapter.toJson(writer, value_.orders)

        writer.name("total")
        totalAdapter.toJson(writer, value_.total)

        writer.name("ordersCount")
        // A null allOrdersCount is passed to the adapter as null rather than skipped.
        ordersCountAdapter.toJson(writer, value_.allOrdersCount)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderPage {
        var orders: List<Order>? = null
        var total: Int? = null
        var allOrdersCount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    orders =
                        ordersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orders",
                            "content",
                            reader)

                1 ->
                    total =
                        totalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total",
                            "total",
                            reader)

                2 ->
                    allOrdersCount =
                        ordersCountAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"total": 3, "content": []} yields an empty orders list, total 3 and
        // allOrdersCount null; leaving out content throws missingProperty naming orders and
        // content.
        return OrderPage(
            orders = orders
                ?: throw Util.missingProperty("orders", "content", reader),
            total = total
                ?: throw Util.missingProperty("total", "total", reader),
            allOrdersCount = allOrdersCount,
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderPage)"
}
