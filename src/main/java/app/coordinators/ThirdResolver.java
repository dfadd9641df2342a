package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the PayNow widget coordinator for a consumer handle.
 */
public abstract class ThirdResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorAccessor three, ConsumerHandle clientId) {

        // Fails if the accessor yields no coordinator.
        return Preconditions.checkNotNullFromProvides(three.payNowWidgetCoordinator(clientId));
    }

}
