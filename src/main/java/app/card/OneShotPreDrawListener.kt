/*
 * Runs a runnable once on the view's next pre-draw pass, then unregisters itself from both the
 * tree observer and attach-state callbacks. Detaching first unregisters it without running.
 * Setting cancelDraw makes onPreDraw return false and skip that draw.
 */
package app.card

import android.view.View
import android.view.ViewTreeObserver

class OneShotPreDrawListener(
    private val mView: View,
    private val mRunnable: Runnable,
    private val cancelDraw: Boolean,
) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private var observer: ViewTreeObserver = mView.viewTreeObserver

    override fun onPreDraw(): Boolean {
        removeListeners()
        mRunnable.run()
        return !cancelDraw
    }

    override fun onViewAttachedToWindow(v: View) {
        observer = v.viewTreeObserver
    }

    override fun onViewDetachedFromWindow(v: View) {
        removeListeners()
    }

    private fun removeListeners() {
        // The stored observer may be dead after re-attachment, so the view's current observer is
        // used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            mView.viewTreeObserver.removeOnPreDrawListener(this)
        }
        mView.removeOnAttachStateChangeListener(this)
    }
}
