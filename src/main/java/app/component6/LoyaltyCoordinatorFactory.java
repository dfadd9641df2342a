package app.component6;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper for the loyalty coordinator. Its result is passed through g_2.e before being
 * returned.
 */
public abstract class LoyaltyCoordinatorFactory implements d_2 {
    public static Coordinator provide(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) g_2.e(coordinatorProvider.getLoyaltyCoordinator(consumerHandle));
    }
}
