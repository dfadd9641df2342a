/*
 * Reads and writes C3Gradient as a JSON object with keys start, end and steps. One Offset adapter
 * serves both start and end, and steps goes through a List adapter that Moshi builds for Step
 * elements. fromJson accepts the keys in any order and skips unknown ones, then checks after the
 * object closes that all three were seen. toJson always emits start, end and steps in that order.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class C3GradientJsonAdapter(moshi: Moshi) : JsonAdapter<C3Gradient>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "steps")
    /**
     * Reused for both start and end, since both offsets are decoded the same way.
     */
    private val offsetAdapter: JsonAdapter<C3Gradient.Offset> = moshi.adapter(C3Gradient.Offset::class.java, emptySet(), "start")
    /**
     * Types.newParameterizedType keeps the Step element type, which List::class.java alone would
     * erase.
     */
    private val stepsAdapter: JsonAdapter<List<C3Gradient.Step>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, C3Gradient.Step::class.java),
        emptySet(),
        "steps"
    )

    override fun fromJson(reader: JsonReader): C3Gradient {
        reader.beginObject()
        var start: C3Gradient.Offset? = null
        var end: C3Gradient.Offset? = null
        var steps: List<C3Gradient.Step>? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> start = offsetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> end = offsetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
                // An empty array passes here, because only JSON null or an absent key fails. A
                // gradient with zero steps can therefore be built.
                2 -> steps = stepsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("steps", "steps", reader)
            }
        }
        reader.endObject()
        val startValue: C3Gradient.Offset = start ?: throw Util.missingProperty("start", "start", reader)
        val endValue: C3Gradient.Offset = end ?: throw Util.missingProperty("end", "end", reader)
        val stepsValue: List<C3Gradient.Step> = steps ?: throw Util.missingProperty("steps", "steps", reader)
        return C3Gradient(startValue, endValue, stepsValue)
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient?) {
        val gradient: C3Gradient = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("start")
        offsetAdapter.toJson(writer, gradient.start)
        writer.name("end")
        offsetAdapter.toJson(writer, gradient.end)
        writer.name("steps")
        stepsAdapter.toJson(writer, gradient.steps)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("C3Gradient").append(')').toString()
}
