/*
 * Eases animation fractions along a sine curve: SINE_OUT starts at full speed and slows into 1,
 * and SINE_IN_OUT speeds up from 0 and slows into 1.
 */
package app.map.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class SineInterpolator(
    private val mode: Mode,
) : Interpolator {

    enum class Mode {
        SINE_OUT,
        SINE_IN_OUT
    }

    override fun getInterpolation(input: Float): Float {
        val output = when (mode) {
            Mode.SINE_OUT -> sin(input * PI / 2)
            Mode.SINE_IN_OUT -> -0.5 * (cos(PI * input) - 1)
        }
        return output.toFloat()
    }
}
