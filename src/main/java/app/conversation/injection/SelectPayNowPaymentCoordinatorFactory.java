package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow select-payment lookup reads from
 * PayNowFlowCoordinators instead.
 */
public abstract class SelectPayNowPaymentCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
