/*
 * Reads and writes OrderMyselfRequest, which has no properties: fromJson consumes any object,
 * skipping every name and value, and returns a new instance, while toJson writes an empty object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderMyselfRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderMyselfRequest>() {
    /**
     * With no names listed, selectName returns -1 for every key, so only the skip branch ever
     * runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    /**
     * Capacity 40 is the exact length of the returned label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderMyselfRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderMyselfRequest {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderMyselfRequest()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderMyselfRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
