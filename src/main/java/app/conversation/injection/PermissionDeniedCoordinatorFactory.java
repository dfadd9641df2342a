package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators, keyed by the ConsumerHandle passed in.
 */
public abstract class PermissionDeniedCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getPermissionDeniedCoordinator(handle));
    }
}
