/*
 * Dagger factory that supplies a Cicerone taken from the BaseFeatureCoordinator it holds since
 * construction. get delegates to create, which asks the coordinator and rejects a null result.
 */
package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.terrakok.cicerone.Cicerone;

public final class ClientProvider implements Factory {
    private final BaseFeatureCoordinator coordinator;

    public ClientProvider(BaseFeatureCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public static ClientProvider of(BaseFeatureCoordinator coordinator) {
        return new ClientProvider(coordinator);
    }

    /**
     * Delegates to coordinator.createEventBus and passes the result through Preconditions.
     */
    public static Cicerone create(BaseFeatureCoordinator coordinator) {
        return Preconditions.checkNotNullFromProvides(coordinator.createEventBus());
    }

    @Override
    public Cicerone get() {
        // No provider is consulted here, so the coordinator alone decides whether repeated calls
        // return the same Cicerone.
        return create(coordinator);
    }
}
