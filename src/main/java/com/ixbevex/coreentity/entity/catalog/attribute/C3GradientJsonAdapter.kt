package com.ixbevex.coreentity.entity.catalog.attribute

import CA.f_2
import CA.i_2
import CA.o_2
import CA.r_2
import CA.u_2
import DA.c_2

internal class C3GradientJsonAdapter(moshi: r_2) : f_2<C3Gradient>() {

    /**
     * Indices follow this order: 0 "start", 1 "end", 2 "steps".
     */
    private val options: i_2.b_2 = i_2.b_2.a("start", "end", "steps")
    /**
     * One adapter serves both "start" and "end", since both hold the same Offset type.
     */
    private val offsetAdapter: f_2<C3Gradient.Offset> = moshi.f(C3Gradient.Offset::class.java, emptySet(), "start")
    /**
     * Built for List<Step>, so element decoding goes through the adapter resolved for Step.
     */
    private val stepsAdapter: f_2<List<C3Gradient.Step>> = moshi.f(
        u_2.j(List::class.java, C3Gradient.Step::class.java),
        emptySet(),
        "steps"
    )

    override fun b(reader: i_2): C3Gradient {
        reader.c()
        var start: C3Gradient.Offset? = null
        var end: C3Gradient.Offset? = null
        var steps: List<C3Gradient.Step>? = null
        while (reader.j()) {
            val index: Int = reader.e0(options)
            // Unknown keys are skipped with their values, so extra fields are tolerated.
            if (index == -1) {
                // Unknown key: skip its name and value
                reader.B0()
                reader.C0()
                continue
            }
            when (index) {
                // A present but null "start" fails immediately; a missing one fails only after the
                // object ends.
                0 -> start = offsetAdapter.b(reader) ?: throw c_2.x("start", "start", reader)
                1 -> end = offsetAdapter.b(reader) ?: throw c_2.x("end", "end", reader)
                2 -> steps = stepsAdapter.b(reader) ?: throw c_2.x("steps", "steps", reader)
            }
        }
        reader.f()
        val startValue: C3Gradient.Offset = start ?: throw c_2.o("start", "start", reader)
        val endValue: C3Gradient.Offset = end ?: throw c_2.o("end", "end", reader)
        // The list is passed on as read; its length and the order of stops are not checked.
        val stepsValue: List<C3Gradient.Step> = steps ?: throw c_2.o("steps", "steps", reader)
        return C3Gradient(startValue, endValue, stepsValue)
    }

    override fun l(writer: o_2, value: C3Gradient?) {
        // Writing null throws; nullable fields need a null-safe wrapper.
        val gradient: C3Gradient = value
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.E("start")
        offsetAdapter.l(writer, gradient.start)
        writer.E("end")
        offsetAdapter.l(writer, gradient.end)
        writer.E("steps")
        stepsAdapter.l(writer, gradient.steps)
        writer.m()
    }

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("C3Gradient").append(')').toString()
}
