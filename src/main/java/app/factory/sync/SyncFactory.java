/*
 * Dagger factory that, on each get(), resolves a ServiceProvider and a ContainerBackgroundData
 * from two providers and constructs a new ContainerBackgroundUseCase. The static createInstance
 * does the same for values already at hand.
 */
package app.factory.sync;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ServiceProvider;
import app.charts.model.ContainerBackgroundData;

public final class SyncFactory implements Factory {
    private final Provider firstDependency;
    private final Provider secondDependency;

    public SyncFactory(Provider firstDependency, Provider secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static SyncFactory create(Provider firstDependency, Provider secondDependency) {
        return new SyncFactory(firstDependency, secondDependency);
    }

    public static ContainerBackgroundUseCase createInstance(ServiceProvider serviceProvider, ContainerBackgroundData containerBackgroundData) {
        return new ContainerBackgroundUseCase(serviceProvider, containerBackgroundData);
    }

    @Override
    public ContainerBackgroundUseCase get() {
        // The first provider must supply the ServiceProvider and the second the
        // ContainerBackgroundData, matching the constructor's order.
        return createInstance((ServiceProvider) firstDependency.get(), (ContainerBackgroundData) secondDependency.get());
    }
}
