package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.conversation.injection.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public abstract class ProfileModule implements Factory {
    /**
     * Takes the coordinator from createPeerCoordinator. A null result fails at once with a
     * NullPointerException, so callers never receive null.
     */
    public static Coordinator provideProfileGateway(ChatCoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.createPeerCoordinator(consumerHandle));
    }
}
