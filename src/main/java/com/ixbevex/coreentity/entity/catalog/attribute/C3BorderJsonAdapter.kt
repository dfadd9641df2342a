package com.ixbevex.coreentity.entity.catalog.attribute

import CA.f_2
import CA.i_2
import CA.o_2
import CA.r_2
import DA.c_2
import color.Color

internal class C3BorderJsonAdapter(moshi: r_2) : f_2<C3Border>() {

    /**
     * Key order here fixes the indices matched below: 0 is "color", 1 is "width".
     */
    private val options: i_2.b_2 = i_2.b_2.a("color", "width")
    private val colorAdapter: f_2<Color> = moshi.f(Color::class.java, emptySet(), "color")
    private val widthAdapter: f_2<Float> = moshi.f(Float::class.javaPrimitiveType!!, emptySet(), "width")

    override fun b(reader: i_2): C3Border {
        reader.c()
        var color: Color? = null
        var width: Float? = null
        while (reader.j()) {
            val index: Int = reader.e0(options)
            // Keys not in the options list are skipped, so extra fields in the JSON never fail the
            // read.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.B0()
                reader.C0()
                continue
            }
            when (index) {
                // An explicit JSON null for a present key throws at once rather than leaving the
                // field unset.
                0 -> color = colorAdapter.b(reader) ?: throw c_2.x("color", "color", reader)
                1 -> width = widthAdapter.b(reader) ?: throw c_2.x("width", "width", reader)
            }
        }
        reader.f()
        // A key that never appeared throws here, after the whole object is consumed; a repeated
        // key keeps its last value.
        val colorValue: Color = color ?: throw c_2.o("color", "color", reader)
        val widthValue: Float = width ?: throw c_2.o("width", "width", reader)
        return C3Border(colorValue, widthValue)
    }

    override fun l(writer: o_2, value: C3Border?) {
        // Only non-null values are written; nullable positions need a null-safe wrapper.
        val border: C3Border = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.E("color")
        colorAdapter.l(writer, border.color)
        writer.E("width")
        widthAdapter.l(writer, border.width)
        writer.m()
    }

    override fun toString(): String = StringBuilder(30)
        .append("GeneratedJsonAdapter(").append("C3Border").append(')').toString()
}
