package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the coming-soon coordinator and passes the result through
 * dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderC implements dagger.internal.Factory {
    public static Coordinator resolveC(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.comingSoonCoordinator(consumerHandle));
    }
}
