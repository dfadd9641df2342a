package app.core.args

import timber.log.Timber

/**
 * Action Runnable utility class.
 */
open class ActionRunnable(private val runnable: () -> Unit): Runnable {

    /** Run runnable action with try catch block. */
    override fun run() {
        // Any throwable, errors included, is logged and swallowed, so run never throws.
        try {
            runnable()
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
