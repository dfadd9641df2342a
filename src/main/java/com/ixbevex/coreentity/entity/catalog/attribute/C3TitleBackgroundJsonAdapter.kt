package com.ixbevex.coreentity.entity.catalog.attribute

import CA.f_2
import CA.i_2
import CA.o_2
import CA.r_2
import DA.c_2
import color.Color

internal class C3TitleBackgroundJsonAdapter(moshi: r_2) : f_2<C3TitleBackground>() {

    /**
     * Indices come from the JSON key "blur", not the property name useBlur.
     */
    private val options: i_2.b_2 = i_2.b_2.a("color", "blur")
    private val colorAdapter: f_2<Color> = moshi.f(Color::class.java, emptySet(), "color")
    private val blurAdapter: f_2<Boolean> = moshi.f(Boolean::class.javaPrimitiveType!!, emptySet(), "useBlur")

    override fun b(reader: i_2): C3TitleBackground {
        reader.c()
        var color: Color? = null
        var blur: Boolean? = null
        while (reader.j()) {
            val index: Int = reader.e0(options)
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.B0()
                reader.C0()
                continue
            }
            when (index) {
                0 -> color = colorAdapter.b(reader) ?: throw c_2.x("color", "color", reader)
                // Errors name the property "useBlur" and the JSON key "blur", so messages show
                // both.
                1 -> blur = blurAdapter.b(reader) ?: throw c_2.x("useBlur", "blur", reader)
            }
        }
        reader.f()
        val colorValue: Color = color ?: throw c_2.o("color", "color", reader)
        // A missing "blur" throws; there is no default of false.
        val blurValue: Boolean = blur ?: throw c_2.o("useBlur", "blur", reader)
        return C3TitleBackground(colorValue, blurValue)
    }

    override fun l(writer: o_2, value: C3TitleBackground?) {
        val background: C3TitleBackground = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.E("color")
        colorAdapter.l(writer, background.color)
        // Written back under "blur" so output reads back through the same options.
        writer.E("blur")
        blurAdapter.l(writer, background.useBlur)
        writer.m()
    }

    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("C3TitleBackground").append(')').toString()
}
