/*
 * Holds view helpers: a click listener that drops repeat taps inside a delay window, and keyboard
 * hiding. All throttled listeners and executeThrottledAction callers share one file-level
 * timestamp, so an accepted tap on one view also blocks taps on other views during the window.
 */
package com.ixbevex.chat.ui.util

import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

private const val THROTTLED_CLICK_LISTENER_DELAY_MS = 500L
private var lastClickTimestamp = 0L

fun View.setThrottledClickListener(
    delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
    clickListener: (View) -> Unit
) {
    this.setOnClickListener { v -> executeThrottledAction(v, delay, clickListener) }
}

fun <T> executeThrottledAction(
    data: T,
    delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
    action: (T) -> Unit
) {
    val cTime = SystemClock.elapsedRealtime()
    // The comparison is strict. With delay 500, after a run at 1000 a call at 1500 is dropped and
    // one at 1501 runs. Dropped calls don't move the timestamp, so they don't extend the window.
    if (cTime - lastClickTimestamp > delay) {
        lastClickTimestamp = cTime
        action(data)
    }
}

fun View.hideKeyboard() {
    val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    // Uses the root view's window token, so it works whichever view in the window holds focus.
    imm?.hideSoftInputFromWindow(rootView.windowToken, 0)
}
