/*
 * Converts ProductSchedule to and from a JSON object with the keys startTime, endTime, type and
 * weekday, all of which are required. Reading collects matched keys into locals in whatever order
 * they arrive and skips unknown keys. A null value fails as soon as it is read, while a missing
 * key fails only after the object closes. Writing emits the four keys in declaration order through
 * the same adapters used for reading.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class ProductScheduleJsonAdapter (
    moshi: Moshi
) : JsonAdapter<ProductSchedule>() {
    /**
     * The index of each key here is the branch number matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "endTime",
        "type", "weekday")

    /**
     * This single String adapter serves both startTime and endTime in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "startTime")

    private val typeAdapter: JsonAdapter<media.ScheduleType> =
        moshi.adapter(media.ScheduleType::class.java, emptySet(), "type")

    private val weekdayAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "weekday")

    override fun fromJson(reader: JsonReader): ProductSchedule {
        reader.beginObject()
        var startTime: String? = null
        var endTime: String? = null
        var type: media.ScheduleType? = null
        // A repeated key keeps its last value, and each local must end up non-null or the call
        // throws.
        var weekday: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }
                2 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    // weekday is checked for null but not for range, so a value such as 9 or -1 is
                    // accepted exactly as read.
                    weekday = weekdayAdapter.fromJson(reader)
                    if (weekday == null) {
                        throw Util.unexpectedNull("weekday", "weekday", reader)
                    }
                }
            }
        }
        // Presence is checked only once the object is closed. For example,
        // {"startTime":"x","endTime":"y","weekday":1} reaches endObject and then fails at the type
        // check.
        reader.endObject()
        if (startTime == null) {
            throw Util.missingProperty("startTime", "startTime", reader)
        }
        if (endTime == null) {
            throw Util.missingProperty("endTime", "endTime", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (weekday == null) {
            throw Util.missingProperty("weekday", "weekday", reader)
        }
        return ProductSchedule(startTime, endTime, type, weekday)
    }

    /**
     * A null value is rejected; the message points to nullSafe() for callers that need to write
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, and none are optional.
        writer.beginObject()
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("weekday")
        weekdayAdapter.toJson(writer, value_.weekday)
        writer.endObject()
    }

    /**
     * This label appears when the adapter is printed, for example in logs.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductSchedule)"
    }
}
