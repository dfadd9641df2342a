/*
 * Reads and writes OrderLocation as a JSON object with required numeric lat and lng keys, both
 * handled by one shared Double adapter. Unlike Location's adapter, the longitude key here is
 * "lng", not "lon".
 */
package com.ixbevex.coreentity.entity.geo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderLocationJsonAdapter(moshi: Moshi) : JsonAdapter<OrderLocation>() {
    /**
     * Index 0 is lat and index 1 is lng, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): OrderLocation {
        reader.beginObject()
        var lat: Double? = null
        var lng: Double? = null
        // Unknown keys are skipped, an explicit null throws unexpectedNull right away, and an
        // absent key throws missingProperty when the object is built.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> lat = doubleAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("lat", "lat", reader)

                1 -> lng = doubleAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
            }
        }
        reader.endObject()
        return OrderLocation(lat ?: throw Util.missingProperty("lat", "lat", reader), lng ?: throw Util.missingProperty("lng",
                "lng", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OrderLocation?) {
        // A null value throws instead of writing JSON null; use nullSafe for nullable fields.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is 21 for "GeneratedJsonAdapter(", plus 13 for "OrderLocation", plus
        // 1 for ')'.
        val sb=StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("OrderLocation").append(')')
        return sb.toString()
    }
}
