package crypto;

/**
 * Forwards notifications of progress from an object to the user or other consumer.
 */
public interface
    EventSink2
{
    /**
     * Reports progress during a long-running task.
     *
     * @param percent the amount of work completed.
     * @param code    an additional code for the event.
     */
    public void onProgress(long percent, int code);

    /**
     * Reports an error condition.
     *
     * @param severity  the nature of the error.
     * @param classname optional text describing the error.
     */
    public void onError(int severity, String classname);


}
