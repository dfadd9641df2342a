/*
 * Forwards log calls to a replaceable delegate and prefixes each message with the simple name of
 * the calling class, read from the current stack. Until setDelegate is called, every call is
 * silently dropped, and a later setDelegate replaces the previous logger.
 */
package logging2

import kotlin.text.Regex

object LogTag : Logger {

    private var delegate: Logger? = null

    // Trailing nested/anonymous class suffixes such as "$1" or "$2$1".
    private val anonymousSuffixRegex = Regex("(\\$\\d+)+$")

    /**
     * Keeps only the part after the last dot and strips trailing dollar-number suffixes, so
     * "a.b.Foo$2$1" becomes "Foo".
     */
    private fun cleanClassName(element: StackTraceElement): String =
        element.className.substringAfterLast('.').replace(anonymousSuffixRegex, "")

    // First stack frame that does not belong to the logging package.
    private fun callerClassName(): String =
        Throwable().stackTrace
            .first { !it.className.startsWith("chatsdk.log.") }
            .let(::cleanClassName)

    private fun prefixWithCaller(message: String): String =
        "[${callerClassName()}]: $message"

    override fun logWithTraces(message: String, traces: Iterable<StackTraceElement>, e: Throwable?) {
        // Because of the safe call, the prefix and its stack walk are built only when a delegate
        // is set.
        delegate?.logWithTraces(prefixWithCaller(message), traces, e)
    }

    override fun logError(message: String, e: Throwable?) {
        delegate?.logError(prefixWithCaller(message), e)
    }

    override fun logWarning(message: String, e: Throwable?) {
        delegate?.logWarning(prefixWithCaller(message), e)
    }

    override fun logInfo(message: String, e: Throwable?) {
        delegate?.logInfo(prefixWithCaller(message), e)
    }

    fun setDelegate(logger: Logger) {
        delegate = logger
    }
}
