package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. PayNowWidgetCoordinatorFactory uses
 * DigitalProductCoordinators for the same method name.
 */
public abstract class PayNowFlowWidgetCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getPayNowWidgetCoordinator(handle));
    }
}
