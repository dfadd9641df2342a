package app.inject.component;

import dagger.internal.Preconditions;
import app.di9.Provider;
import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Supplies the coordinator from addressPickerCoordinator, failing if the module returns null.
 */
public abstract class SecondaryResolver implements Provider {
    public static MembersInjector resolveSecondary(CoordinatorProvider moduleConfig, ConsumerHandle consumerHandle) {
        return (MembersInjector) Preconditions.checkNotNullFromProvides(moduleConfig.addressPickerCoordinator(consumerHandle));
    }
}
