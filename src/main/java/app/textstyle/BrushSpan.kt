package app.textstyle

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import app.text2.PaintUtils

/**
 * The width argument is applied as the paint's alpha, not as a size.
 */
class BrushSpan(val brush: ShaderBrush, private val width: Float) : CharacterStyle(), UpdateAppearance {
    /**
     * Snapshot state, so paintShader is derived again only when this size changes.
     */
    private var color2 by mutableStateOf(Size.Unspecified)

    // Size the brush shader is created for
    var color: Size
        get() = color2
        set(value) {
            color2 = value
        }

    private val paintShader by derivedStateOf {
        // An unspecified or empty size gives a null shader, which clears any shader already on the
        // paint.
        if (color2 == Size.Unspecified || color2.isEmpty()) {
            null
        } else {
            brush.createShader(color2)
        }
    }

    // APPLIES THE NECESSARY CHANGE ON THE PAINT WHILE DRAWING TEXT
    override fun updateDrawState(textPaint: TextPaint) {
        val alpha = width

        // APPLY TRANSPARENCY
        PaintUtils.applyAlpha(textPaint, alpha)

        // APPLY SHADER
        textPaint.shader = paintShader
    }
}
