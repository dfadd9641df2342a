package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators, not DigitalProductCoordinators, even though
 * PayNowCoordinatorFactory calls a method of the same name.
 */
public abstract class PayNowFlowPayNowCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getPayNowCoordinator(handle));
    }
}
