package app.catalog4;

import dagger.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterE implements Factory {
    /**
     * Returns the main catalog coordinator for this consumer. A null result from the factory
     * throws here.
     */
    public static MembersInjector lookup(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForTaldeMex(consumerHandle));
    }
}
