package app.rx;

import kotlinx.coroutines.Job;

import io.reactivex.functions.Cancellable;

public final class CancelAdapter implements Cancellable {

    private final Job job;

    @Override
    public void cancel() {
        // Cancels the job with no cause, using the default-argument bridge.
        Job.DefaultImpls.cancel$default(this.job, null, 1, null);
    }

    public CancelAdapter(Job job) {
        this.job = job;
    }
}
