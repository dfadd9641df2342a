package app.catalog4;

import dagger.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterL implements Factory {
    /**
     * Returns the versatile coordinator for this consumer. A null result from the factory throws
     * here.
     */
    public static MembersInjector lookup(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForVersatile(consumerHandle));
    }
}
