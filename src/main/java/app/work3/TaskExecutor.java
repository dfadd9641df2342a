package app.work3;

/**
 * An abstraction for operations that can be scheduled and ran.
 *
 */
public interface TaskExecutor {
    /**
     * Executes a {@link Runnable} on this task executor/queue.
     *
     * @param runnable The {@link Runnable} to execute.
     */
    void execute(Runnable runnable);
    /**
     * Executes a {@link Runnable} on this task executor/queue after a delay.
     *
     * @param runnable The {@link Runnable} to execute.
     * @param delayMs  Time in milliseconds before running the {@code runnable}
     */
    void executeDelayed(long delayMs, Runnable runnable);
}
