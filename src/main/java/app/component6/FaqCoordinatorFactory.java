package app.component6;

import RA.d_2;
import RA.g_2;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that is never instantiated. It forwards to the FAQ coordinator and passes the
 * result through g_2.e.
 */
public abstract class FaqCoordinatorFactory implements d_2 {
    public static Coordinator provide(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) g_2.e(coordinatorProvider.getFaqCoordinator(consumerHandle));
    }
}
