package app.crash

import logging.Logger
import java.lang.Thread.UncaughtExceptionHandler

// Swallows CannotDeliverBroadcastException (matched by its class name) and passes
// every other exception on to the next handler.
internal class SuppressingExceptionHandler(
    val next: UncaughtExceptionHandler?,
) : UncaughtExceptionHandler {

    override fun uncaughtException(
        thread: Thread,
        exception: Throwable,
    ) {
        // A suppressed exception goes to no further handler in the chain.
        if (exception.isBroadcastDeliveryException()) {
            Logger.warn(exception, "Suppressed exception")
        } else {
            next?.uncaughtException(thread, exception)
        }
    }

    /**
     * Matched by simple name so the class itself is never referenced directly.
     */
    private fun Throwable.isBroadcastDeliveryException(): Boolean {
        return this::class.simpleName == "CannotDeliverBroadcastException"
    }

}
