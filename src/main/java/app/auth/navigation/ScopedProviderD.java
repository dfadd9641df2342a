package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the detect-location coordinator and passes the result
 * through RA.g_2.e before casting it.
 */
public abstract class ScopedProviderD implements RA.d_2 {
    public static Coordinator resolveD(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) RA.g_2.e(module.detectLocationCoordinator(consumerHandle));
    }
}
