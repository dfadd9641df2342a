package app.crashreporting;

/**
 * Logging interface.
 */
public interface Logger {

    /**
     * Reports an informational message.
     *
     * @param message the informational message to report
     */
    void info(String message);

    /**
     * Reports a debug message.
     *
     * @param message the debug message to report
     */
    void debug(String message);

    /**
     * Reports an error.
     *
     * @param error the error to report
     */
    void error(Throwable error);

    /**
     * Reports a warning message.
     *
     * @param message the warning message to report
     */
    void warn(String message);

    /**
     * Enables or disables logging.
     *
     * @param enabled true to enable logging
     */
    void setEnabled(boolean enabled);
}
