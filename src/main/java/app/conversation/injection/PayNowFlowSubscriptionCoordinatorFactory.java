package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. PayNowSubscriptionCoordinatorFactory reads the same-named
 * method from DigitalProductCoordinators.
 */
public abstract class PayNowFlowSubscriptionCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowSubscriptionCoordinator(handle));
    }
}
