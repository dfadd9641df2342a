package app.conversation.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators, keyed by the ConsumerHandle passed in.
 */
public abstract class GroupDetailsCoordinatorFactory implements dagger.internal.Factory<FeatureCoordinator> {
    public static FeatureCoordinator lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getGroupDetailsCoordinator(handle));
    }
}
