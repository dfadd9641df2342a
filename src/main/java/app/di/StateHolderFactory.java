/*
 * Dagger factory kept as one shared instance; each get makes a new StateHolder, so separate calls
 * give holders with independent session state.
 */
package app.di;

import dagger.internal.Factory;

public final class StateHolderFactory implements Factory {
    public static StateHolderFactory getInstance() {
        return StateHolderSingleton.instance;
    }

    public static StateHolder createStateHolder() {
        return new StateHolder();
    }

    @Override
    public StateHolder get() {
        return createStateHolder();
    }

    private static abstract class StateHolderSingleton {
        final static StateHolderFactory instance = new StateHolderFactory();
    }
}
