package app.core.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public final class ClientProvider implements Factory {
    private final BaseFeatureCoordinator coordinator;

    public ClientProvider(BaseFeatureCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public static ClientProvider of(BaseFeatureCoordinator coordinator) {
        return new ClientProvider(coordinator);
    }

    /**
     * Delegates to coordinator.consumerHandle and passes the result through Preconditions.e.
     */
    public static ConsumerHandle create(BaseFeatureCoordinator coordinator) {
        return Preconditions.checkNotNullFromProvides(coordinator.consumerHandle());
    }

    @Override
    public ConsumerHandle get() {
        return create(coordinator);
    }
}
