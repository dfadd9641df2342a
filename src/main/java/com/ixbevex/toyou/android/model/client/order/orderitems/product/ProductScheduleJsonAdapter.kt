package com.ixbevex.toyou.android.model.client.order.orderitems.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

/**
 * Reads and writes ProductSchedule (a merchant's working period on one weekday); all four fields
 * are required and none may be null.
 */
class ProductScheduleJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ProductSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime",
        "type", "weekday")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "startTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "weekday")

    override fun fromJson(reader: JsonReader): ProductSchedule {
        reader.beginObject()
        var startTime: String? = null
        var endTime: String? = null
        var type: String? = null
        var weekday: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                    "startTime", reader)
                1 -> endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                    "endTime", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                3 -> weekday = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weekday",
                    "weekday", reader)
            }
        }
        reader.endObject()
        return ProductSchedule(
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            weekday = weekday ?: throw Util.missingProperty("weekday", "weekday", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("weekday")
        intAdapter.toJson(writer, value_.weekday)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductSchedule)"
}
