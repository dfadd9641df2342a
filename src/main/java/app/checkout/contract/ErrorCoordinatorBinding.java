package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding. A null coordinator from the module fails as an error from the provider
 * method, not at the caller.
 */
public abstract class ErrorCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(
            final CheckoutStepCoordinators module,
            final ConsumerHandle context) {
        // The handle is passed straight through. No null check is made on it here.
        return Preconditions.checkNotNullFromProvides(module.errorCoordinator(context));
    }
}
