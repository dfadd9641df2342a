package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static lookup only. The coordinator is picked by the ConsumerHandle passed in, and the result
 * goes through RA.g_2.e.
 */
public abstract class DigitalProductCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getDigitalProductCoordinator(handle));
    }
}
