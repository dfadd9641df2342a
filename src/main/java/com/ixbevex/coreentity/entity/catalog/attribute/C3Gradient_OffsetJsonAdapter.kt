package com.ixbevex.coreentity.entity.catalog.attribute

import CA.f_2
import CA.i_2
import CA.o_2
import CA.r_2
import DA.c_2

internal class C3Gradient_OffsetJsonAdapter(moshi: r_2) : f_2<C3Gradient.Offset>() {

    private val options: i_2.b_2 = i_2.b_2.a("x", "y")
    /**
     * One float adapter reads both "x" and "y"; the "x" name only labels the lookup.
     */
    private val floatAdapter: f_2<Float> = moshi.f(Float::class.javaPrimitiveType!!, emptySet(), "x")

    override fun b(reader: i_2): C3Gradient.Offset {
        reader.c()
        var x: Float? = null
        var y: Float? = null
        while (reader.j()) {
            val index: Int = reader.e0(options)
            // Unknown keys and their values are skipped, so extra fields never fail the read.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.B0()
                reader.C0()
                continue
            }
            when (index) {
                // Null for a present key throws here; a key never seen throws after the object is
                // closed.
                0 -> x = floatAdapter.b(reader) ?: throw c_2.x("x", "x", reader)
                1 -> y = floatAdapter.b(reader) ?: throw c_2.x("y", "y", reader)
            }
        }
        reader.f()
        // Both coordinates are required, and a repeated key keeps its last value.
        val xValue: Float = x ?: throw c_2.o("x", "x", reader)
        val yValue: Float = y ?: throw c_2.o("y", "y", reader)
        return C3Gradient.Offset(xValue, yValue)
    }

    override fun l(writer: o_2, value: C3Gradient.Offset?) {
        val offset: C3Gradient.Offset = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.E("x")
        floatAdapter.l(writer, offset.x)
        writer.E("y")
        floatAdapter.l(writer, offset.y)
        writer.m()
    }

    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("C3Gradient.Offset").append(')').toString()
}
