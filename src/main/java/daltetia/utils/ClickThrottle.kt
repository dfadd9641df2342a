package daltetia.utils

import android.os.SystemClock

/**
 * This state is shared by every caller and every key, so one accepted action blocks all throttled
 * actions for the interval.
 */
private var lastActionTime = 0L
private val lock = Any()

/**
 * Utility function to prevent multiple rapid clicks from triggering the same action.
 * Ensures that the action is performed only if a specified time interval has passed
 * since the last action.
 *
 * @param interval The minimum time interval (in milliseconds) between actions. Default is 500 ms.
 * @param action The action to be performed.
 */
internal fun throttleClick(interval: Long = 500L, action: () -> Unit) {
    // The key is ignored here, because the action takes no argument.
    throttle(lock, interval) { action() }
}

/**
 * Throttles the execution of the provided action based on the specified interval.
 *
 * The action will only be executed if the time since the last execution exceeds the specified interval.
 *
 * @param key The value passed to [action] when it is invoked.
 * @param interval The minimum time interval in milliseconds between successive executions of the action.
 * @param action The action to be executed, which will receive the key as an argument when invoked.
 */
internal fun throttle(key: Any, interval: Long, action: (Any) -> Unit) {
    // elapsedRealtime is monotonic, so changes to the wall clock cannot block or release clicks.
    val currentTime = SystemClock.elapsedRealtime()
    // The comparison is strictly greater, so a call exactly `interval` ms after the last one is
    // dropped.
    if (currentTime - lastActionTime > interval) {
        // The timestamp is stored before the action runs, so calls made from inside the action are
        // throttled too.
        lastActionTime = currentTime
        action(key) // Execute the action
    }
}
