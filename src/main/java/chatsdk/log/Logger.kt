package chatsdk.log

/**
 * Sink for the chat SDK's log lines; the host app supplies one (ChatLogger sends them to Timber).
 */
interface Logger {

    fun debug(message: String, throwable: Throwable? = null)

    fun error(message: String, throwable: Throwable? = null)

    fun info(message: String, throwable: Throwable? = null)
}
