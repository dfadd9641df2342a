/*
 * The last place an error goes when an Rx emitter could not deliver it.
 */
package app.rx;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;

public abstract class ExceptionReporter {

    public static final void reportError(Throwable error, CoroutineContext context) {
        // Cancellation is expected whenever a subscription is disposed, so it is dropped silently.
        if (error instanceof CancellationException) {
            return;
        }

        try {
            RxJavaPlugins.onError(error);
        } catch (Throwable cause) {
            ExceptionsKt.addSuppressed(error, cause);
            CoroutineExceptionHandlerKt.handleCoroutineException(context, error);
        }
    }
}
