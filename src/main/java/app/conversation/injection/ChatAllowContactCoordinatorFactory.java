package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ChatCoordinatorProvider through allowContactCoordinator, not from
 * ContactPermissionCoordinators.
 */
public abstract class ChatAllowContactCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(ChatCoordinatorProvider coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.allowContactCoordinator(handle));
    }
}
