package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.conversation.injection.Factory;
import dagger.internal.Preconditions;
import app.messaging.ConsumerHandle;

public abstract class ChatModule implements Factory {
    /**
     * Takes the coordinator from createGroupCoordinator. A null result fails at once with a
     * NullPointerException, so callers never receive null.
     */
    public static Coordinator provideConversationGateway(ChatCoordinatorProvider coordinatorProvider, ConsumerHandle consumerHandle) {
        return (Coordinator) Preconditions.checkNotNullFromProvides(coordinatorProvider.createGroupCoordinator(consumerHandle));
    }
}
