package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow select-payment lookup reads from
 * PayNowFlowCoordinators instead.
 */
public abstract class SelectPayNowPaymentCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getSelectPayNowPaymentCoordinator(handle));
    }
}
