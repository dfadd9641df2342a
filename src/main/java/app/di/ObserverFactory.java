/*
 * Stateless Dagger factory shared through one instance held in a nested class and created when
 * first requested; every get still constructs a new SearchResponseMapper.
 */
package app.di;

import dagger.internal.Factory;

public final class ObserverFactory implements Factory {
    public static ObserverFactory getInstance() {
        return ObserverSingleton.instance;
    }

    public static SearchResponseMapper createObserver() {
        return new SearchResponseMapper();
    }

    @Override
    public SearchResponseMapper get() {
        return createObserver();
    }

    private static abstract class ObserverSingleton {
        final static ObserverFactory instance = new ObserverFactory();
    }
}
