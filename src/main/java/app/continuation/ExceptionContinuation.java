/*
 * A Job that can also be resumed with a failure, reporting a boolean outcome.
 */
package app.continuation;

public interface ExceptionContinuation extends Job {
    boolean resumeWithException(Throwable throwable);
}
