package app.component5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Same as ComponentResolver, but works with the product order coordinator factory.
 */
public abstract class FeatureComponentResolver implements Factory {
    public static MembersInjector resolve(ProductOrderCoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinator(consumerHandle));
    }
}
