/*
 * Starts or resumes coroutines through the cancellable dispatch in CategoryDetails. Each start is
 * guarded so that a throw during creation or dispatch still reaches a continuation. Every entry
 * point intercepts the continuation and resumes it with Unit. On any Throwable it fails the
 * completion continuation, then rethrows the same throwable unchecked.
 */
package app.coroutine.util;

import app.dispatch.CategoryDetails;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineStartKt {
    // Fails the continuation with the error, then rethrows the error.
    private static final void resumeWithException(Continuation<?> continuation, Throwable th) {
        Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.b(ResultKt.createFailure(th)));
        throw CoroutineStartKt.<RuntimeException>rethrow(th);
    }

    public static final void startCoroutineSafely(Function1<? super Continuation<? super Unit>, ? extends Object> function1, Continuation<? super Unit> continuation) {
        try {
            // Creates the coroutine around function1 with continuation as its completion, then
            // wraps it with the context's interceptor so that resumption goes through the
            // dispatcher.
            Continuation<Unit> intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function1, continuation));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            // Resuming a freshly created coroutine with Unit runs its body from the start.
            CategoryDetails.resumeCancellable$default(intercepted, Result.b(unit), null, 2, null);
        } catch (Throwable ex) {
            resumeWithException(continuation, ex);
        }
    }

    /**
     * Resumes an existing continuation with Unit. A failure is reported to uCont, not to the
     * continuation being resumed.
     */
    public static final void resumeWithUnitSafely(Continuation<? super Unit> continuation, Continuation<?> uCont) {
        try {
            Continuation<? super Unit> intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            CategoryDetails.resumeCancellable$default(intercepted, Result.b(unit), null, 2, null);
        } catch (Throwable ex) {
            resumeWithException(uCont, ex);
        }
    }

    public static void startCoroutineWithReceiverSafely$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        // Mask bit 4 marks function1 as omitted, so null is passed on.
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCoroutineWithReceiverSafely(function2, obj, continuation, function1);
    }

    /**
     * Works like startCoroutineSafely, but runs function2 with obj as its receiver and hands
     * function1 to resumeCancellable as its third argument.
     */
    public static final void startCoroutineWithReceiverSafely(Function2<Object, ? super Continuation<? super Unit>, ? extends Object> function2, Object obj, Continuation<? super Unit> continuation, Function1<? super Throwable, Unit> function1) {
        try {
            Continuation<Unit> intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            CategoryDetails.resumeCancellable(intercepted, Result.b(unit), function1);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    // Throws the given throwable without declaring it.
    private static final <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
