/*
 * Builds a cold Single from a suspending block. Each subscription starts a new coroutine in
 * GlobalScope with the given context. Disposing the subscription cancels that coroutine.
 * SingleSubscriber turns the coroutine's result or failure into onSuccess or an error on the
 * emitter. create checks the context, createOn wraps the work in Single.create, and runOn does the
 * setup for each subscriber.
 */
package app.rx;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class SingleBuilder {

    public static final Single create(final CoroutineContext context, final Function2 block) {
        // A Job in the context is refused because only disposing the subscription may cancel the
        // coroutine; a parent Job would tie the coroutine to another lifecycle.
        if (context.get(Job.Key) != null) {
            final String s = "Single context cannot contain job in it." +
                    "Its lifecycle should be managed via Disposable handle. Had " + context;
            throw new IllegalArgumentException(s.toString());
        }

        return createOn(GlobalScope.INSTANCE, context, block);
    }

    // Default-argument bridge: bit 0 of mask means the context was omitted.
    public static Single create(CoroutineContext context, Function2 block, int mask, Object marker) {
        // Example: mask 1 replaces the given context with EmptyCoroutineContext, and mask 0 passes
        // the context through unchanged. The marker is never read.
        return create((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    private static final Single createOn(final CoroutineScope scope, final CoroutineContext context, final Function2 block) {
        return Single.create((SingleEmitter observer) -> runOn(scope, context, block, observer));
    }

    private static final void runOn(final CoroutineScope scope, final CoroutineContext context,
                                    final Function2 block, final SingleEmitter observer) {
        // Merges the GlobalScope context with the caller's context.
        final CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        final AbstractCoroutine coroutine = new SingleSubscriber(newContext, observer);
        final CancelAdapter handle = new CancelAdapter(coroutine);
        // The cancellable is registered before the coroutine starts, so an early dispose still
        // reaches the Job.
        observer.setCancellable(handle);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }
}
