package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. PayNowSubscriptionCoordinatorFactory reads the same-named
 * method from DigitalProductCoordinators.
 */
public abstract class PayNowFlowSubscriptionCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getPayNowSubscriptionCoordinator(handle));
    }
}
