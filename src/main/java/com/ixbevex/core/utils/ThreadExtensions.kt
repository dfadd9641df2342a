/*
 * Installs a new default uncaught-exception handler in front of whichever default handler was set
 * at the time of the call.
 */
package com.ixbevex.core.utils

import timber.log.Timber

fun prependUncaughtExceptionHandler(handler: Thread.UncaughtExceptionHandler) {
    val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
        try {
            handler.uncaughtException(thread, throwable)
        } catch (e: Throwable) {
            Timber.e(e, "Error in uncaught exception handler.")
        } finally {
            // Runs in finally, so the earlier handler still gets the crash even if the new one
            // throws. A null default means there is nothing to chain to.
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
