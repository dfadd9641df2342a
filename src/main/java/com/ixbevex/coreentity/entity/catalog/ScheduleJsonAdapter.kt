/*
 * Converts Schedule values to and from a JSON object with two string keys, startTime and endTime,
 * using one String adapter from Moshi for both. fromJson reads the keys in any order into local
 * variables and builds the Schedule only after the object closes. toJson writes the two keys in a
 * fixed order.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<Schedule>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("startTime", "endTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "startTime"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Schedule)"
    }

    override fun fromJson(reader: JsonReader): Schedule {
        var startTime: String? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for startTime, 1 for endTime and -1 for any other key. A repeated
            // key overwrites the earlier value, and an explicit null throws at once instead of
            // waiting for the missing-property check.
            when (reader.selectName(this.options)) {
                0 -> startTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startTime",
                    "startTime",
                    reader
                )

                1 -> endTime = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endTime",
                    "endTime",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Schedule(
            startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime ?: throw Util.missingProperty("endTime", "endTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Schedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
