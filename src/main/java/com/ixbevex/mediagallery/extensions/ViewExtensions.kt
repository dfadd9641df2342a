/*
 * Drops clicks that come too soon. All throttled views share one file-level timestamp, so a click
 * on one view also blocks the others.
 */
package com.ixbevex.mediagallery.extensions

import android.os.SystemClock
import android.view.View

const val THROTTLED_CLICK_LISTENER_DELAY_MS = 500L
private var lastClickTimestamp = 0L

internal fun View.setThrottledClickListener(
  delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
  clickListener: (View) -> Unit,
) {
  setOnClickListener {
    val elapsedTimestamp = SystemClock.elapsedRealtime()

    // The comparison is strict: with delay 500, a click at 1000 runs, one at 1500 is dropped and
    // one at 1501 runs.
    if (elapsedTimestamp - lastClickTimestamp > delay) {
      lastClickTimestamp = elapsedTimestamp
      clickListener(this)
    }
  }
}
