/*
 * Feeds touch events to a GestureDetector and turns flings into four swipe callbacks, all empty by
 * default, for subclasses to override. A fling counts only along its dominant axis and only past
 * distance and velocity thresholds set in dp.
 */
package com.ixbevex.coreui.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ixbevex.coreui.utils.extensions.dpToPx
import kotlin.math.abs

abstract class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * Converted to pixels once at construction. A horizontal swipe needs 60 dp of travel and a
     * vertical one 40 dp.
     */
    private val swipeVerticalThreshold = context.dpToPx(40F)
    private val swipeHorizontalThreshold = context.dpToPx(60F)
    private val swipeVelocityThreshold = context.dpToPx(40F)

    private val gestureDetector = GestureDetector(context, SwipeDetector())

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    open fun onSwipeDown() {}
    open fun onSwipeUp() {}

    open fun onSwipeLeft() {}
    open fun onSwipeRight() {}

    private inner class SwipeDetector : GestureDetector.SimpleOnGestureListener() {

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 == null) {
                return false
            }
            if (e2 == null) {
                return false
            }
            // Positive x means rightward and positive y means downward, measured from the fling's
            // down event.
            val xDiff = e2.x - e1.x
            val yDiff = e2.y - e1.y

            // Example at 1 px per dp: a 120 px leftward move with 30 px vertical travel and 500
            // px/s velocity calls onSwipeLeft. Equal x and y distances match neither branch and
            // return false.
            return if (abs(xDiff) > abs(yDiff) && abs(xDiff) > swipeHorizontalThreshold &&
                    abs(velocityX) > swipeVelocityThreshold
            ) {
                if (xDiff > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
                true
            } else if (abs(xDiff) < abs(yDiff) && abs(yDiff) > swipeVerticalThreshold &&
                    abs(velocityY) > swipeVelocityThreshold
            ) {
                if (yDiff > 0) {
                    onSwipeDown()
                } else {
                    onSwipeUp()
                }
                true
            } else {
                false
            }

        }
    }
}
