package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators, the same holder the PayNow lookups without the Flow
 * prefix use.
 */
public abstract class OrderCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getOrderCoordinator(handle));
    }
}
