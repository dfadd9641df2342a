/*
 * Draws a horizontal step indicator: one circle per step, joined by connector bars. Passed steps
 * are filled in the passed color, and the remaining steps are outlined rings joined by bars in the
 * background color. The geometry is rebuilt into three paths whenever the bounds change, in
 * coordinates relative to the bounds origin, and draw only translates the canvas and paints those
 * paths. isRtl makes the passed steps fill from the right end instead of the left.
 */
package com.ixbevex.coreui.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class OrderProgressDrawable(
    private val totalSteps: Int,
    private val stepsPassed: Int,
    private val lineHeight: Float,
    private val circleRadius: Float,
    private val ringThickness: Float,
    @ColorInt backgroundColor: Int,
    @ColorInt passedColor: Int,
    private val isRtl: Boolean
) : Drawable() {

    private val inactivePaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
    }

    private val inactiveRingPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = ringThickness
    }

    /**
     * Copies the fill style and anti-aliasing of inactivePaint, changing only the color.
     */
    private val activePaint = Paint(inactivePaint).apply {
        color = passedColor
    }

    private val incativePath = Path()

    private val incativeRingPath = Path()

    private val activePath = Path()

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        canvas.drawPath(incativePath, inactivePaint)
        // Painted after the inactive bars and before the active shapes, so the filled circles lie
        // on top.
        canvas.drawPath(incativeRingPath, inactiveRingPaint)
        canvas.drawPath(activePath, activePaint)
        canvas.restore()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        if (bounds == null) return
        incativePath.reset()
        incativeRingPath.reset()
        activePath.reset()
        val maxIndex = totalSteps - 1
        val stripWidth = (bounds.right - bounds.left).toFloat() - 2 * circleRadius
        val lineTop = ((bounds.bottom - bounds.top) / 2).toFloat() - lineHeight / 2f
        val lineBottom = ((bounds.bottom - bounds.top) / 2).toFloat() + lineHeight / 2f
        // Example: width 200, circleRadius 10 and 5 steps give stripWidth 180 and stepWidth 45, so
        // the circle centers sit at 10, 55, 100, 145 and 190.
        val stepWidth = stripWidth / maxIndex

        // With ringThickness 2 this is 27, so the bar before step 1 spans x 19 to 46. Circle 0
        // ends at 20 and circle 1 starts at 45, so the bar overlaps each neighbor by half the ring
        // thickness.
        val lineWidth = stepWidth - 2f * circleRadius + ringThickness
        // Example with 5 steps and 2 passed: LTR gives 0..1 and RTL gives 3..4; with 0 passed the
        // range is empty.
        val passedRange = if (isRtl) {
            maxIndex - stepsPassed + 1..maxIndex
        } else {
            0..stepsPassed - 1
        }
        for (index in 0..maxIndex) {
            val circleCenter = index * stepWidth + circleRadius
            val line = circleCenter - circleRadius + ringThickness / 2
            if (index !in passedRange) {
                incativePath.apply {
                    // Первое пересечение не нужно
                    if (index != 0 && index != passedRange.first) {
                        addRect(
                            line - lineWidth,
                            lineTop,
                            line,
                            lineBottom,
                            Path.Direction.CW
                        )
                    }
                }
                // The stroke is centered on the radius, so shrinking the radius by half the
                // thickness puts the ring's outer edge at circleRadius.
                incativeRingPath.addCircle(
                    circleCenter,
                    ((bounds.bottom - bounds.top) / 2).toFloat(),
                    circleRadius - ringThickness / 2,
                    Path.Direction.CW
                )
            } else {
                activePath.apply {
                    addCircle(
                        circleCenter,
                        ((bounds.bottom - bounds.top) / 2).toFloat(),
                        circleRadius,
                        Path.Direction.CW
                    )
                    if (index != 0 && index != passedRange.first) {
                        addRect(
                            line - lineWidth,
                            lineTop,
                            line,
                            lineBottom,
                            Path.Direction.CW
                        )
                    }
                }
            }
            // The bar joining the first passed step to its left neighbor stays inactive, because
            // the active branch skips it. In the RTL example above, this is the bar between steps
            // 2 and 3.
            if (index  == passedRange.first && index != 0) {
                incativePath.apply {
                    addRect(
                        line - lineWidth,
                        lineTop,
                        line,
                        lineBottom,
                        Path.Direction.CW
                    )
                }
            }
        }
    }


    override fun setAlpha(alpha: Int) {
        // Do nothing
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Do nothing
    }

    /**
     * Reports translucent since areas between circles are left undrawn; alpha and color filters
     * are ignored.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
