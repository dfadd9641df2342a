/*
 * Queues commands in a deque guarded by lock and hands at most one wrapper task at a time to the
 * underlying executor. execute enqueues a SerialTask and starts it only when nothing is active;
 * after running its command, each SerialTask takes the lock again to poll and submit the next, so
 * commands run in submission order.
 */
package app.work2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import app.concurrent.TaskExecutor;

// Runs submitted tasks one at a time on the wrapped executor.
public class SerialExecutor implements TaskExecutor {
    private Runnable active;
    private final Executor executor;
    private final ArrayDeque tasks;
    final Object lock = new Object();

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
    }

    @Override
    public boolean hasPendingWork() {
        synchronized (this.lock) {
            // Counts only queued tasks, not the one currently running.
            return !this.tasks.isEmpty();
        }
    }

    /**
     * Callers must hold lock. A null poll clears active, so the next execute starts the chain
     * again.
     */
    void runNext() {
        Runnable task = (Runnable) this.tasks.poll();
        this.active = task;
        if (task != null) {
            this.executor.execute(task);
        }
    }

    @Override
    public void execute(Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new SerialTask(this, command));
            if (this.active == null) {
                this.runNext();
            }
        }
    }

    static class SerialTask implements Runnable {
        final SerialExecutor owner;
        final Runnable task;

        SerialTask(SerialExecutor owner, Runnable task) {
            this.owner = owner;
            this.task = task;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Throwable e) {
                // Moving on before rethrowing keeps one failing command from stalling the queue.
                synchronized (this.owner.lock) {
                    this.owner.runNext();
                    throw e;
                }
            }
            synchronized (this.owner.lock) {
                this.owner.runNext();
            }
        }
    }
}
