package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding. A null result from unavailableCoordinator throws instead of being returned.
 */
public abstract class UnavailableCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final CheckoutStepCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.unavailableCoordinator(context));
    }
}
