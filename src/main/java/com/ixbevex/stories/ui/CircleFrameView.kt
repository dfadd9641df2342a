/*
 * Draws a frame of rings around a transparent round hole. Each draw fills the view with the styled
 * color, then paints a half-width disc with backgroundPaint and a tint-radius disc in the styled
 * color, and finally clears the innermost disc. The layer is set to software for the CLEAR
 * transfer mode that punches the hole.
 */
package com.ixbevex.stories.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import app.card.dpToPxInt
import kotlin.math.min
import storiesres.StoriesStyleable

class CircleFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val color: Int
    private val contentInset: Int
    private val tintInset: Int
    private val colorPaint: Paint
    private val clearPaint: Paint
    /**
     * These values are read again at each draw, so later size changes move and resize the
     * circles.
     */
    private val centerX: Float get() = (measuredWidth / 2).toFloat()
    private val centerY: Float get() = (measuredHeight / 2).toFloat()
    /**
     * Both radii use the smaller half-size so they fit a non-square view; for a 100 by 80 px view
     * and a 2 dp inset at density 2, this gives 40 - 4 = 36 px.
     */
    private val tintRadius: Float get() = min(centerX, centerY) - tintInset
    private val contentRadius: Float get() = min(centerX, centerY) - contentInset
    private var backgroundPaint: Paint

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StoriesStyleable.circleFrameView,
            0,
            0
        )
        // The typed array is recycled even if reading the color throws; white is used when the
        // attribute is absent.
        color = try {
            typedArray.getColor(StoriesStyleable.circleFrameViewColor, Color.WHITE)
        } finally {
            typedArray.recycle()
        }

        contentInset = context.dpToPxInt(4)
        tintInset = context.dpToPxInt(2)
        colorPaint = Paint().apply { this.color = this@CircleFrameView.color }
        clearPaint = Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        backgroundPaint = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawColor(color)
        // The radius is the half width, not the smaller half, so on a wide view this disc is cut
        // off at the top and bottom; until setTintColor it uses a default Paint.
        canvas.drawCircle(centerX, centerY, centerX, backgroundPaint)
        canvas.drawCircle(centerX, centerY, tintRadius, colorPaint)
        canvas.drawCircle(centerX, centerY, contentRadius, clearPaint)
    }

    /**
     * Replaces only the paint of the half-width disc and requests a redraw; the styled color and
     * the inner discs are unchanged.
     */
    fun setTintColor(inactiveColor: Int) {
        backgroundPaint = Paint().apply { this.color = inactiveColor }
        invalidate()
    }
}
