package chatsdk.log

/**
 * The SDK's static log entry point. Lines go to [logger] once the host has set it; before that they
 * are dropped.
 */
object Log {

    @Volatile
    var logger: Logger? = null

    fun debug(message: String, throwable: Throwable? = null) {
        logger?.debug(message, throwable)
    }

    fun error(message: String, throwable: Throwable? = null) {
        logger?.error(message, throwable)
    }

    fun info(message: String, throwable: Throwable? = null) {
        logger?.info(message, throwable)
    }
}
