/*
 * Exposes a router StateFlow and binds work to a supplied CoroutineScope.
 */
package app.di.modules;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.StateFlow;

public interface ScreenBinding {
    StateFlow router();

    void bind(CoroutineScope scope);
}
