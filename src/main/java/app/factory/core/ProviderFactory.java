/*
 * Dagger factory pairing a per-call get() with a static createInstance that wires a BackendApi, an
 * OrderApi and a ProviderSet into a WelleLorRepository.
 */
package app.factory.core;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.api.BackendApi;
import app.callbacks4.ProviderSet;
import app.order.api.OrderApi;

/**
 * Factory for WelleLorRepository. Each get() builds a new instance from three providers,
 * resolved in constructor order.
 */
public final class ProviderFactory implements Factory {
    private final Provider firstDependency;
    private final Provider secondDependency;
    private final Provider thirdDependency;

    public ProviderFactory(Provider firstDependency, Provider secondDependency, Provider thirdDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
    }

    public static ProviderFactory create(Provider firstDependency, Provider secondDependency, Provider thirdDependency) {
        return new ProviderFactory(firstDependency, secondDependency, thirdDependency);
    }

    /**
     * Static path for callers that already hold the three values; this method passes them straight
     * to the constructor and adds no null checks of its own.
     */
    public static WelleLorRepository createInstance(BackendApi backendApi, OrderApi orderApi, ProviderSet providerSet) {
        return new WelleLorRepository(backendApi, orderApi, providerSet);
    }

    @Override
    public WelleLorRepository get() {
        // The casts assume the providers were passed in BackendApi, OrderApi, ProviderSet order. A
        // mismatch shows up as a ClassCastException only when get() runs.
        return createInstance((BackendApi) firstDependency.get(), (OrderApi) secondDependency.get(), (ProviderSet) thirdDependency.get());
    }
}
