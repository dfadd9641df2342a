package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from PayNowFlowCoordinators. PayNowWidgetCoordinatorFactory uses
 * DigitalProductCoordinators for the same method name.
 */
public abstract class PayNowFlowWidgetCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(PayNowFlowCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowWidgetCoordinator(handle));
    }
}
