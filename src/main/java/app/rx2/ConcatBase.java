/*
 * Shared core for an operator that queues upstream items and hands them to subclasses through
 * drain. The inherited AtomicInteger counts pending drain requests so that only one thread drains
 * at a time. The queue field collects errors, and queueFuse holds the items. onSubscribe chooses a
 * fused queue or a new one, then calls fusionDrain, which subclasses use to signal the downstream,
 * before any item is drained.
 */
package app.rx2;

import reactive.ValueObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.internal.fuseable.QueueDisposable;
import queues.QueueFusable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

public abstract class ConcatBase extends AtomicInteger implements ValueObserver, Disposable {
    volatile boolean cancelled;
    volatile boolean done;
    final ErrorMode errorMode;
    SimpleQueue queueFuse;
    final AtomicThrowable queue;
    final int prefetch;
    Disposable upstream;

    public ConcatBase(int prefetch, ErrorMode errorMode) {
        this.errorMode = errorMode;
        this.queue = new AtomicThrowable();
        this.prefetch = prefetch;
    }

    void clearQueue() {
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            if (disposable instanceof QueueDisposable) {
                QueueFusable queueDisposable = (QueueDisposable) disposable;
                // A reply of 1 means the upstream queue already holds every item, so done is set
                // and draining starts at once. A reply of 2 means items will appear in that queue
                // later, each one announced through onNext. Any other reply falls through to a
                // private queue.
                int requestFusion = queueDisposable.requestFusion(7);
                if (requestFusion == 1) {
                    this.queueFuse = queueDisposable;
                    this.done = true;
                    fusionDrain();
                    drain();
                    return;
                } else if (requestFusion == 2) {
                    this.queueFuse = queueDisposable;
                    fusionDrain();
                    return;
                }
            }
            // Without fusion, a single-producer single-consumer queue sized by prefetch buffers
            // items between onNext and drain.
            this.queueFuse = new SpscLinkedArrayQueue(this.prefetch);
            fusionDrain();
        }
    }

    @Override
    public final void onNext(Object t) {
        // A null item is not queued but still triggers a drain, so onNext(null) acts only as a
        // wake-up.
        if (t != null) {
            this.queueFuse.offer(t);
        }
        drain();
    }

    abstract void drainInner();

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        drainInner();
        this.queue.terminate();
        // If no drain is running, this thread clears the queue itself; otherwise the running drain
        // sees cancelled and clears it.
        if (getAndIncrement() == 0) {
            this.queueFuse.clear();
            clearQueue();
        }
    }

    abstract void drain();

    abstract void fusionDrain();

    @Override
    public final boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public final void onComplete() {
        this.done = true;
        drain();
    }

    @Override
    public final void onError(Throwable th) {
        // addThrowable fails once the error holder has been terminated, for example after dispose,
        // so late errors are dropped; in IMMEDIATE mode the running inner is cancelled at once.
        if (this.queue.addThrowable(th)) {
            if (this.errorMode == ErrorMode.IMMEDIATE) {
                drainInner();
            }
            this.done = true;
            drain();
        }
    }
}
