/*
 * Declares handling of a throwable and turning one into an optional user-facing message.
 */
package app.ui

interface ErrorHandler {
    fun proceed(
        e: Throwable,
        action: (StringResolver) -> String? = { null },
        fallbackAction: ((StringResolver) -> String?)? = null,
    )

    fun toUserMessage(throwable: Throwable): String?
}
