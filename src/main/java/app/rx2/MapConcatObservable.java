/*
 * Runs one completable source and, once it completes, subscribes the same observer to the second
 * source and forwards its items downstream. A single ConcatInnerObserver serves both stages: next
 * holds the second source until the first one completes. The second completion, with next cleared,
 * completes the downstream. Errors from either stage go straight downstream.
 */
package app.rx2;

import io.reactivex.CompletableSource;
import reactive.CompletableSource2;
import reactive.CompletionObserver;
import io.reactivex.Observable;
import reactive.ValueObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import java.util.concurrent.atomic.AtomicReference;

public final class MapConcatObservable extends Observable {
    final CompletableSource source;
    final CompletableSource2 mapper;

    public MapConcatObservable(CompletableSource completableSource, CompletableSource2 completableSource2) {
        this.source = completableSource;
        this.mapper = completableSource2;
    }

    @Override
    protected void subscribeActual(ValueObserver observer) {
        ConcatInnerObserver concatInnerCompletableObserver = new ConcatInnerObserver(observer, this.mapper);
        // The downstream receives its Disposable before the first source starts, so it can dispose
        // even during that subscription.
        observer.onSubscribe(concatInnerCompletableObserver);
        this.source.subscribe(concatInnerCompletableObserver);
    }

    static final class ConcatInnerObserver extends AtomicReference<Disposable> implements ValueObserver, CompletionObserver, Disposable {
        CompletableSource2 next;
        final ValueObserver downstream;

        ConcatInnerObserver(ValueObserver observer, CompletableSource2 completableSource2) {
            this.next = completableSource2;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // replace swaps in the second stage's Disposable without disposing the first one,
            // which has already completed.
            DisposableHelper.replace(this, disposable);
        }

        @Override
        public void onNext(Object t) {
            this.downstream.onNext(t);
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onComplete() {
            CompletableSource2 completableSource = this.next;
            if (completableSource == null) {
                this.downstream.onComplete();
                return;
            }
            // Clearing next before subscribing makes the second source's completion finish the
            // downstream instead of starting that source again.
            this.next = null;
            completableSource.subscribe(this);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }
    }
}
