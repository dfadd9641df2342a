/*
 * Converts LiveActivityProgress to and from JSON with Moshi's streaming API. fromJson reads each
 * known key into a nullable Int and skips unknown keys. After the closing brace it requires both
 * numbers before building the object. toJson writes current, then total.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveActivityProgressJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityProgress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("current", "total")

    /**
     * javaPrimitiveType selects Moshi's primitive int adapter, and the !! holds because Int always
     * has a primitive class. One adapter serves both fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "current"
    )

    override fun fromJson(reader: JsonReader): LiveActivityProgress {
        reader.beginObject()
        var current: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    current = intAdapter.fromJson(reader)
                    // Rejects a null result with the current path, so a JSON null never becomes a
                    // missing value.
                    if (current == null) {
                        throw Util.unexpectedNull(
                            "current", "current",
                            reader
                        )
                    }
                }

                1 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull(
                            "total", "total",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as "percent" are dropped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject. For example, {"current":2} ends here with a missing-property
        // error for total, while {"current":2,"current":3,"total":5} yields current 3.
        if (current == null) {
            throw Util.missingProperty("current", "current", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        return LiveActivityProgress(
            current = current,
            total = total
        )
    }

    override fun toJson(writer: JsonWriter, progress: LiveActivityProgress?) {
        // Null input is refused; wrapping with nullSafe() is required to write a JSON null.
        if (progress == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        intAdapter.toJson(writer, progress.current)
        writer.name("total")
        intAdapter.toJson(writer, progress.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveActivityProgress)"
}
