package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators. ChatAllowContactCoordinatorFactory gets its
 * allow-contact coordinator from ChatCoordinatorProvider instead.
 */
public abstract class AllowContactCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.getAllowContactCoordinator(handle));
    }
}
