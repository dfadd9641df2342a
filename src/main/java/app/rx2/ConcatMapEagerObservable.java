/*
 * Maps each upstream item to a CompletableSource and keeps only the newest one running, because a
 * new item disposes the inner that was active before it. The downstream completes once the
 * upstream has finished and no inner is active, or it receives the collected errors. With
 * delayErrors false the first error ends everything; with delayErrors true, errors wait until the
 * upstream finishes. The active reference is the shared state: null means idle, emptyInner means
 * disposed, and any other value is the current inner.
 */
package app.rx2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import reactive.CompletionObserver;
import io.reactivex.Observable;
import reactive.ValueObserver;
import io.reactivex.disposables.Disposable;
import exceptions.FatalErrors;
import kotlin.jvm.functions.Function10;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.util.AtomicThrowable;
import plugins.ErrorReporter;

public final class ConcatMapEagerObservable extends Completable {
    final boolean delayErrors;
    final Function10 mapper;
    final Observable source;

    public ConcatMapEagerObservable(Observable observable, Function10 function10, boolean delayErrors) {
        this.source = observable;
        this.mapper = function10;
        this.delayErrors = delayErrors;
    }

    @Override
    protected void subscribeActual(CompletionObserver completableObserver) {
        // A subscriber is attached only when ScalarHelper.tryScalar reports that it did not handle
        // the source itself.
        if (!ScalarHelper.tryScalar(this.source, this.mapper, completableObserver)) {
            this.source.subscribe(new EagerSubscriber(completableObserver, this.mapper, this.delayErrors));
        }
    }

    static final class EagerSubscriber implements ValueObserver, Disposable {
        /**
         * Sentinel with no parent; once it is stored in active, it marks the subscriber as
         * disposed and blocks new inners.
         */
        static final EagerInner emptyInner = new EagerInner(null);
        final AtomicReference active;
        final CompletionObserver downstream;
        final boolean delayErrors;
        volatile boolean done;
        final AtomicThrowable errors;
        final Function10 mapper;
        Disposable upstream;

        EagerSubscriber(CompletionObserver completableObserver, Function10 function10, boolean delayErrors) {
            this.downstream = completableObserver;
            this.mapper = function10;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.active = new AtomicReference();
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        void disposeInner() {
            AtomicReference atomicReference = this.active;
            EagerInner eagerInner = emptyInner;
            // getAndSet makes disposal happen only once: a concurrent onNext or a second call sees
            // the sentinel and does nothing more.
            EagerInner previous = (EagerInner) atomicReference.getAndSet(eagerInner);
            if (previous != null && previous != eagerInner) {
                previous.disposeSelf();
            }
        }

        @Override
        public void onNext(Object t) {
            CompletableSource completableSource;
            try {
                // A mapper that fails or returns null disposes the upstream, and the error then
                // follows the normal error path.
                Object apply = this.mapper.apply(t);
                Objects.requireNonNull(apply, "The mapper returned a null CompletableSource");
                completableSource = (CompletableSource) apply;
            } catch (Throwable th) {
                FatalErrors.rethrowIfFatal(th);
                this.upstream.dispose();
                onError(th);
                return;
            }
            EagerInner eagerInner = new EagerInner(this);
            EagerInner previous;
            // Loop until the new inner is installed; if the sentinel is found, the item is dropped
            // because the subscriber is already disposed.
            do {
                previous = (EagerInner) this.active.get();
                if (previous == emptyInner) {
                    return;
                }
            } while (!this.active.compareAndSet(previous, eagerInner));
            // The replaced inner is disposed after the swap, so any late completion from it fails
            // the compareAndSet in innerComplete and is ignored.
            if (previous != null) {
                previous.disposeSelf();
            }
            // Subscribing only after the swap means an inner that completes at once already finds
            // itself in active.
            completableSource.subscribe(eagerInner);
        }

        void innerComplete(EagerInner eagerInner) {
            // Only the current inner can clear active. Example: the upstream emits A and then
            // completes while A is still running, so onComplete sees A as active and waits. When A
            // completes, the swap from A to null succeeds and done is true, so
            // tryTerminateConsumer sends onComplete or the collected error.
            if (this.active.compareAndSet(eagerInner, null) && this.done) {
                this.errors.tryTerminateConsumer(this.downstream);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            disposeInner();
            this.errors.terminate();
        }

        void innerError(EagerInner eagerInner, Throwable th) {
            if (this.active.compareAndSet(eagerInner, null)) {
                if (!this.errors.addThrowable(th)) {
                    return;
                }
                if (this.delayErrors) {
                    if (this.done) {
                        this.errors.tryTerminateConsumer(this.downstream);
                    }
                } else {
                    this.upstream.dispose();
                    disposeInner();
                    this.errors.tryTerminateConsumer(this.downstream);
                }
            } else {
                // An error from an inner that was already replaced or disposed cannot reach the
                // downstream, so it goes to the global ErrorReporter.
                ErrorReporter.report(th);
            }
        }

        @Override
        public boolean isDisposed() {
            // This is also true after an immediate error, because disposeInner installs the
            // sentinel on that path.
            return this.active.get() == emptyInner;
        }

        @Override
        public void onComplete() {
            this.done = true;
            // While an inner is still running, completion is left to innerComplete.
            if (this.active.get() == null) {
                this.errors.tryTerminateConsumer(this.downstream);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.errors.addThrowable(th)) {
                if (this.delayErrors) {
                    // In delay mode an upstream error is treated like completion, so the
                    // downstream terminates with the error once the active inner ends.
                    onComplete();
                    return;
                }
                disposeInner();
                this.errors.tryTerminateConsumer(this.downstream);
            }
        }

        static final class EagerInner extends AtomicReference<Disposable> implements CompletionObserver {
            final EagerSubscriber parent;

            EagerInner(EagerSubscriber eagerSubscriber) {
                this.parent = eagerSubscriber;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // setOnce keeps the first Disposable; if disposeSelf ran before onSubscribe, the
                // incoming Disposable is disposed right away.
                DisposableHelper.setOnce(this, disposable);
            }

            void disposeSelf() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                this.parent.innerComplete(this);
            }

            @Override
            public void onError(Throwable th) {
                this.parent.innerError(this, th);
            }
        }
    }
}
