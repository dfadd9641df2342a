package app.conversation.injection;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

/**
 * Reads from ChatCoordinatorProvider through allowContactCoordinator, not from
 * ContactPermissionCoordinators.
 */
public abstract class ChatAllowContactCoordinatorFactory implements dagger.internal.Factory<MembersInjector> {
    public static MembersInjector lookup(ChatCoordinatorProvider coordinators,
            ConsumerHandle handle) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coordinators.allowContactCoordinator(handle));
    }
}
