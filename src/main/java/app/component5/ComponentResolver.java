package app.component5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Turns a consumer handle into a coordinator. Preconditions.e is applied to whatever the factory
 * returns.
 */
public abstract class ComponentResolver implements Factory {
    public static MembersInjector resolve(OrderDetailsCoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinator(consumerHandle));
    }
}
