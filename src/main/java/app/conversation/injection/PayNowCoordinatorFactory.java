package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow variant asks PayNowFlowCoordinators
 * through the same method name.
 */
public abstract class PayNowCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getPayNowCoordinator(handle));
    }
}
