package app.component2;

import coordinator.Coordinator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public abstract class FallbackDataSource implements Factory {

    /**
     * Resolves the payment-selection coordinator for one consumer handle; a null result is
     * rejected at provision time by the Dagger precondition.
     */
    public static Coordinator provideFallbackSource(CoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.getSelectPayNowPaymentCoordinator(consumerHandle));
    }
}
