package logging

/**
 * A source of log lines: [Logger] writes the lines of a context under its [tag]
 * (`Logger.log(this, "...")` from a class that implements it).
 */
interface LoggingContext {
    val tag: String
}
