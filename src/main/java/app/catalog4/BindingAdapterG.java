package app.catalog4;

import dagger.MembersInjector;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterG implements Factory {
    /**
     * Returns the merchant details coordinator for this consumer. A null result from the factory
     * throws here.
     */
    public static MembersInjector lookup(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForMerchantDetails(consumerHandle));
    }
}
