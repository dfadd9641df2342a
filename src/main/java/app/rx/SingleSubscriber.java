/*
 * A coroutine that reports its outcome to a SingleEmitter. The block's result goes to onSuccess,
 * and cancellation or failure goes to tryOnError. Errors the emitter cannot take go to
 * ExceptionReporter.
 */
package app.rx;

import kotlinx.coroutines.AbstractCoroutine;

import io.reactivex.SingleEmitter;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

final class SingleSubscriber extends AbstractCoroutine {

    private final SingleEmitter observer;

    @Override
    protected void onCancelled(Throwable cause, boolean handled) {
        try {
            // A false result means the downstream was already disposed; the cause is then reported
            // rather than lost.
            if (observer.tryOnError(cause)) return;
        } catch (Throwable error) {
            ExceptionsKt.addSuppressed(cause, error);
        }
        ExceptionReporter.reportError(cause, getContext());
    }

    @Override
    protected void onCompleted(Object value) {
        try {
            // If onSuccess throws, the exception is reported instead of propagating out of
            // completion.
            observer.onSuccess(value);
        } catch (Throwable error) {
            ExceptionReporter.reportError(error, getContext());
        }
    }

    public SingleSubscriber(CoroutineContext context, SingleEmitter observer) {
        super(context, false, true);
        this.observer = observer;
    }
}
