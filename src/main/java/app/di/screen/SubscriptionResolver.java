package app.di.screen;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Resolves a coordinator for a handle, failing if the provider returns null.
 */
public abstract class SubscriptionResolver implements Provider {
    public static MembersInjector unwrapSubscription(CropImageCoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorProvider.getCoordinator(consumerHandle));
    }
}
