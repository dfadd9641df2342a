/*
 * Defines one shared factory that turns a g1.c_2 value into a j0.TwoWayConverter between
 * ui.graphics.I_2 values and AnimationVector4D: the first lambda unpacks a value into four vector
 * components, and the second bounds four components read from a vector and packs them back.
 */
package animation

/**
 * The density argument is used only by the second lambda, in its final I_2.i call.
 */
private val rectConverter: (g1.c_2) -> j0.TwoWayConverter =
        { density ->
            j0.s0_2.a(
                    { color: ui.graphics.I_2 ->
                        val colorToConvert: Long = ui.graphics.I_2.i(
                                color.u(), g1.g_2.a.t()
                        )
                        j0.AnimationVector4D(
                                ui.graphics.I_2.n(colorToConvert),
                                ui.graphics.I_2.r(colorToConvert),
                                ui.graphics.I_2.q(colorToConvert),
                                ui.graphics.I_2.o(colorToConvert)
                        )
                    },
                    {
                        // Components are clamped to their valid ranges before converting back.
                        var r: Float = it.g()
                        if (r < 0.0f) {
                            r = 0.0f
                        }
                        if (r > 1.0f) {
                            r = 1.0f
                        }
                        var g: Float = it.h()
                        // Unlike r and a, which are held to 0 to 1, g and b are held to -0.5 to
                        // 0.5: g = -0.7 becomes -0.5, while g = 0.2 stays 0.2.
                        if (g < -0.5f) {
                            g = -0.5f
                        }
                        if (g > 0.5f) {
                            g = 0.5f
                        }
                        var b: Float = it.i()
                        if (b < -0.5f) {
                            b = -0.5f
                        }
                        if (b > 0.5f) {
                            b = 0.5f
                        }
                        var a: Float = it.f()
                        if (a < 0.0f) {
                            a = 0.0f
                        }
                        if (a > 1.0f) {
                            a = 1.0f
                        }
                        ui.graphics.I_2.g(ui.graphics.I_2.i(ui.graphics.K.a(r, g, b, a, g1.g_2.a.t()), density))
                    }
            )
        }

/**
 * Every call returns the same lambda held in rectConverter.
 */
fun getRectConverter(
        colorSpace: ui.graphics.I_2.a_2
): (g1.c_2) -> j0.TwoWayConverter {
    return rectConverter
}
