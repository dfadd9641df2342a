package com.ixbevex.orders.ui.widget

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Sine easing curves for driver marker animation; both map 0 to 0 and 1 to 1.
 */
internal class DriverMarkerInterpolator(private val mode: Mode) : Interpolator {

    /**
     * Interpolates a fraction [0..1] using [interpolate] function and converts the result to a Float
     */
    override fun getInterpolation(input: Float): Float {
        return interpolate(input).toFloat()
    }

    /**
     * Interpolates a fraction [0..1] using one of interpolation [mode]s
     */
    private fun interpolate(input: Float): Double {
        return when (mode) {
            // Starts at full speed and slows to a stop, used when continuing a running animation.
            Mode.SINE_OUT -> sin(PI * input / 2)
            // Slow start and slow end, e.g. 0.5 maps to 0.5.
            Mode.SINE_IN_OUT -> (cos(PI * input) - 1) * -0.5
        }
    }

    enum class Mode {
        SINE_OUT,
        SINE_IN_OUT
    }
}
