package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. SelectPayNowPaymentCoordinatorFactory asks
 * DigitalProductCoordinators through the same method name.
 */
public abstract class PayNowFlowSelectPaymentCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
