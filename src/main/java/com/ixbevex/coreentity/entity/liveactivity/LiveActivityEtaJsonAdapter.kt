/*
 * Reads and writes LiveActivityEta with Moshi's streaming API and treats both fields as optional.
 * fromJson fills whichever known keys appear and skips the rest. It then builds the object without
 * any missing-property check.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveActivityEtaJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityEta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time", "formattedTime")

    /**
     * javaObjectType asks for the boxed Long adapter, which accepts a JSON null and returns null
     * instead of failing.
     */
    private val timeAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "time"
    )

    private val formattedTimeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "formattedTime"
    )

    override fun fromJson(reader: JsonReader): LiveActivityEta {
        reader.beginObject()
        var time: Long? = null
        var formattedTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so both {"time":null} and an absent time give time
                // = null.
                0 -> time = timeAdapter.fromJson(reader)
                1 -> formattedTime = formattedTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveActivityEta(
            time = time,
            formattedTime = formattedTime
        )
    }

    /**
     * Null fields are still passed to their adapters, which write a JSON null; the writer's
     * serializeNulls setting decides whether the key is kept.
     */
    override fun toJson(writer: JsonWriter, details: LiveActivityEta?) {
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        timeAdapter.toJson(writer, details.time)
        writer.name("formattedTime")
        formattedTimeAdapter.toJson(writer, details.formattedTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveActivityEta)"
}
