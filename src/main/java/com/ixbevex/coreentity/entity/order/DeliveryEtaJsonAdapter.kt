/*
 * Converts DeliveryEta to and from a JSON object with two required numeric keys. fromJson collects
 * both values in a single pass and then builds DeliveryEta. Building it also computes the
 * minutes-remaining fields from the current clock, so those reflect parse time. toJson writes the
 * two timestamps back in fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryEtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryEta>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("maximumTime", "minimumTime")

    /**
     * One Long adapter is shared by both timestamps.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "maximumTime")

    override fun fromJson(reader: JsonReader): DeliveryEta {
        // Boxed nullable holders let the code tell a key that never appeared apart from one that
        // was read.
        var maximumTime: Long? = null
        var minimumTime: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maximumTime = longAdapter.fromJson(reader)
                    // A JSON null for either timestamp is rejected immediately, because neither
                    // constructor parameter accepts null.
                    if (maximumTime == null) {
                        throw Util.unexpectedNull("maximumTime", "maximumTime", reader)
                    }
                }
                1 -> {
                    minimumTime = longAdapter.fromJson(reader)
                    if (minimumTime == null) {
                        throw Util.unexpectedNull("minimumTime", "minimumTime", reader)
                    }
                }

                -1 -> {
                    // Unrecognised keys are skipped with their values so that only the two
                    // timestamps are read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both keys are required. For example, {"maximumTime":1700} throws missingProperty for
        // "minimumTime".
        return DeliveryEta(
            maximumTime = maximumTime ?: throw Util.missingProperty("maximumTime", "maximumTime", reader),
            minimumTime = minimumTime ?: throw Util.missingProperty("minimumTime", "minimumTime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryEta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("maximumTime")
        longAdapter.toJson(writer, value.maximumTime)

        writer.name("minimumTime")
        longAdapter.toJson(writer, value.minimumTime)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryEta)"
}
