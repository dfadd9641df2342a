/*
 * View and Context helpers: dp-to-pixel conversion with the current display metrics, and a click
 * listener that drops repeat clicks within an interval.
 */
package app.ui.common

import android.content.Context
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

fun Context.dpToPx(dp: Float): Float {
    return toPixels(resources.displayMetrics, dp)
}

private fun toPixels(metrics: DisplayMetrics, dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)

// Shared by every debounced view, so one click blocks clicks on all of them for the interval.
private var lastClickTime = 0L
private const val DEBOUNCE_INTERVAL_MS = 500L

fun View.setDebouncedClickListener(
    intervalMs: Long = DEBOUNCE_INTERVAL_MS,
    clickListener: (View) -> Unit
) {
    setOnClickListener {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The check is strictly greater: with the 500 ms default, a click exactly 500 ms after the
        // last accepted one is still ignored, and ignored clicks leave lastClickTime unchanged.
        if (elapsedRealtime - lastClickTime > intervalMs) {
            lastClickTime = elapsedRealtime
            clickListener.invoke(this)
        }
    }
}
