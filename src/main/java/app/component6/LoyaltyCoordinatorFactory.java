package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper for the loyalty coordinator. Its result is passed through Preconditions.e before being
 * returned.
 */
public abstract class LoyaltyCoordinatorFactory implements Factory {
    public static Coordinator provide(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getLoyaltyCoordinator(consumerHandle));
    }
}
