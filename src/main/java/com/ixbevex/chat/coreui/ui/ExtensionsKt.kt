/*
 * View and Context helpers: dp-to-pixel conversion through the display metrics, delayed posting
 * wrapped in SafeRunnable, and a click listener throttled by one process-wide timestamp.
 */
@file:JvmName("ExtensionsKt")

package com.ixbevex.chat.coreui.ui

import android.content.Context
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View

import com.ixbevex.chat.coreui.ui.view.SafeRunnable

fun Context.dpToPx(dp: Float): Float {
    return dpToPx(this.resources.displayMetrics, dp)
}

private fun dpToPx(displayMetrics: DisplayMetrics, dp: Float): Float {
    // For example, at density 2.0, 8 dp becomes 16 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
}

fun View.safePost(delay: Long = 0L, block: () -> Unit) {
    postDelayed(SafeRunnable { block() }, delay)
}

private const val THROTTLED_CLICK_LISTENER_DELAY_MS = 500L
private var lastClickTimestamp = 0L

// The timestamp is shared, so a click on any throttled view blocks the others for the delay
fun View.setThrottledClickListener(delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS, clickListener: (View) -> Unit) {
    setOnClickListener {
        val currentTimestamp = SystemClock.elapsedRealtime()
        // The check is strictly greater-than, so with the 500 ms default a click exactly 500 ms
        // after the last accepted one is dropped.
        if (currentTimestamp - lastClickTimestamp > delay) {
            lastClickTimestamp = currentTimestamp
            clickListener(this@setThrottledClickListener)
        }
    }
}
