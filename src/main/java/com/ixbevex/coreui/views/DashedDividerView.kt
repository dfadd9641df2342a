/*
 * Draws one straight line from the top-left corner, either across the full width or down the full
 * height, dashed or solid. The dash length, gap length, color and orientation come from the
 * DashedDividerView styleable attributes. When those are not set, they fall back to 5dp, 5dp, the
 * divider color and horizontal. Setting currentState swaps the paint's path effect and redraws.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.card.dpToPxInt
import app.card.getColorCompat

class DashedDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    sealed class DividerState {
        object Dashed : DividerState()
        object Solid : DividerState()
    }

    private var dashLength = context.dpToPxInt(5).toFloat()
    private var gapLength = context.dpToPxInt(5).toFloat()
    private var color = context.getColorCompat(R.color.divider)

    /**
     * The setter does not run for this initial value, so init applies the effect itself.
     */
    var currentState: DividerState = DividerState.Dashed
        set(value) {
            field = value
            updateEffect()
        }

    /**
     * This must be declared above init, which configures it, because property initializers and
     * init blocks run in source order.
     */
    private val paint = Paint()

    private val path = Path()

    // Orientation: 1 = horizontal, anything else = vertical
    private var orientation = 0

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedDividerView, defStyleAttr, 0)
        dashLength = typedArray.getDimension(R.styleable.DashedDividerView_dashLength, dashLength)
        gapLength = typedArray.getDimension(R.styleable.DashedDividerView_gapLength, gapLength)
        color = typedArray.getColor(R.styleable.DashedDividerView_dashColor, color)
        orientation = typedArray.getInt(R.styleable.DashedDividerView_dashOrientation, 1)

        paint.color = color
        paint.style = Paint.Style.STROKE

        updateEffect() // Apply the initial dash/gap effect
        paint.strokeWidth = gapLength
        typedArray.recycle() // Return the TypedArray when finished
    }

    /**
     * Solid leaves pathEffect null, which draws a continuous stroke; invalidate schedules onDraw
     * with the new effect.
     */
    private fun updateEffect() {
        paint.pathEffect = (currentState as? DividerState.Dashed)?.run {
            DashPathEffect(floatArrayOf(gapLength, dashLength), 0f)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Reset the path so segments don't pile up across draws
        path.reset()
        path.moveTo(0f, 0f)

        // The attribute default of 1 makes the line horizontal when dashOrientation is not set.
        if (orientation == 1) { // Horizontal
            path.lineTo(width.toFloat(), 0f)
        } else { // Vertical
            path.lineTo(0f, height.toFloat())
        }

        canvas.drawPath(path, paint)
    }

    private companion object
}
