/*
 * Debounces actions posted to a view. The first post opens a window of delayMillis, and each later
 * post in that window replaces the pending action while keeping the original deadline, so only the
 * latest action runs. cancel stops all future posting for good. The view is held weakly, so
 * nothing is posted once it is gone.
 */
package app.core.args

import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference

class ViewDebouncer(
    view: View,
    private val delayMillis: Long
) {

    private val viewRef = WeakReference(view)

    private var pendingAction: Runnable? = null
    private var cancelled = false
    private var lastPostTime = 0L

    fun post(action: () -> Unit) {
        val rootView = viewRef.get()
        val existingAction = pendingAction

        val delay = if (existingAction != null) {
            rootView
                ?.removeCallbacks(existingAction)

            val elapsed =
                elapsedRealtime() - lastPostTime

            // The remaining time is measured from the first post in the window; with delayMillis
            // 300, a post at 1000 and another at 1200 give a delay of 100, so the newest action
            // runs at 1300.
            delayMillis - elapsed

        } else {
            delayMillis
        }

        val runnable = Runnable {
            if (!cancelled) {
                action()
            }

            // Clearing the pending action after it runs makes the next post open a fresh window.
            pendingAction = null
        }

        pendingAction = runnable
        // lastPostTime is set only on the first post of a window, which keeps that window's
        // deadline fixed.
        if (existingAction == null) {
            lastPostTime = elapsedRealtime()
        }

        if (!cancelled) {
            rootView
                ?.postDelayed(runnable, delay)
        }
    }

    fun cancel() {
        cancelled = true

        pendingAction?.let { action ->
            viewRef.get()
                ?.removeCallbacks(action)
        }

        // After this, viewRef.get() returns null, so any later post schedules nothing.
        viewRef.clear()
    }

    companion object

    private fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }
}
