/*
 * A deprecated frame container that paints an animated shimmer under its children. It reads a
 * corner radius from XML and passes it to a ShimmerDelegate. The delegate's animation is tied to
 * window attachment: it starts on attach and is cancelled on detach, so the animator does not keep
 * invalidating a view that is off screen.
 */
package com.ixbevex.toyou.android.ui.common.view.loading.loading

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ixbevex.toyou.android.R

@Deprecated("Old Shimmer view", ReplaceWith("ShimmerView", "com.ixbevex.coreui.common.ShimmerView"))
class ContainerLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val shimmerDelegate: ShimmerDelegate

    init {
        val options = context.obtainStyledAttributes(attrs, R.styleable.ContainerLoadingView, 0, 0)
        val cornerRadius: Float = try {
            // A missing attribute gives a corner radius of 0, so square corners.
            options.getDimension(R.styleable.ContainerLoadingView_loadingCornerRadius, 0f)
        } finally {
            // Recycling in finally returns the TypedArray even if reading the dimension throws.
            options.recycle()
        }
        shimmerDelegate = ShimmerDelegate(this, cornerRadius)
        // A FrameLayout skips onDraw when it has no background; the shimmer is drawn there.
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDelegate.startShimmerAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmerDelegate.stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        // A view's onDraw runs before its children are drawn, so the shimmer stays behind them.
        shimmerDelegate.onDraw(canvas)
        super.onDraw(canvas)
    }
}
