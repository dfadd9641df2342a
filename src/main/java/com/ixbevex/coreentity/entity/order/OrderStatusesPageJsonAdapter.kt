/*
 * Converts OrderStatusesPage to and from JSON for Moshi. The property orders is stored under the
 * JSON key content, so error messages name both "orders" and "content". Both keys are required and
 * unknown keys are skipped. toJson writes content before total.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderStatusesPageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderStatusesPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "total")
    /**
     * Built from a parameterized List type, so each array element is decoded by the adapter Moshi
     * returns for OrderStatusData. One bad element fails the whole page.
     */
    private val ordersAdapter: JsonAdapter<List<OrderStatusData>> =
            moshi.adapter<List<OrderStatusData>>(Types.newParameterizedType(List::class.java,
                    OrderStatusData::class.java), emptySet(), "orders")
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "total")

    /**
     * 39 = 21 for the prefix + 17 for OrderStatusesPage + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("OrderStatusesPage").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderStatusesPage {
        var orders: List<OrderStatusData>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty content array yields an empty list, which is accepted; only a JSON null
                // or an absent key fails.
                0 -> orders = ordersAdapter.fromJson(reader) ?:
                        throw unexpectedNull("orders", "content", reader)
                // A JSON null for total throws here; if the key is absent, the read fails later
                // through missingProperty.
                1 -> total = totalAdapter.fromJson(reader) ?:
                        throw unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusesPage(
                orders = orders ?: throw missingProperty("orders", "content", reader),
                total = total ?: throw missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusesPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        ordersAdapter.toJson(writer, value.orders)
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
