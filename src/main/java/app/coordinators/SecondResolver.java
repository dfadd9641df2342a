package app.coordinators;

import dagger.internal.Preconditions;
import app.di9.InstanceFactory;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Resolves the PayNow subscription coordinator for a consumer handle.
 */
public abstract class SecondResolver implements InstanceFactory<Coordinator> {

    public static Coordinator resolve(CoordinatorAccessor two, ConsumerHandle clientId) {

        // Fails if the accessor yields no coordinator.
        return Preconditions.checkNotNullFromProvides(two.payNowSubscriptionCoordinator(clientId));
    }

}
