package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the PayNow coordinator for a consumer handle.
 */
public abstract class FirstResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorAccessor one, ConsumerHandle clientId) {

        // Fails if the accessor yields no coordinator.
        return Preconditions.checkNotNullFromProvides(one.payNowCoordinator(clientId));
    }

}
