/*
 * Runs an action only if more than delay milliseconds have passed since the last accepted run.
 * There is one shared timestamp for all callers and keys, and elapsedRealtime is used so that
 * wall-clock changes have no effect.
 */
package app.core.args

import android.os.SystemClock

object Throttler {

    private val lock = Any()
    private var lastRunTime = 0L

    fun throttle(
        delay: Long = 500L,
        action: () -> Unit
    ) {
        throttleOn(
            key = lock,
            delay = delay
        ) {
            action()
        }
    }

    fun <T> throttleOn(
        key: T,
        delay: Long,
        action: (T) -> Unit
    ) {
        val now = SystemClock.elapsedRealtime()

        // The comparison is strict: with the last run at 1000 and a delay of 500, a call at 1500
        // is dropped and a call at 1501 runs. The key plays no part in the timing.
        if (now - lastRunTime > delay) {
            lastRunTime = now

            action(key)
        }
    }
}
