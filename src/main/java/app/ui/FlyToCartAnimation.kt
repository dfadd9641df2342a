/*
 * Plays a one-second animation that flies a copy of a drawable from a start point to an end point
 * inside a container. It follows a quadratic curve while shrinking, rotating and fading. The
 * constructor only builds the animator set. The flying view is added to the container when the
 * animation starts and removed when it ends, so calling start is what makes anything appear.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

class FlyToCartAnimation(container: ViewGroup,
                         drawable: Drawable, width: Int, height: Int,
                         startPoint: PointF, endPoint: PointF, toRight: Boolean) {
    private val animator = AnimatorSet()

    init {
        // The control point's x is the container's left or right edge, shifted left by half the
        // drawable width, so the curve bows toward that side.
        val translationX = container.x.run { if (toRight) this + container.width else this } - width / 2f
        // The control point's y is 75% of the way down the path. For example, start y 100 and end
        // y 500 give 400.
        val translationY = startPoint.y + (endPoint.y - startPoint.y) * 0.75f
        val middlePoint = PointF(translationX, translationY)
        // The default position is applied on the view's first draw, so the view shows at the start
        // point before the path animator moves it.
        val view = PositionedImageView(container.context).apply {
            defaultX = startPoint.x
            defaultY = startPoint.y
            setImageDrawable(drawable)
        }
        val xProperty = View.X
        val yProperty = View.Y
        val path = Path().apply {
            moveTo(startPoint.x, startPoint.y)
            quadTo(middlePoint.x, middlePoint.y, endPoint.x, endPoint.y)
        }
        // X and Y are driven together along the curve.
        val pathAnimator = ObjectAnimator.ofFloat(view, xProperty, yProperty, path)
        // The view ends at 5% of its size and 15% opacity, tilted 30 degrees against the direction
        // of flight.
        val shrinkAnimator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.05f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.05f),
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f, if (toRight) -30f else 30f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.15f))

        animator.duration = 1000L
        animator.playTogether(pathAnimator, shrinkAnimator)

        animator.addListener(AddViewOnStartListener(container, view, width, height))
        // On Android, cancelling an animator also reports onAnimationEnd, so the view is removed
        // after a cancel as well.
        animator.addListener(RemoveViewOnEndListener(container, view))
    }

    private class AddViewOnStartListener(private val container: ViewGroup, private val view: PositionedImageView,
                                         private val width: Int, private val height: Int) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) = container.addView(view, width, height)
    }

    private class RemoveViewOnEndListener(private val container: ViewGroup, private val view: PositionedImageView) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) = container.removeView(view)
    }

    fun start() = animator.start()
}
