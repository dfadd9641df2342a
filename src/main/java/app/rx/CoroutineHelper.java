/*
 * Builds a cold Completable from a suspending block. Each subscription starts a new coroutine in
 * GlobalScope with the given context and links Rx disposal to cancelling that coroutine.
 * CompletableSubscriber maps the coroutine's completion or failure onto the emitter. create checks
 * the context, createOn wraps the work in Completable.create, and runOn does the setup for each
 * subscriber.
 */
package app.rx;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineHelper  {

    public static final Completable create(final CoroutineContext context, final Function2 block) {

        // A Job in the context is refused because only disposing the subscription may cancel the
        // coroutine; a parent Job would tie the coroutine to a lifecycle outside that
        // subscription.
        if (context.get(Job.Key) != null) {
            final String s = "Completable context cannot contain job in it." +
                    "Its lifecycle should be managed via Disposable handle. Had " + context;
            throw new IllegalArgumentException(s.toString());
        }
        return createOn(GlobalScope.INSTANCE, context, block);
    }

    // Default-argument bridge: bit 0 of mask means the context was omitted.
    public static Completable create(CoroutineContext context, Function2 block, int mask, Object marker) {
        // Example: mask 1 with any context uses EmptyCoroutineContext, and mask 0 keeps the
        // context given. The marker argument is never read.
        return create((mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, block);
    }

    private static final Completable createOn(final CoroutineScope scope, final CoroutineContext context, final Function2 block) {

        return Completable.create((CompletableEmitter observer) -> runOn(scope, context, block, observer));
    }

    private static final void runOn(final CoroutineScope scope, final CoroutineContext context,
                                    final Function2 block, final CompletableEmitter observer) {
        // Merges the GlobalScope context with the caller's context to form the context the
        // coroutine runs in.
        final CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, context);
        final AbstractCoroutine coroutine = new CompletableSubscriber(newContext, observer);
        final CancelAdapter handle = new CancelAdapter(coroutine);
        // The cancellable is set before start, so a dispose that arrives while the block is
        // beginning still cancels the Job.
        observer.setCancellable(handle);
        // The coroutine itself is passed as the receiver of block.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
    }
}
