package app.di.modules;

import app.continuation.CoroutineScope;

import app.flow.StateFlow;

/**
 * Exposes a router as a state flow and attaches work to a caller-supplied coroutine scope.
 */
public interface ScreenBinding {
    StateFlow router();

    void bind(CoroutineScope scope);
}
