package app.catalog4;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BindingAdapterC implements Factory {
    /**
     * Returns the coordinator that the factory builds for direct links for this consumer. A null
     * result fails here with an exception.
     */
    public static FeatureCoordinator lookup(CoordinatorFactory coordinatorFactory, ConsumerHandle consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(coordinatorFactory.coordinatorForDirectLink(consumerHandle));
    }
}
