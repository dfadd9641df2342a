package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the registration coordinator and passes the result
 * through RA.g_2.e before casting it.
 */
public abstract class ScopedProviderJ implements RA.d_2 {
    public static Coordinator resolveJ(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) RA.g_2.e(module.registrationCoordinator(consumerHandle));
    }
}
