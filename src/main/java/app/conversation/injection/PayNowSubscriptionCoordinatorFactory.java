package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow variant reads from PayNowFlowCoordinators,
 * so changing one does not change the other.
 */
public abstract class PayNowSubscriptionCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getPayNowSubscriptionCoordinator(handle));
    }
}
