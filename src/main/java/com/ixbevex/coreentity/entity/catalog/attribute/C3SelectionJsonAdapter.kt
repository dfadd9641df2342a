/*
 * Reads and writes C3Selection as a JSON object. fromJson matches each name against a fixed
 * options table and routes each value to the shared colour adapter or to the border adapter.
 * toJson writes the three names in that same order.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.ui.style2.C3Border
import app.ui.style2.Color2

class C3SelectionJsonAdapter(moshi: Moshi) : JsonAdapter<C3Selection>() {
    /**
     * The index order here gives the selectName results 0, 1 and 2 that fromJson handles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("backgroundColor", "border", "textColor")

    // Shared by backgroundColor and textColor
    private val colorAdapter: JsonAdapter<Color2?> =
        moshi.adapter(Color2::class.java, emptySet(), "backgroundColor")

    private val borderAdapter: JsonAdapter<C3Border?> =
        moshi.adapter(C3Border::class.java, emptySet(), "border")

    override fun fromJson(reader: JsonReader): C3Selection {
        reader.beginObject()

        var backgroundColor: Color2? = null
        var border: C3Border? = null
        var textColor: Color2? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and an absent key leaves its field
                // null.
                0 -> backgroundColor = colorAdapter.fromJson(reader)
                1 -> border = borderAdapter.fromJson(reader)
                2 -> textColor = colorAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return C3Selection(
            backgroundColor = backgroundColor,
            border = border,
            textColor = textColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: C3Selection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("backgroundColor")
        colorAdapter.toJson(writer, value_.backgroundColor)

        writer.name("border")
        borderAdapter.toJson(writer, value_.border)

        writer.name("textColor")
        colorAdapter.toJson(writer, value_.textColor)

        writer.endObject()
    }

    /**
     * A capacity of 33 fits the result exactly: 21 characters of prefix, 11 of the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(")
            append("C3Selection")
            append(')')
        }
}
