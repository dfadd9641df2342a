/*
 * Installs process-wide uncaught exception handlers, each wrapping whatever default handler was
 * set before it.
 */
package app.crash

import java.lang.Thread.UncaughtExceptionHandler

internal fun installSuppressingHandler() {
    val current = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(SuppressingExceptionHandler(current))
}

internal fun installHandler(handler: UncaughtExceptionHandler) {
    val current = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler(
        if (current is SuppressingExceptionHandler) {
            SuppressingExceptionHandler(
                ChainedUncaughtExceptionHandler(handler, current.next)
            )
        } else {
            ChainedUncaughtExceptionHandler(handler, current)
        }
    )
}
