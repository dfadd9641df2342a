package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators. ChatAllowContactCoordinatorFactory gets its
 * allow-contact coordinator from ChatCoordinatorProvider instead.
 */
public abstract class AllowContactCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getAllowContactCoordinator(handle));
    }
}
