/*
 * Text span that paints characters with a shader brush and an alpha. The shader size is Compose
 * snapshot state, and the shader is derived state that is recomputed only when that size changes.
 * Each draw pass therefore reuses the same shader until a new size is set.
 */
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

class BrushSpan(val brush: ShaderBrush, private val width: Float) : CharacterStyle(), UpdateAppearance {
    private var shaderSize by mutableStateOf(Size.Unspecified)

    // Size the brush shader is created for
    var size: Size
        get() = shaderSize
        set(value) {
            shaderSize = value
        }

    /**
     * Stays null until a non-empty size is set, and until then text is drawn without a shader.
     */
    private val paintShader by derivedStateOf {
        if (shaderSize == Size.Unspecified || shaderSize.isEmpty()) {
            null
        } else {
            brush.createShader(shaderSize)
        }
    }

    // APPLIES THE NECESSARY CHANGE ON THE PAINT WHILE DRAWING TEXT
    override fun updateDrawState(textPaint: TextPaint) {
        // The width constructor value is the alpha passed to PaintUtils.applyAlpha.
        val alpha = width

        // APPLY TRANSPARENCY
        PaintUtils.applyAlpha(textPaint, alpha)

        // APPLY SHADER
        textPaint.shader = paintShader
    }
}
