package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators, not DigitalProductCoordinators, even though
 * PayNowCoordinatorFactory calls a method of the same name.
 */
public abstract class PayNowFlowPayNowCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowCoordinator(handle));
    }
}
