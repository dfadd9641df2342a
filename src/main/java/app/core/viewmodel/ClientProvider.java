package app.core.viewmodel;

import RA.d_2;
import RA.g_2;
import app.messaging.ConsumerHandle;

public final class ClientProvider implements d_2 {
    private final BaseFeatureCoordinator coordinator;

    public ClientProvider(BaseFeatureCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    public static ClientProvider of(BaseFeatureCoordinator coordinator) {
        return new ClientProvider(coordinator);
    }

    /**
     * Delegates to coordinator.consumerHandle and passes the result through g_2.e.
     */
    public static ConsumerHandle create(BaseFeatureCoordinator coordinator) {
        return g_2.e(coordinator.consumerHandle());
    }

    @Override
    public ConsumerHandle get() {
        return create(coordinator);
    }
}
