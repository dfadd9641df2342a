package com.ixbevex.coreui.utils

import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference

class ActionDelayer(
    view: View,
    private val delayMs: Long = DEFAULT_DELAY_MS
) {
    companion object {
        const val DEFAULT_DELAY_MS = 500L
    }

    private val viewReference: WeakReference<View> = WeakReference(view)
    private var lastAction: (() -> Unit)? = null
    // Runnable currently posted to the view, kept so it can be cancelled
    private var lastRunnable: Runnable? = null
    private var postTime: Long = 0
    private var isReleased = false

    fun set(action: () -> Unit) {
        val last = lastAction
        // A pending action is replaced, keeping its original deadline
        val actualDelay = if (last == null) {
            delayMs
        } else {
            lastRunnable?.let { viewReference.get()?.removeCallbacks(it) }
            // Keeps the first deadline: with a 500 ms delay and a replacement 200 ms later, the
            // new action runs after 300 ms.
            delayMs - (getTime() - postTime)
        }

        // Clearing lastAction after running lets the next set() start a fresh full delay.
        val actionWrapper: () -> Unit = {
            if (!isReleased) {
                action()
            }
            lastAction = null
        }
        lastAction = actionWrapper

        // Stamped only when no action is pending, so later calls measure from the first call.
        if (last == null) {
            postTime = getTime()
        }

        // After release() nothing is posted, so set() only records the action.
        if (!isReleased) {
            val runnable = Runnable { actionWrapper() }
            lastRunnable = runnable
            viewReference.get()?.postDelayed(runnable, actualDelay)
        }
    }

    /**
     * Cancels any pending runnable and drops the view; the wrapper also checks isReleased in case
     * a run is already queued.
     */
    fun release() {
        isReleased = true

        if (lastAction != null) {
            lastRunnable?.let { viewReference.get()?.removeCallbacks(it) }
        }
        viewReference.clear()
    }

    private fun getTime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
