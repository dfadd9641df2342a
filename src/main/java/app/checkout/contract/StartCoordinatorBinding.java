package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding. The result is never cached, so each call asks the module again.
 */
public abstract class StartCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final CheckoutStepCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.startCoordinator(context));
    }
}
