/*
 * Converts C3Border to and from a JSON object with keys color and width, handing each value to an
 * adapter taken from the Moshi instance at construction. fromJson collects fields into nullable
 * locals in any key order, skips unknown keys, and demands both fields only after the object
 * closes. toJson writes color then width.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import androidx.compose.ui.graphics.Color

internal class C3BorderJsonAdapter(moshi: Moshi) : JsonAdapter<C3Border>() {

    /**
     * Position in this list is the index selectName returns: 0 for color, 1 for width. The when in
     * fromJson depends on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("color", "width")
    private val colorAdapter: JsonAdapter<Color> = moshi.adapter(Color::class.java, emptySet(), "color")
    private val widthAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "width")

    override fun fromJson(reader: JsonReader): C3Border {
        reader.beginObject()
        var color: Color? = null
        var width: Float? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // When selectName returns -1 it does not consume the name, so skipName must run before
            // skipValue.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                1 -> width = widthAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
            }
        }
        reader.endObject()
        // A key present with a null value has already failed above, so null here means the key was
        // absent. For example, an object holding only color fails on width.
        val colorValue: Color = color ?: throw Util.missingProperty("color", "color", reader)
        val widthValue: Float = width ?: throw Util.missingProperty("width", "width", reader)
        return C3Border(colorValue, widthValue)
    }

    override fun toJson(writer: JsonWriter, value: C3Border?) {
        val border: C3Border = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, border.color)
        writer.name("width")
        widthAdapter.toJson(writer, border.width)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("C3Border").append(')').toString()
}
