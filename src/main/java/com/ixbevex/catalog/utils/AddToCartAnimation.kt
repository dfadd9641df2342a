/*
 * Builds a one-second animation in which a copy of a product image travels along a curve from a
 * start point to an end point inside a container while shrinking, rotating and fading. The
 * constructor prepares the view, path and animator set, start() runs them and end() finishes them
 * early. The image view is attached to the container only when the set begins and detached when it
 * ends, so nothing stays on screen afterwards.
 */
package com.ixbevex.catalog.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

class AddToCartAnimation(
    container: ViewGroup,
    drawable: Drawable,
    drawableWidth: Int,
    drawableHeight: Int,
    startPoint: PointF, // Initial coordinates.
    endPoint: PointF,
    isRtl: Boolean
) {

    private companion object {
        const val ALPHA_TO = 0.15f

        const val ALPHA_FROM = 1f

        const val SCALE_TO = 0.05f

        const val SCALE_FROM = 1f

        /**
         * The rotation direction flips with layout direction: -30° in RTL, 30° otherwise.
         */
        const val ROTATION_TO_RTL = -30f

        const val ROTATION_TO_LTR = 30f

        const val ROTATION_FROM = 0f

        const val ANIMATION_DURATION = 1000L
    }

    /**
     * Built once in init. Because start() and end() only drive this set, each instance animates
     * one view.
     */
    private val animatorSet: AnimatorSet = AnimatorSet()

    /**
     * @param container Animation container.
     * @param drawable Drawable for an animated view.
     * @param startPoint View origin coordinates.
     */
    init {
        // Uses the container's right edge in RTL layouts and its left edge otherwise, so the curve
        // bends toward that edge.
        val edgeX: Float =
            if (isRtl) container.x + container.width else container.x // Container X-coordinate at the beginning/end.
        // The control point is shifted left by half the drawable's width and placed three quarters
        // of the way from start to end vertically. With start y 100 and end y 500, its y is 100 +
        // 400 × 0.75 = 400.
        val controlPoint = PointF(edgeX - drawableWidth / 2f, startPoint.y + (endPoint.y - startPoint.y) * 0.75f)
        // AnimatedImageView moves itself to defaultX/defaultY on its next draw and then clears
        // them, so the view begins at startPoint.
        val animatedView = AnimatedImageView(container.context).apply {
            defaultX = startPoint.x
            defaultY = startPoint.y
            setImageDrawable(drawable)
        }
        // View.X and View.Y are relative to the container, so startPoint and endPoint must already
        // be in the container's coordinate space.
        val keyX = View.X
        val keyY = View.Y
        val path = Path().apply {
            moveTo(startPoint.x, startPoint.y)
            quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y)
        }

        // Motion path animation.
        val pathAnimator: ObjectAnimator = ObjectAnimator.ofFloat(animatedView, keyX, keyY, path)

        // Size and transparency animation.
        val sizeAnimator: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            animatedView,
            PropertyValuesHolder.ofFloat(
                View.SCALE_X,
                SCALE_FROM,
                SCALE_TO
            ),
            PropertyValuesHolder.ofFloat(
                View.SCALE_Y,
                SCALE_FROM,
                SCALE_TO
            ),
            PropertyValuesHolder.ofFloat(
                View.ROTATION,
                ROTATION_FROM,
                if (isRtl) ROTATION_TO_RTL else ROTATION_TO_LTR
            ),
            PropertyValuesHolder.ofFloat(
                View.ALPHA,
                ALPHA_FROM,
                ALPHA_TO
            )
        )

        // Animation.
        animatorSet.apply {
            duration = ANIMATION_DURATION
            playTogether(pathAnimator, sizeAnimator)
            addListener(object : Animator.AnimatorListener {
                // The view is added with the drawable's width and height only when the set
                // actually begins, not at construction.
                override fun onAnimationStart(animator: Animator) {
                    // Adding View to the container.
                    container.addView(animatedView, drawableWidth, drawableHeight)
                }

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            // Removal happens in onAnimationEnd. That callback also fires when end() is called on
            // a running set, so ending early still detaches the view.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Removing View from the container.
                    container.removeView(animatedView)
                }

                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
        }
    }

    fun start() {
        animatorSet.start()
    }

    fun end() {
        animatorSet.end()
    }
}
