package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from DigitalProductCoordinators. The PayNowFlow widget lookup uses PayNowFlowCoordinators
 * instead.
 */
public abstract class PayNowWidgetCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(DigitalProductCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPayNowWidgetCoordinator(handle));
    }
}
