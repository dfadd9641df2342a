/*
 * Paints a shimmer as a three-stop horizontal gradient, one screen wide, that slides across the
 * view. A repeating 2-second ValueAnimator moves an offset from -1 to 1, or from 1 to -1 in RTL.
 * Each frame builds a new LinearGradient at that offset and invalidates the view. The view's own
 * onDraw then calls this onDraw, which fills a rounded rectangle with the paint. The owning view
 * must call startShimmerAnimation and stopAnimation itself.
 */
package com.ixbevex.toyou.android.ui.common.view.loading.loading

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import android.view.animation.LinearInterpolator

import com.ixbevex.chat.ui.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.utils.AndroidUtils

class ShimmerDelegate(private val view: View, private val cornerRadius: Float) {
    // The shimmer sweeps in the reading direction of the current locale
    private val rect = RectF()
    private val startAnimatorValue = if (AppComponentHolder.getOrDie().localeManager.isRtl) 1f else -1f
    private val endAnimatorValue = if (AppComponentHolder.getOrDie().localeManager.isRtl) -1f else 1f
    /**
     * The gradient width comes from the screen rather than from the view, so a narrow view shows
     * only part of each sweep.
     */
    private val screenWidth = view.context.resources.displayMetrics.widthPixels
    private val shaderColors = intArrayOf(
        AndroidUtils.getCompatColor(view.context, R.color.porcelain),
        AndroidUtils.getCompatColor(view.context, com.ixbevex.chat.coreui.R.color.athens),
        AndroidUtils.getCompatColor(view.context, R.color.porcelain)
    )

    private val gradientAnimator = ValueAnimator
        .ofFloat(startAnimatorValue, endAnimatorValue)
        .apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { updateView(it) }
        }

    /**
     * This initial shader matches offset 0 and is used until the first animation frame.
     */
    private val shaderPaint = Paint().apply {
        shader = LinearGradient(
            0f, 0f, screenWidth.toFloat(), 0f,
            shaderColors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
        isAntiAlias = true
    }

    private fun updateView(valueAnimator: ValueAnimator) {
        val offset = valueAnimator.animatedValue as Float
        updateShader(offset)
        // Invalidating makes the view redraw, which reaches onDraw below with the new shader.
        view.invalidate()
    }

    private fun updateShader(offset: Float) {
        // With screenWidth 1080 and offset -0.5, the gradient runs from -540 to 540 with its
        // middle colour at x=0. At -1 it lies wholly off the left edge, and CLAMP fills the view
        // with the edge colour.
        val start = screenWidth * offset
        shaderPaint.shader = LinearGradient(
            start, 0f, start + screenWidth, 0f,
            shaderColors, floatArrayOf(0f, 0.5f, 1f), Shader.TileMode.CLAMP
        )
    }

    fun onDraw(canvas: Canvas?) {
        canvas?.let {
            rect.left = 0f
            rect.top = 0f
            rect.right = it.width.toFloat()
            rect.bottom = it.height.toFloat()
            // The rectangle always covers the full canvas; a null canvas draws nothing.
            it.drawRoundRect(rect, cornerRadius, cornerRadius, shaderPaint)
        }
    }

    fun startShimmerAnimation() = gradientAnimator.start()

    /**
     * After cancel, a later start runs again from startAnimatorValue.
     */
    fun stopAnimation() = gradientAnimator.cancel()

    companion object {
        private const val DURATION = 2000L
    }
}
