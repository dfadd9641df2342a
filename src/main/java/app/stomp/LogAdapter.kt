package app.stomp

import app.stomplogging.Logging

/**
 * Forwards STOMP client log calls to the app logger, passing the exception first and the message
 * second.
 */
class LogAdapter : Logging {
    /**
     * Logs an error message.
     *
     * @param message The message to be logged.
     * @param e The corresponding exception that triggered this message or null.
     */
    override fun logError(message: String, e: Throwable?) = timber.log.Timber.e(e, message)

    /**
     * Logs a warning message.
     *
     * @param message The message to be logged.
     * @param e The corresponding exception that triggered this message or null.
     */
    override fun logWarning(message: String, e: Throwable?) = timber.log.Timber.w(e, message)
}
