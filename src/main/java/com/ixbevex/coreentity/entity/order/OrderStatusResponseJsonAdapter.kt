/*
 * Reads and writes OrderStatusResponse for Moshi through one delegate adapter for OrderStatus.
 * fromJson scans the object for the status key and skips all others. It throws if status is null
 * or absent. toJson emits an object with only that key.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.order.OrderStatus

class OrderStatusResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val statusAdapter: JsonAdapter<OrderStatus> =
            moshi.adapter<OrderStatus>(OrderStatus::class.java, emptySet(), "status")

    /**
     * 41 equals 21 for the prefix, 19 for OrderStatusResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OrderStatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderStatusResponse {
        var status: OrderStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If status appears twice, the later value replaces the earlier one.
                0 -> status = statusAdapter.fromJson(reader) ?:
                        throw unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderStatusResponse(
                status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusResponse?) {
        // This adapter cannot write a null response itself; wrap it with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
