/*
 * Converts C3Gradient.Step to and from a JSON object holding a float stop and a color. Each value
 * uses its own adapter, taken from Moshi when this adapter is built. Reading tolerates any key
 * order and unknown keys, and checks for both fields once the object is closed. Writing emits stop
 * then color.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import androidx.compose.ui.graphics.Color

internal class C3Gradient_StepJsonAdapter(moshi: Moshi) : JsonAdapter<C3Gradient.Step>() {

    /**
     * Position in this list is the index selectName returns, so reordering it would swap stop and
     * color in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stop", "color")
    private val stopAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "stop")
    private val colorAdapter: JsonAdapter<Color> = moshi.adapter(Color::class.java, emptySet(), "color")

    override fun fromJson(reader: JsonReader): C3Gradient.Step {
        reader.beginObject()
        var stop: Float? = null
        var color: Color? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                // A JSON null for either key throws at once, before the rest of the object is
                // read.
                0 -> stop = stopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stop", "stop", reader)
                1 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
            }
        }
        reader.endObject()
        // Absence can only be detected after the loop, because keys may arrive in any order.
        val stopValue: Float = stop ?: throw Util.missingProperty("stop", "stop", reader)
        val colorValue: Color = color ?: throw Util.missingProperty("color", "color", reader)
        return C3Gradient.Step(stopValue, colorValue)
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient.Step?) {
        val step: C3Gradient.Step = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("stop")
        stopAdapter.toJson(writer, step.stop)
        writer.name("color")
        colorAdapter.toJson(writer, step.color)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("C3Gradient.Step").append(')').toString()
}
