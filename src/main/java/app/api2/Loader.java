package app.api2;

import aB.u_2;

import kotlin.coroutines.Continuation;

public interface Loader {
    u_2 observeState();

    /**
     * Suspending load. The continuation receives the result, and the Object returned may be a
     * suspension marker rather than the value.
     */
    Object loadSuspend(Continuation continuation);
}
