package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators, the same holder the PayNow lookups without the Flow
 * prefix use.
 */
public abstract class OrderCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getOrderCoordinator(handle));
    }
}
