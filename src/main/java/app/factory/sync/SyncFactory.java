package app.factory.sync;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ServiceProvider;
import app.charts.model.ContainerBackgroundData;

/**
 * Creates a new ContainerBackgroundUseCase on each get(). The first provider supplies the
 * ServiceProvider and the second the ContainerBackgroundData.
 */
public final class SyncFactory implements d_2 {
    private final h_2 firstDependency;
    private final h_2 secondDependency;

    public SyncFactory(h_2 firstDependency, h_2 secondDependency) {
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
    }

    public static SyncFactory create(h_2 firstDependency, h_2 secondDependency) {
        return new SyncFactory(firstDependency, secondDependency);
    }

    public static ContainerBackgroundUseCase createInstance(ServiceProvider serviceProvider, ContainerBackgroundData containerBackgroundData) {
        return new ContainerBackgroundUseCase(serviceProvider, containerBackgroundData);
    }

    @Override
    public ContainerBackgroundUseCase get() {
        // Casts depend on provider order, so passing the dependencies to create() in the wrong
        // order throws at runtime.
        return createInstance((ServiceProvider) firstDependency.get(), (ContainerBackgroundData) secondDependency.get());
    }
}
