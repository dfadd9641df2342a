package app.component6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that is never instantiated. It forwards to the FAQ coordinator and passes the
 * result through Preconditions.e.
 */
public abstract class FaqCoordinatorFactory implements Factory {
    public static Coordinator provide(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getFaqCoordinator(consumerHandle));
    }
}
