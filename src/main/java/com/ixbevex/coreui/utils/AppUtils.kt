/*
 * Opens URLs in a styled Custom Tab and throttles actions. Both executeThrottledAction overloads
 * share one process-wide timestamp, so a call accepted through either overload blocks calls
 * through both for the delay.
 */
package com.ixbevex.coreui.utils

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.browser.customtabs.CustomTabsIntent
import com.ixbevex.coreui.R
import com.ixbevex.coreui.utils.extensions.getCompatColor

object AppUtils {

    const val THROTTLED_CLICK_LISTENER_DELAY_MS = 500L

    private var lastClickTimestamp = 0L

    private val STUB = Any()

    fun showChromeTabScreen(context: Context, url: String) {
        CustomTabsIntent
            .Builder()
            .setShowTitle(true)
            .setToolbarColor(context.getCompatColor(R.color.yang))
            .setInstantAppsEnabled(false)
            .build()
            .launchUrl(context, Uri.parse(url))
    }

    fun <T> executeThrottledAction(
        data: T,
        delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
        action: (T) -> Unit
    ) {
        val now = SystemClock.elapsedRealtime()
        // The comparison is strict: with the 500 ms default, a call exactly 500 ms after the last
        // accepted one is dropped, while one at 501 ms runs and resets the timestamp.
        if (now - lastClickTimestamp > delay) {
            lastClickTimestamp = now
            action(data)
        }
    }

    fun executeThrottledAction(
        delay: Long = THROTTLED_CLICK_LISTENER_DELAY_MS,
        action: () -> Unit
    ) {
        executeThrottledAction(STUB, delay) { action() }
    }
}
