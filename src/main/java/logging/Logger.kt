package logging

import timber.log.Timber

/**
 * App-wide log: writes through Timber, untagged ([sink], [instance], or the object itself) or under a
 * tag ([tag], [withTag]).
 */
object Logger : LogSink(null) {

    @JvmStatic
    val sink: LogSink get() = this

    @JvmStatic
    val instance: LogSink get() = this

    @JvmStatic
    fun tag(tag: String): LogSink = LogSink(tag)

    @JvmStatic
    fun withTag(tag: String): LogSink = LogSink(tag)
}

/** Writes log lines through Timber, under [tag] when one is given. */
open class LogSink(private val tag: String?) {

    private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()

    fun debug(message: String) = tree().d(message)
    fun d(message: String) = tree().d(message)
    fun info(message: String) = tree().i(message)
    fun i(message: String) = tree().i(message)
    fun log(message: String) = tree().i(message)
    fun log(error: Throwable, message: String? = null) = tree().e(error, message)
    fun warn(message: String) = tree().w(message)
    fun warn(error: Throwable, message: String? = null) = tree().w(error, message)
    fun w(message: String) = tree().w(message)
    fun error(message: String) = tree().e(message)
    fun error(error: Throwable, message: String? = null) = tree().e(error, message)
    fun e(error: Throwable) = tree().e(error)
    fun e(message: String) = tree().e(message)
    fun logError(error: Throwable, message: String? = null) = tree().e(error, message)

    // Lines of a LoggingContext go under the context's own tag.
    fun debug(context: LoggingContext, message: String) = Timber.tag(context.tag).d(message)
    fun info(context: LoggingContext, message: String) = Timber.tag(context.tag).i(message)
    fun log(context: LoggingContext, message: String) = Timber.tag(context.tag).i(message)
    fun warn(context: LoggingContext, message: String) = Timber.tag(context.tag).w(message)
    fun error(context: LoggingContext, message: String) = Timber.tag(context.tag).e(message)
    fun error(context: LoggingContext, error: Throwable, message: String? = null) =
        Timber.tag(context.tag).e(error, message)
}
