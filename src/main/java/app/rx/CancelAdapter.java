/*
 * Lets an Rx emitter cancel a coroutine Job: cancel forwards to Job.cancel and passes no cause.
 */
package app.rx;

import kotlinx.coroutines.Job;

import io.reactivex.functions.Cancellable;

public final class CancelAdapter implements Cancellable {

    private final Job job;

    @Override
    public void cancel() {
        this.job.cancel(null);
    }

    public CancelAdapter(Job job) {
        this.job = job;
    }
}
