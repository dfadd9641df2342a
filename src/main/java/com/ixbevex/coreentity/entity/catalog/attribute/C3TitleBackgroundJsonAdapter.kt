/*
 * Reads and writes C3TitleBackground as a JSON object with keys color and blur, using a Color
 * adapter and a Boolean adapter obtained from Moshi at construction. fromJson takes the keys in
 * any order, skips unknown ones and requires both after the object ends. toJson writes color then
 * blur. The Kotlin property is useBlur, while the JSON key is blur.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import androidx.compose.ui.graphics.Color

internal class C3TitleBackgroundJsonAdapter(moshi: Moshi) : JsonAdapter<C3TitleBackground>() {

    private val options: JsonReader.Options = JsonReader.Options.of("color", "blur")
    private val colorAdapter: JsonAdapter<Color> = moshi.adapter(Color::class.java, emptySet(), "color")
    /**
     * Labelled with the property name useBlur, not the JSON key.
     */
    private val blurAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "useBlur")

    override fun fromJson(reader: JsonReader): C3TitleBackground {
        reader.beginObject()
        var color: Color? = null
        var blur: Boolean? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> color = colorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                // The error helpers take the property name first and the JSON key second, so
                // messages can mention both useBlur and blur.
                1 -> blur = blurAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useBlur", "blur", reader)
            }
        }
        reader.endObject()
        val colorValue: Color = color ?: throw Util.missingProperty("color", "color", reader)
        val blurValue: Boolean = blur ?: throw Util.missingProperty("useBlur", "blur", reader)
        return C3TitleBackground(colorValue, blurValue)
    }

    override fun toJson(writer: JsonWriter, value: C3TitleBackground?) {
        // Null is rejected here. A nullSafe wrapper handles null before this point is reached.
        val background: C3TitleBackground = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("color")
        colorAdapter.toJson(writer, background.color)
        writer.name("blur")
        blurAdapter.toJson(writer, background.useBlur)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("C3TitleBackground").append(')').toString()
}
