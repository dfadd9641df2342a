package app.checkout;

import app.messaging.ConsumerHandle;

import app.core.coordinator.Coordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PaymentRepositoryProvider implements Factory {
    /**
     * Throws if the module returns null.
     */
    public static Coordinator providePaymentRepository(PayNowCoordinatorModule module, ConsumerHandle activity) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(module.provideWidgetCoordinator(activity));
    }
}
