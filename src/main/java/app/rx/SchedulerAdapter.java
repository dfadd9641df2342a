/*
 * A coroutine dispatcher and Delay backed by an RxJava Scheduler. Dispatched blocks, delayed
 * resumes and timeouts all run through scheduleDirect. Each delayed task can be disposed, either
 * when its continuation is cancelled or through a returned handle. Two adapters are equal when
 * they wrap the same Scheduler instance.
 */
package app.rx;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SchedulerAdapter extends CoroutineDispatcher implements Delay {

    private final Scheduler scheduler;

    public SchedulerAdapter(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    private static final void disposeTask(Disposable task) {
        task.dispose();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        scheduler.scheduleDirect(block);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
        SchedulerAdapter adapter = this;
        // Schedules the resume after timeMillis; if the continuation is cancelled first, the
        // pending task is disposed so it never runs.
        Disposable task = scheduler.scheduleDirect(
                () -> resumeTask(continuation, adapter), timeMillis, TimeUnit.MILLISECONDS);
        ContinuationUtils.disposeOnCancellation(continuation, task);
    }

    private static final void resumeTask(CancellableContinuation continuation, SchedulerAdapter adapter) {
        // Resumes directly on the scheduler thread without another dispatch, because the task is
        // already running on this dispatcher.
        continuation.resumeUndispatched(adapter, Unit.INSTANCE);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        final Disposable task = scheduler.scheduleDirect(block, timeMillis, TimeUnit.MILLISECONDS);
        // Disposing the returned handle cancels the pending timeout task.
        return () -> disposeTask(task);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SchedulerAdapter
                && ((SchedulerAdapter) other).scheduler == this.scheduler;
    }

    @Override
    public int hashCode() {
        // The identity hash of the scheduler agrees with equals, which compares schedulers by
        // reference.
        return System.identityHashCode(scheduler);
    }

    @Override
    public String toString() {
        return scheduler.toString();
    }
}
