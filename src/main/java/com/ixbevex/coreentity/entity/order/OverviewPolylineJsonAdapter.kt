/*
 * Reads and writes OverviewPolyline as a one-key JSON object through Moshi. Because encodedPath is
 * nullable, no key is required: an empty object, a JSON null value and a missing key all yield
 * OverviewPolyline(null).
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OverviewPolylineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverviewPolyline>() {
    private val options: JsonReader.Options = JsonReader.Options.of("encodedPath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "encodedPath")

    /**
     * 38 is the exact length: 21 prefix characters, 16 for OverviewPolyline and one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OverviewPolyline").append(')')
    }

    override fun fromJson(reader: JsonReader): OverviewPolyline {
        var encodedPath: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key is repeated, the last value wins, because each occurrence overwrites
                // the local.
                0 -> encodedPath = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverviewPolyline(encodedPath)
    }

    override fun toJson(writer: JsonWriter, value: OverviewPolyline?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A null encodedPath is written as a JSON null, subject to the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("encodedPath")
        nullableStringAdapter.toJson(writer, value.encodedPath)
        writer.endObject()
    }
}
