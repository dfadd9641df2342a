package app.crash

import logging.Logger
import java.lang.Thread.UncaughtExceptionHandler

// Runs the delegate handler, logs anything it throws, and always passes the
// exception on to the next handler in the chain afterwards.
internal class ChainedUncaughtExceptionHandler(
    private val delegate: UncaughtExceptionHandler,
    private val next: UncaughtExceptionHandler?,
) : UncaughtExceptionHandler {

    /**
     * The throwable given to next is the original one, never the delegate's own failure.
     */
    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable,
    ) {
        try {
            delegate.uncaughtException(thread, throwable)
        } catch (e: Throwable) {
            Logger.error(e, "Error in uncaught exception handler.")
        } finally {
            // The next handler runs even if the delegate or the logging failed.
            next?.uncaughtException(thread, throwable)
        }
    }
}
