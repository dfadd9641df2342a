package app.di;

import RA.d_2;

/**
 * Returns a fresh StateHolder each get, so callers do not share session state through it.
 */
public final class StateHolderFactory implements d_2 {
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

    /**
     * Lazy holder initialization for the shared factory.
     */
    private static abstract class StateHolderSingleton {
        final static StateHolderFactory instance = new StateHolderFactory();
    }
}
