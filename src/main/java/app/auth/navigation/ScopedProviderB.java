package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the address-area picker coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderB implements dagger.internal.Factory {
    public static Coordinator resolveB(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.sellaLiaCoordinator(consumerHandle));
    }
}
