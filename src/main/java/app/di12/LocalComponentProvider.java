package app.di12;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

public abstract class LocalComponentProvider implements Provider {

    /**
     * Resolves the orderScreen navigator for the given handle; a null from the module fails here
     * instead of later.
     */
    public static MembersInjector resolveProvider(OrdersFeatureCoordinators module, ConsumerHandle conduit) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(module.orderScreenFromCicerone(conduit));
    }
}
