/*
 * Draws a horizontal row of circles joined by bar segments, with the checked circles filled.
 * Checked circles sit at the start of the row, or at the end when reversed. All geometry is built
 * into three paths in onBoundsChange, and draw only paints those paths, so nothing appears until
 * bounds are set.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

internal class DotsDrawable(private val count: Int, private val checkedCount: Int, private val diameter: Float,
                            private val size: Float, private val stroke: Float, color: Int, dotColor: Int,
                            private val reversed: Boolean) : Drawable() {

    private val dividerPaint = Paint().apply {
        this.color = color
        isAntiAlias = true
    }

    private val circlePaint = Paint().apply {
        this.color = color
        isAntiAlias = true
        this.style = Paint.Style.STROKE
        strokeWidth = stroke
    }

    private val dotPaint = Paint().apply {
        this.color = dotColor
        isAntiAlias = true
    }

    private val dividerPath = Path()
    private val circlePath = Path()
    private val dotPath = Path()

    override fun draw(canvas: Canvas) {
        canvas.drawPath(dividerPath, dividerPaint)
        canvas.drawPath(circlePath, circlePaint)
        canvas.drawPath(dotPath, dotPaint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    // Checked dots are filled; the others are outlined circles, joined by dividers.
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        dividerPath.reset()
        circlePath.reset()
        dotPath.reset()
        val iMax = count - 1
        val width = bounds.right - bounds.left
        // Centers are spread evenly with half a dot of margin at each end. For example, width 200,
        // size 10 and count 5 give xStep (200 - 20) / 4 = 45 and centers at left + 10, 55, 100,
        // 145 and 190.
        val xStep = (width - size * 2) / iMax
        val dividerLeftShift = stroke / 2f
        // Each bar fills the gap between neighbouring circles and overlaps half a stroke into each
        // one. With xStep 45, size 10 and stroke 2 this is 45 - 20 + 2 = 27, against a 25 px gap.
        val dividerWidth = xStep - size * 2 + stroke
        val centerY = (bounds.top + (bounds.bottom - bounds.top) / 2).toFloat()
        val bottom = centerY - diameter / 2
        val top = centerY + diameter / 2
        // With count 5 and checkedCount 2, this is 0..1, or 3..4 when reversed. A checkedCount of
        // 0 gives an empty range that never matches.
        val checkedRange = if (reversed) (iMax - checkedCount + 1)..iMax else 0..checkedCount - 1
        for (i in 0..iMax) {
            val centerX = bounds.left + i * xStep + size
            val dividerRight = centerX - size + dividerLeftShift
            if (i in checkedRange) {
                dotPath.addCircle(centerX, centerY, size, Path.Direction.CW)
                // The bar leading into a checked dot is drawn in the dot color, except at the
                // first checked dot.
                if (i != 0 && i != checkedRange.first) {
                    dotPath.addRect(dividerRight - dividerWidth, bottom, dividerRight, top, Path.Direction.CW)
                }
            } else {
                if (i != 0 && i != checkedRange.first) {
                    dividerPath.addRect(dividerRight - dividerWidth, bottom, dividerRight, top, Path.Direction.CW)
                }
                circlePath.addCircle(centerX, centerY, size - stroke / 2f, Path.Direction.CW)
            }
            // The bar leading into the first checked dot stays in the plain color, so the filled
            // run starts at that dot.
            if (i == checkedRange.first && i != 0) {
                dividerPath.addRect(dividerRight - dividerWidth, bottom, dividerRight, top, Path.Direction.CW)
            }
        }
    }
}
