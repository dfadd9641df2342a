package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class ChatDependencies implements RA.d_2 {

    public static Coordinator provide(MediaModel mediaModel, ConsumerHandle consumerHandle) {
        // The result passes through RA.g_2.e before it is returned as a Coordinator.
        return (Coordinator) RA.g_2.e(mediaModel.chatInjector(consumerHandle));
    }

}
