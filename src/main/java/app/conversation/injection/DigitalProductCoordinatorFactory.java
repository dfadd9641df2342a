package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Static lookup only. The coordinator is picked by the ConsumerHandle passed in, and the result
 * goes through dagger.internal.Preconditions.e.
 */
public abstract class DigitalProductCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getDigitalProductCoordinator(handle));
    }
}
