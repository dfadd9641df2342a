package app.orders.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Throws when the module returns a null widget coordinator instead of returning it.
 */
public abstract class CacheRepositoryProvider implements Provider {
    public static MembersInjector provide(PayNowCoordinatorProvider module, ConsumerHandle hostMessageDispatcher) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.getPayNowWidgetCoordinator(hostMessageDispatcher));
    }
}
