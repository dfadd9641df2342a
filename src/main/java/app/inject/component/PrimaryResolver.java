package app.inject.component;

import dagger.internal.Preconditions;
import app.di9.Provider;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Supplies the coordinator from acceptOrderCoordinator, failing if the module returns null.
 */
public abstract class PrimaryResolver implements Provider {
    public static FeatureCoordinator resolvePrimary(CoordinatorProvider moduleConfig, ConsumerHandle consumerHandle) {
        return (FeatureCoordinator) Preconditions.checkNotNullFromProvides(moduleConfig.acceptOrderCoordinator(consumerHandle));
    }
}
