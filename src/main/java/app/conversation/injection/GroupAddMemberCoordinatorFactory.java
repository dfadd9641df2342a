package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ContactPermissionCoordinators, keyed by the ConsumerHandle passed in.
 */
public abstract class GroupAddMemberCoordinatorFactory implements RA.d_2<MembersInjector> {
    public static MembersInjector lookup(ContactPermissionCoordinators coordinators,
            ConsumerHandle handle) {
        return RA.g_2.e(coordinators.getGroupAddMemberCoordinator(handle));
    }
}
