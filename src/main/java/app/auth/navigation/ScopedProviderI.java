package app.auth.navigation;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static helper that asks the module for the phone-editor coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderI implements dagger.internal.Factory {
    public static Coordinator resolveI(FeatureCoordinators module, ConsumerHandle consumerHandle) {
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.phoneEditorCoordinator(consumerHandle));
    }
}
