package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding. A new coordinator on each call, and a null result throws.
 */
public abstract class CheckoutCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final DigitalProductCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.checkoutCoordinator(context));
    }
}
