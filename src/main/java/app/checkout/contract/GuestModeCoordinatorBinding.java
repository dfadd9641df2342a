package app.checkout.contract;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding. A null guestModeCoordinator result throws.
 */
public abstract class GuestModeCoordinatorBinding implements Factory<Coordinator> {

    public static Coordinator provideBinding(final DigitalProductCoordinators module,
            final ConsumerHandle context) {
        return Preconditions.checkNotNullFromProvides(module.guestModeCoordinator(context));
    }
}
