/*
 * Runs a lambda as a Runnable, logging any Throwable instead of letting it escape.
 */
package app.decor

import logging.Logger

open class ExceptionLoggingRunnable(
    private val runnable: () -> Unit,
) : Runnable {
    override fun run() {
        try {
            runnable.invoke()
        } catch (e: Throwable) {
            Logger.error(e)
        }
    }
}
