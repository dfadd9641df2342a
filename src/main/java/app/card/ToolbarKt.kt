/*
 * Toolbar click helpers that drop repeated taps: a navigation or menu click is handled only if
 * more than the delay has passed since the last accepted click of that kind. The timestamps are
 * file-level, so every toolbar shares them. setOnBackClick builds on the navigation helper.
 */
package app.card

import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar

private const val DEBOUNCE_DURATION = 500L

private var lastMenuClickTime = 0L
private var lastNavClickTime = 0L

fun Toolbar.setOnBackClick(onBack: () -> Unit = {}) {
    setDebouncedNavigationClick {
        onBack()
        // Walks up the context wrappers to reach the hosting activity
        var current: Context = context
        var activity: ComponentActivity? = null
        while (current is ContextWrapper) {
            if (current is ComponentActivity) {
                activity = current
                break
            }
            current = current.baseContext
        }
        // If no ComponentActivity is found, only onBack runs.
        activity?.onBackPressed()
    }
}

fun Toolbar.setDebouncedNavigationClick(
    delay: Long = DEBOUNCE_DURATION,
    clickListener: (View) -> Unit
) {
    setNavigationOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Strictly greater: with the 500 ms default, a click 500 ms after the accepted one is
            // dropped, and one at 501 ms is accepted.
            if (now - lastNavClickTime > delay) {
                lastNavClickTime = now
                // The listener receives the toolbar itself, not the clicked view v.
                clickListener(this@setDebouncedNavigationClick)
            }
        }
    })
}

fun Toolbar.setDebouncedMenuItemClick(
    delay: Long = DEBOUNCE_DURATION,
    clickListener: (MenuItem) -> Boolean
) {
    setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            val now = SystemClock.elapsedRealtime()
            return if (now - lastMenuClickTime > delay) {
                lastMenuClickTime = now
                clickListener(item)
            } else {
                // A dropped click is reported as not handled.
                false
            }
        }
    })
}
