package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the checkout-module variant. PaymentMethodsCoordinatorBinding serves
 * DigitalProductCoordinators and must not be swapped for it.
 */
public abstract class StepPaymentMethodsCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final CheckoutStepCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.paymentMethodsCoordinator(context));
    }
}
