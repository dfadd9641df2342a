/*
 * Maps upstream items to CompletableSources and runs them strictly one after another in arrival
 * order, completing once the upstream is done and the queue is empty. Items wait in the queue that
 * ConcatBase sets up. drain polls one item whenever no inner is running, and the single reused
 * InnerObserver calls back to clear innerActive and drain again. ErrorMode decides when a recorded
 * error ends the stream: at once, at the next inner boundary, or only at the end.
 */
package app.rx2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import reactive.CompletionObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import exceptions.FatalErrors;
import kotlin.jvm.functions.Function10;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.internal.fuseable.SimpleQueue;

public final class ConcatMapObservable extends Completable {
    final ErrorMode errorMode;
    final Function10 mapper;
    final int prefetch;
    final Observable source;

    public ConcatMapObservable(Observable observable, Function10 function10, ErrorMode errorMode, int prefetch) {
        this.source = observable;
        this.mapper = function10;
        this.errorMode = errorMode;
        this.prefetch = prefetch;
    }

    @Override
    protected void subscribeActual(CompletionObserver completableObserver) {
        if (!ScalarHelper.tryScalar(this.source, this.mapper, completableObserver)) {
            this.source.subscribe(new ConcatMapSubscriber(completableObserver, this.mapper, this.errorMode, this.prefetch));
        }
    }

    static final class ConcatMapSubscriber extends ConcatBase {
        final CompletionObserver downstream;
        final InnerObserver inner;
        volatile boolean innerActive;
        final Function10 mapper;

        ConcatMapSubscriber(CompletionObserver completableObserver, Function10 function10, ErrorMode errorMode, int prefetch) {
            super(prefetch, errorMode);
            this.downstream = completableObserver;
            this.mapper = function10;
            this.inner = new InnerObserver(this);
        }

        @Override
        void drainInner() {
            // Cancelling the shared inner observer stops the running CompletableSource, if there
            // is one.
            this.inner.cancel();
        }

        @Override
        void drain() {
            // Only the caller that moves the counter from zero drains, while other callers just
            // add a missed pass; this way an inner that completes synchronously inside subscribe
            // does not recurse.
            if (getAndIncrement() == 0) {
                AtomicThrowable atomicThrowable = this.queue;
                ErrorMode errorMode = this.errorMode;
                SimpleQueue simpleQueue = this.queueFuse;
                do {
                    if (this.cancelled) {
                        simpleQueue.clear();
                        return;
                    } else if (atomicThrowable.get() == null || !(errorMode == ErrorMode.IMMEDIATE || (errorMode == ErrorMode.BOUNDARY && !this.innerActive))) {
                        if (!this.innerActive) {
                            // done is read before polling, so an empty poll after a true done
                            // means the upstream has truly finished and no item was missed.
                            boolean isDone = this.done;
                            CompletableSource completableSource = null;
                            boolean empty;
                            try {
                                Object poll = simpleQueue.poll();
                                empty = poll == null;
                                if (poll != null) {
                                    Object apply = this.mapper.apply(poll);
                                    Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                                    completableSource = (CompletableSource) apply;
                                }
                            } catch (Throwable th) {
                                FatalErrors.rethrowIfFatal(th);
                                this.cancelled = true;
                                simpleQueue.clear();
                                this.upstream.dispose();
                                atomicThrowable.addThrowable(th);
                                atomicThrowable.tryTerminateConsumer(this.downstream);
                                return;
                            }
                            // tryTerminateConsumer sends onComplete, or in END mode the errors
                            // collected along the way.
                            if (isDone && empty) {
                                this.cancelled = true;
                                atomicThrowable.tryTerminateConsumer(this.downstream);
                                return;
                            } else if (!empty) {
                                // innerActive is set before subscribing so that a synchronous
                                // completion clears it again instead of being overwritten.
                                this.innerActive = true;
                                completableSource.subscribe(this.inner);
                            }
                        }
                    } else {
                        this.cancelled = true;
                        simpleQueue.clear();
                        atomicThrowable.tryTerminateConsumer(this.downstream);
                        return;
                    }
                } while (decrementAndGet() != 0);
            }
        }

        @Override
        void fusionDrain() {
            this.downstream.onSubscribe(this);
        }

        void innerComplete() {
            this.innerActive = false;
            drain();
        }

        void innerError(Throwable th) {
            if (this.queue.addThrowable(th)) {
                // Except in END mode, an inner error also stops the upstream and drain then ends
                // the stream; END mode moves on to the next item.
                if (this.errorMode != ErrorMode.END) {
                    this.upstream.dispose();
                }
                this.innerActive = false;
                drain();
            }
        }

        static final class InnerObserver extends AtomicReference<Disposable> implements CompletionObserver {
            final ConcatMapSubscriber parent;

            InnerObserver(ConcatMapSubscriber concatMapSubscriber) {
                this.parent = concatMapSubscriber;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // replace installs each new inner's Disposable without disposing the previous one,
                // which has already finished, so one observer serves every inner in turn.
                DisposableHelper.replace(this, disposable);
            }

            void cancel() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                this.parent.innerComplete();
            }

            @Override
            public void onError(Throwable th) {
                this.parent.innerError(th);
            }
        }
    }
}
