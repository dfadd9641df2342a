package app.di12;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class CachedComponentProvider implements Provider {

    /**
     * Resolves the historyOrders navigator for the given handle; a null from the module fails here
     * instead of later.
     */
    public static MembersInjector resolveProvider(OrdersFeatureCoordinators module, ConsumerHandle conduit) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.historyOrdersFromCicerone(conduit));
    }
}
