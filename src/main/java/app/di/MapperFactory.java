package app.di;

import dagger.internal.Factory;

/**
 * Each get builds a new WelleLorChecker; only the factory itself is shared.
 */
public final class MapperFactory implements Factory {
    public static MapperFactory getInstance() {
        return MapperSingleton.instance;
    }

    public static WelleLorChecker createMapper() {
        return new WelleLorChecker();
    }

    @Override
    public WelleLorChecker get() {
        return createMapper();
    }

    /**
     * Created on first access of getInstance.
     */
    private static abstract class MapperSingleton {
        final static MapperFactory instance = new MapperFactory();
    }
}
