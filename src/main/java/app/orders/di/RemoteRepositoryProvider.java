package app.orders.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A null subscription coordinator from the module throws here, never passed on.
 */
public abstract class RemoteRepositoryProvider implements Provider {
    public static MembersInjector provide(PayNowCoordinatorProvider module, ConsumerHandle hostMessageDispatcher) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.getPayNowSubscriptionCoordinator(hostMessageDispatcher));
    }
}
