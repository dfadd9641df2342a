package app.async;

import KB.g_2;

import kotlin.coroutines.Continuation;

public interface Loader {
    /**
     * Suspends until the load finishes; returns the result or the coroutine suspension marker.
     */
    public abstract Object load(Continuation $completion);
    public abstract g_2 source();
}
