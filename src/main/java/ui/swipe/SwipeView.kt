/*
 * Base card that turns swipe gestures into SwipeMode callbacks and holds per-binding state: one
 * swipe listener, a list of clear callbacks and a sound URI. Subclasses bind content. reset()
 * drops the listener and the URI, then runs and empties the clear callbacks so the card can be
 * reused.
 */
package ui.swipe

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.args.SwipeDetector
import app.inapp.SwipeMode

abstract class SwipeView(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Only one listener is kept; setting another replaces it.
     */
    private var swipeListener: ((SwipeMode) -> Unit)? = null

    private val clearListeners = ArrayList<() -> Unit>()

    fun setOnSwipeViewListener(listenerView: (SwipeMode) -> Unit) {
        swipeListener = listenerView
    }

    fun addClearListener(listener: () -> Unit) {
        clearListeners.add(listener)
    }

    private inner class SwipeGestureListener(context: Context) : SwipeDetector(context) {

        override fun onSwipeUp() {
            swipeListener?.invoke(SwipeMode.SWIPE_UP)
        }

        override fun onSwipeRight() {
            swipeListener?.invoke(SwipeMode.SWIPE_RIGHT)
        }

        override fun onSwipeLeft() {
            swipeListener?.invoke(SwipeMode.SWIPE_LEFT)
        }
    }

    private val gestureListener = SwipeGestureListener(context)

    var soundUri: Uri? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees each touch first; ConstraintLayout's default handling runs
        // only when the detector does not consume the event.
        return gestureListener.onTouch(this, event) || super.onTouchEvent(event)
    }

    fun reset() {
        swipeListener = null
        soundUri = null

        // Callbacks run in the order they were added, each once, before the list is cleared.
        clearListeners.forEach { it() }
        clearListeners.clear()
    }
}
