package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The product-module variant. StepPaymentMethodsCoordinatorBinding is the one for
 * CheckoutStepCoordinators.
 */
public abstract class PaymentMethodsCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final DigitalProductCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.paymentMethodsCoordinator(context));
    }
}
