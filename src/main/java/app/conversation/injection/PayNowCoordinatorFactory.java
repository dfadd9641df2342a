package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow variant asks PayNowFlowCoordinators
 * through the same method name.
 */
public abstract class PayNowCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowCoordinator(handle));
    }
}
