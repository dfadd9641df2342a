package app.card

import android.view.View

/**
 * Runs [action] on the next pre-draw pass of this view.
 *
 * If [cancelDraw] is `true`, that draw is cancelled.
 *
 * The listener removes itself once invoked or when the view is detached from a window.
 */
inline fun View.doOnPreDraw(cancelDraw: Boolean = false, crossinline action: () -> Unit) {
    // Registered for attach state too, so detaching removes it even if no pre-draw ever happens.
    val listener = OneShotPreDrawListener(this, Runnable { action() }, cancelDraw)
    viewTreeObserver.addOnPreDrawListener(listener)
    addOnAttachStateChangeListener(listener)
}
