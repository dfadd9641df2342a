package com.ixbevex.coreentity.entity.catalog.attribute

import CA.f_2
import CA.i_2
import CA.o_2
import CA.r_2
import DA.c_2
import color.Color

internal class C3Gradient_StepJsonAdapter(moshi: r_2) : f_2<C3Gradient.Step>() {

    /**
     * Index 0 is "stop", index 1 is "color", in this order.
     */
    private val options: i_2.b_2 = i_2.b_2.a("stop", "color")
    private val stopAdapter: f_2<Float> = moshi.f(Float::class.javaPrimitiveType!!, emptySet(), "stop")
    private val colorAdapter: f_2<Color> = moshi.f(Color::class.java, emptySet(), "color")

    override fun b(reader: i_2): C3Gradient.Step {
        reader.c()
        var stop: Float? = null
        var color: Color? = null
        while (reader.j()) {
            val index: Int = reader.e0(options)
            // Keys outside the options list are skipped together with their values.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.B0()
                reader.C0()
                continue
            }
            when (index) {
                // A JSON null for "stop" throws at once because the field is a non-null Float; its
                // range is not checked.
                0 -> stop = stopAdapter.b(reader) ?: throw c_2.x("stop", "stop", reader)
                1 -> color = colorAdapter.b(reader) ?: throw c_2.x("color", "color", reader)
            }
        }
        reader.f()
        // Missing keys are only detected here, after the closing brace has been read.
        val stopValue: Float = stop ?: throw c_2.o("stop", "stop", reader)
        val colorValue: Color = color ?: throw c_2.o("color", "color", reader)
        return C3Gradient.Step(stopValue, colorValue)
    }

    override fun l(writer: o_2, value: C3Gradient.Step?) {
        // A null step cannot be written; wrap the adapter to allow null.
        val step: C3Gradient.Step = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.E("stop")
        stopAdapter.l(writer, step.stop)
        writer.E("color")
        colorAdapter.l(writer, step.color)
        writer.m()
    }

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("C3Gradient.Step").append(')').toString()
}
