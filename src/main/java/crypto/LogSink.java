package crypto;

/**
 * Receives log output.
 */
public interface
    LogSink
{
    /**
     * Debugging or verbose message.
     *
     * @param text the text of the message.
     */
    public void writeDebug(String text);

    /**
     * Closes the sink.
     */
    public void close();

    /**
     * Message to be logged.
     *
     * @param text the message text.
     */
    public void write(String text);

    /**
     * Error message to be logged.
     *
     * @param level the priority (severity) of the message.
     * @param text  the text of the message.
     */
    public void writeError(int level, String text);

    /**
     * Informational message to be logged.
     *
     * @param text the message text.
     */
    public void writeInfo(String text);

    /**
     * Warning message to be logged.
     *
     * @param text the message text.
     */
    public void writeWarning(String text);

    /**
     * Flushes the sink.
     */
    public void flush();

}
