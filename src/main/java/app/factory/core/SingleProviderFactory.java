package app.factory.core;

import RA.d_2;
import RA.h_2;

import area.service.AreaService;

/**
 * Single-dependency factory. Every get() returns a new WelleLorRepository2 rather than a
 * shared one.
 */
public final class SingleProviderFactory implements d_2 {
    private final h_2 dependency;

    public SingleProviderFactory(h_2 dependency) {
        this.dependency = dependency;
    }

    public static SingleProviderFactory create(h_2 dependency) {
        return new SingleProviderFactory(dependency);
    }

    public static WelleLorRepository2 createInstance(AreaService areaService) {
        return new WelleLorRepository2(areaService);
    }

    @Override
    public WelleLorRepository2 get() {
        // The cast fails at runtime if the injected provider does not yield an AreaService.
        return createInstance((AreaService) dependency.get());
    }
}
