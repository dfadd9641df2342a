package app.chatshare;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

import app.chatshare.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger provider for the permission denied coordinator bound to the given consumer.
 */
public abstract class ProvideFifthDependencyFactory implements Factory {

    public static FeatureCoordinator provide(
        ContactShareCoordinators contactShareCoordinators,
        ConsumerHandle consumer
    ) {
        // Throws if the module returns null, so callers always receive a non-null injector.
        return Preconditions.checkNotNullFromProvides(
            contactShareCoordinators.providePermissionDeniedCoordinator(consumer)
        );
    }
}
