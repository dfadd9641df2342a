package app.inject.component;

import dagger.internal.Preconditions;
import app.di9.Provider;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Supplies the coordinator from acceptOrderCoordinator, failing if the module returns null.
 */
public abstract class PrimaryResolver implements Provider {
    public static MembersInjector resolvePrimary(CoordinatorProvider moduleConfig, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(moduleConfig.acceptOrderCoordinator(consumerHandle));
    }
}
