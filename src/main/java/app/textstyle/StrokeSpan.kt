/*
 * Text span that switches the text paint between fill and stroke according to a Compose DrawStyle.
 * For a Stroke, it copies the width, miter, join, cap and path effect onto the Android paint. The
 * two private converters map the Compose cap and join values onto Android's.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class StrokeSpan(private val state: DrawStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        paint?.let {
            when (state) {
                // Fill sets only the style, and this span does not reset stroke settings left on
                // the paint.
                Fill -> {
                    it.style = Paint.Style.FILL
                }

                is Stroke -> {
                    it.style = Paint.Style.STROKE
                    it.strokeWidth = state.width
                    it.strokeMiter = state.miter
                    it.strokeJoin = toJoin(state.join)
                    it.strokeCap = toCap(state.cap)
                    // A null path effect clears any effect already set on the paint.
                    it.pathEffect = state.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }

    private fun toCap(cap: StrokeCap): Paint.Cap {
        // Any cap other than the three listed falls back to BUTT.
        return when (cap) {
            StrokeCap.Butt -> Paint.Cap.BUTT
            StrokeCap.Round -> Paint.Cap.ROUND
            StrokeCap.Square -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    private fun toJoin(join: StrokeJoin): Paint.Join {
        // Any join other than the three listed falls back to MITER.
        return when (join) {
            StrokeJoin.Miter -> Paint.Join.MITER
            StrokeJoin.Round -> Paint.Join.ROUND
            StrokeJoin.Bevel -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }
}
