package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators. ChatAllowContactCoordinatorFactory gets its
 * allow-contact coordinator from ChatCoordinatorProvider instead.
 */
public abstract class AllowContactCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getAllowContactCoordinator(handle));
    }
}
