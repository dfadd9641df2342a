/*
 * A coroutine that reports its outcome to a CompletableEmitter. Normal completion calls
 * onComplete, and cancellation or failure goes to tryOnError. Anything the emitter cannot take is
 * sent to ExceptionReporter rather than dropped.
 */
package app.rx;

import kotlinx.coroutines.AbstractCoroutine;
import io.reactivex.CompletableEmitter;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

final class CompletableSubscriber extends AbstractCoroutine {

    private final CompletableEmitter observer;

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        try {
            // tryOnError returns false when the downstream is already disposed; in that case, or
            // if the call throws, the cause is reported instead.
            if (observer.tryOnError(cause)) return;
        } catch (Throwable error) {
            ExceptionsKt.addSuppressed(cause, error);
        }
        ExceptionReporter.reportError(cause, getContext());
    }

    @Override
    public void onCompleted(Object unused) {
        onCompleteSafely((Unit) unused);
    }

    protected void onCompleteSafely(Unit value) {
        try {
            observer.onComplete();
        } catch (Throwable error) {
            ExceptionReporter.reportError(error, getContext());
        }
    }

    public CompletableSubscriber(CoroutineContext context, CompletableEmitter observer) {
        // These flags reach AbstractCoroutine as initParentJob false and active true.
        super(context, false, true);
        this.observer = observer;
    }
}
