/*
 * Wraps toolbar menu and navigation clicks so repeats within a delay are ignored. The two
 * timestamps are file-level, so every toolbar shares them: a menu click on one toolbar throttles
 * menu clicks on all others.
 */
package com.ixbevex.coreui.utils.extensions

import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar

private const val THROTTLED_CLICK_LISTENER_DELAY_MS = 500L

/**
 * Starts at 0; elapsedRealtime counts from boot, so the first click normally passes.
 */
private var lastClickTimestamp = 0L
private var navigationLastClickTimestamp = 0L

fun Toolbar.setThrottledOnMenuItemClickListener(
    delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
    clickListener: (item: MenuItem) -> Boolean
) {
    setOnMenuItemClickListener { menuItem ->
        val currentTimestamp = SystemClock.elapsedRealtime()
        // With delay 500, clicks at 1000 and 1400 differ by 400, so the second is dropped. A
        // dropped click does not update the timestamp.
        if (currentTimestamp - lastClickTimestamp > delay) {
            lastClickTimestamp = currentTimestamp
            // A dropped click returns false, so the item is not reported as handled.
            clickListener(menuItem)
        } else false
    }
}

fun Toolbar.setThrottledNavigationOnClickListener(
    delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
    clickListener: (view: View) -> Unit
) {
    setNavigationOnClickListener {
        val currentTimestamp = SystemClock.elapsedRealtime()
        if (currentTimestamp - navigationLastClickTimestamp > delay) {
            navigationLastClickTimestamp = currentTimestamp
            // Passes the toolbar, not the clicked navigation view.
            clickListener(this)
        }
    }
}
