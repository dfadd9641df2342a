package app.di12;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

public abstract class LocalComponentProvider implements Provider {

    /**
     * Resolves the orderScreen navigator for the given handle; a null from the module fails here
     * instead of later.
     */
    public static FeatureCoordinator resolveProvider(OrdersFeatureCoordinators module, ConsumerHandle conduit) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(module.orderScreenFromCicerone(conduit));
    }
}
