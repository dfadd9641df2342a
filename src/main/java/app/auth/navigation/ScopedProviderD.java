package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the detect-location coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderD implements dagger.internal.Factory {
    public static Coordinator resolveD(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.detectLocationCoordinator(consumerHandle));
    }
}
