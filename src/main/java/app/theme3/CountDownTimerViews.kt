/*
 * Shows and runs a countdown when a duration is given, and hides and stops the view when it is
 * null.
 */
package app.theme3

import android.os.SystemClock
import android.view.View
import com.ixbevex.coreui.views.CountDownTimerView

fun CountDownTimerView.bindCountDown(countdown: Long?, createdAt: Long) {
    if (countdown != null) {
        visibility = View.VISIBLE
        // Both inputs are in seconds and are converted to milliseconds before they are compared
        // with the wall clock.
        val toCompleteTimeInMillis = countdown * 1000L
        val createdAtTimeInMillis = createdAt * 1000L
        // For example, a countdown of 300 and a creation time 100 s ago give 300000 − 100000 =
        // 200000 ms left. A creation time older than the countdown gives a negative remainder.
        val remainingMillis =
            toCompleteTimeInMillis - (System.currentTimeMillis() - createdAtTimeInMillis)
        // The deadline is set on the elapsedRealtime clock, so changes to the wall clock after
        // this call do not shift it.
        startCountdown(SystemClock.elapsedRealtime() + remainingMillis)
    } else {
        visibility = View.GONE
        stopCountdown()
    }
}
