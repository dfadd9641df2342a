/*
 * Dagger factory that builds a WelleLorRepository2 from an AreaService taken from one provider.
 */
package app.factory.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import area.service.AreaService;

/**
 * Single-dependency factory. Every get() returns a new WelleLorRepository2 rather than a
 * shared one.
 */
public final class SingleProviderFactory implements Factory {
    private final Provider dependency;

    public SingleProviderFactory(Provider dependency) {
        this.dependency = dependency;
    }

    public static SingleProviderFactory create(Provider dependency) {
        return new SingleProviderFactory(dependency);
    }

    public static WelleLorRepository2 createInstance(AreaService areaService) {
        return new WelleLorRepository2(areaService);
    }

    @Override
    public WelleLorRepository2 get() {
        // Resolves the AreaService on each call and casts it; a provider of another type fails
        // here with ClassCastException.
        return createInstance((AreaService) dependency.get());
    }
}
