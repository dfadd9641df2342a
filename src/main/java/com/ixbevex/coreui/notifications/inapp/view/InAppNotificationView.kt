/*
 * Serves as the base for in-app notification cards: it turns swipe gestures into
 * disappear-animation types and holds the sound URI and release callbacks. Touches go to an
 * OnSwipeTouchListener first, and left, right and up swipes are passed to the single registered
 * swipe callback. release drops the sound and the swipe callback, then runs the released callbacks
 * once.
 */
package com.ixbevex.coreui.notifications.inapp.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.notifications.inapp.InAppNotificationDisappearAnimationType
import com.ixbevex.coreui.utils.OnSwipeTouchListener

abstract class InAppNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    var soundUri: Uri? = null

    /**
     * Callbacks run in the order they were added and are cleared after each release, so a second
     * release with no new registrations runs none.
     */
    private val onReleasedListenerList = mutableListOf<() -> Unit>()
    /**
     * Only one swipe callback is kept. Setting it again replaces the previous one, and swipes made
     * before it is set are ignored.
     */
    private var onSwipeViewListener: ((InAppNotificationDisappearAnimationType) -> Unit)? = null

    private val swipeTouchListener: OnSwipeTouchListener =
        object : OnSwipeTouchListener(context) {

            override fun onSwipeLeft() {
                onSwipeViewListener?.invoke(InAppNotificationDisappearAnimationType.SWIPE_LEFT)
            }

            override fun onSwipeRight() {
                onSwipeViewListener?.invoke(InAppNotificationDisappearAnimationType.SWIPE_RIGHT)
            }

            override fun onSwipeUp() {
                onSwipeViewListener?.invoke(InAppNotificationDisappearAnimationType.SWIPE_UP)
            }
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // When the swipe listener consumes the event, the ConstraintLayout handling for that event
        // is skipped.
        return swipeTouchListener.onTouch(this, event) || super.onTouchEvent(event)
    }


    fun addOnViewReleasedListener(listener: () -> Unit) {
        onReleasedListenerList.add(listener)
    }

    fun setOnSwipeViewListener(listenerView: (animationType: InAppNotificationDisappearAnimationType) -> Unit) {
        onSwipeViewListener = listenerView
    }

    fun release() {
        soundUri = null
        onSwipeViewListener = null

        onReleasedListenerList.forEach { listener ->
            listener.invoke()
        }
        onReleasedListenerList.clear()
    }
}
