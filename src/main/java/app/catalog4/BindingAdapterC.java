package app.catalog4;

import dagger.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterC implements Factory {
    /**
     * Returns the coordinator that the factory builds for direct links for this consumer. A null
     * result fails here with an exception.
     */
    public static MembersInjector lookup(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForDirectLink(consumerHandle));
    }
}
