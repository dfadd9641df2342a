/*
 * Draws a rounded rectangle filled with a horizontal base-highlight-base gradient. The gradient's
 * start moves across by one screen width and back to the start every 2 seconds, forever. The
 * animator is created and started on the first onDraw, redraws the view on each frame, and is
 * cancelled and dropped on detach. The next draw after reattaching builds a new one. The corner
 * radius and background colour come from ShimmerView attributes.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat.getColor

class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : View(context, attrs) {

    private val shimmerColors = intArrayOf(
        getColor(context,R.color.shimmer_base ),
        getColor(context, R.color.shimmer_highlight),
        getColor(context,R.color.shimmer_base )
    )
    /**
     * The gradient spans the display width, not the view's own width.
     */
    private val shimmerWidth = resources.displayMetrics.widthPixels
    private val paint = Paint().apply {
        // This initial shader is used only until the animator's first frame replaces it.
        shader = android.graphics.LinearGradient(
            0f, 0f, shimmerWidth.toFloat(), 0f,
            shimmerColors, floatArrayOf(0f, 0.5f, 1f), android.graphics.Shader.TileMode.CLAMP
        )
        isAntiAlias = true
    }

    private val rect = RectF()
    private var animator: ValueAnimator? = null
    private var cornerRadius = 0f

    init {
        val backgroundColor = getColor(context, R.color.shimmer_base)

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ShimmerView, 0, 0
        )
        // Without the attribute the radius stays 0, giving square corners on both the background
        // and the drawn rectangle.
        cornerRadius = typedArray.getDimension(R.styleable.ShimmerView_shimmerCornerRadius, cornerRadius)
        val shimmerBackgroundColor = typedArray.getColor(R.styleable.ShimmerView_shimmerBackgroundColor, backgroundColor)
        typedArray.recycle()
        background = PaintDrawable(shimmerBackgroundColor).apply { setCornerRadius(cornerRadius) }
    }

    private fun createAnimator(): ValueAnimator {
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        // LTR runs from -1 to 1 and RTL the reverse. With a 1080 px display, -1 puts the gradient
        // at -1080..0, with the highlight off-screen at -540. At 0 the highlight is at 540.
        return ValueAnimator.ofFloat(if (isRtl) 1f else -1f, if (isRtl) -1f else 1f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                updateShader(it.animatedValue as Float)
                invalidate()
            }
        }
    }
    private fun updateShader(progress: Float) {
        // The progress is scaled to pixels, and the gradient spans from offset to offset plus one
        // screen width.
        val offset = shimmerWidth * progress

        paint.shader = android.graphics.LinearGradient(
            offset, 0f, offset + shimmerWidth, 0f,
            shimmerColors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
    }
    override fun onDraw(canvas: Canvas) {
        // Creating the animator lazily here means it only runs once the view is drawn, and it
        // restarts after a detach has nulled it.
        val animator = animator ?: createAnimator()
        if (!animator.isStarted) animator.start()
        this.animator = animator
        rect.apply {
            left = 0f
            top = 0f
            right = width.toFloat()
            bottom = height.toFloat()
        }

        // The radius here matches the PaintDrawable background's corners.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }

}
