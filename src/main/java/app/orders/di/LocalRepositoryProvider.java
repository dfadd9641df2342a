package app.orders.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fails on null: a null coordinator from the module throws instead of being injected.
 */
public abstract class LocalRepositoryProvider implements Provider {
    public static MembersInjector provide(PayNowCoordinatorProvider module, ConsumerHandle hostMessageDispatcher) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.getPayNowCoordinator(hostMessageDispatcher));
    }
}
