package app.orders.di;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Throws when the module gives a null payment selection coordinator, never passes it on.
 */
public abstract class SyncRepositoryProvider implements Provider {
    public static MembersInjector provide(PayNowCoordinatorProvider module, ConsumerHandle hostMessageDispatcher) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.getSelectPayNowPaymentCoordinator(hostMessageDispatcher));
    }
}
