/*
 * Turns touches on a view into left, right, up or down swipe callbacks. onTouch feeds every event
 * to a GestureDetector. Its fling handler picks the axis with the larger movement, then requires
 * both distance and speed above the thresholds before calling exactly one callback.
 */
package app.core.args

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.card.dpToPx
import kotlin.math.abs

abstract class SwipeDetector(context: Context) : View.OnTouchListener {
    /**
     * Thresholds are converted from dp to pixels, so the required 40dp distance and 60dp speed
     * scale with screen density. Velocity comes from GestureDetector in pixels per second.
     */
    private val horizontalThreshold = context.dpToPx(40f)
    private val verticalThreshold = context.dpToPx(40f)
    private val thresholdVelocity = context.dpToPx(60f)

    private val gestureDetector = GestureDetector(context, SwipeGestureListener())

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            startEvent: MotionEvent?,
            endEvent: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {

            // Without a start event there is no distance to measure, so the fling is ignored.
            if (startEvent == null) return false

            val diffX = endEvent.x - startEvent.x
            val diffY = endEvent.y - startEvent.y
            // Example: diffX = -120 and diffY = 30 selects the horizontal branch. If 120 and the
            // speed pass their thresholds, the negative diffX calls onSwipeLeft. Equal absolute
            // diffs match neither branch and return false.
            return when {

                // Horizontal swipe
                abs(diffX) > abs(diffY)
                        && abs(diffX) > horizontalThreshold
                        && abs(velocityX) > thresholdVelocity -> {
                    if (diffX > 0) onSwipeRight() else onSwipeLeft()
                    true
                }

                // Vertical swipe
                abs(diffX) < abs(diffY)
                        && abs(diffY) > horizontalThreshold
                        && abs(velocityY) > thresholdVelocity -> {
                    if (diffY > 0) onSwipeDown() else onSwipeUp()
                    true
                }

                else -> false
            }
        }
    }

    abstract fun onSwipeLeft()
    abstract fun onSwipeRight()
    abstract fun onSwipeUp()
    /**
     * Only onSwipeDown has a default no-op, so subclasses must implement the other three.
     */
    open fun onSwipeDown() = Unit

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

}
