/*
 * Maps C3Gradient.Offset to a JSON object with numeric keys x and y. A single Float adapter,
 * fetched from Moshi once at construction, decodes and encodes both coordinates. fromJson fills x
 * and y in whichever order they arrive and skips other keys. Only after endObject does it insist
 * that both exist. toJson writes x then y.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class C3Gradient_OffsetJsonAdapter(moshi: Moshi) : JsonAdapter<C3Gradient.Offset>() {

    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")
    /**
     * Named after x but used for y as well, since both coordinates are plain floats.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "x")

    override fun fromJson(reader: JsonReader): C3Gradient.Offset {
        reader.beginObject()
        var x: Float? = null
        var y: Float? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // For input with keys x: 1, z: 0 and y: 2, z yields -1 and is skipped, giving
            // Offset(1.0, 2.0).
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> x = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
                1 -> y = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
            }
        }
        reader.endObject()
        val xValue: Float = x ?: throw Util.missingProperty("x", "x", reader)
        val yValue: Float = y ?: throw Util.missingProperty("y", "y", reader)
        return C3Gradient.Offset(xValue, yValue)
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient.Offset?) {
        val offset: C3Gradient.Offset = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("x")
        floatAdapter.toJson(writer, offset.x)
        writer.name("y")
        floatAdapter.toJson(writer, offset.y)
        writer.endObject()
    }

    /**
     * Capacity 39 fits the result exactly: 21 characters of prefix, 17 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("C3Gradient.Offset").append(')').toString()
}
