package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SettingsDependencies implements dagger.internal.Factory {

    public static Coordinator provide(MediaModel mediaModel, ConsumerHandle consumerHandle) {
        // The result passes through dagger.internal.Preconditions.e before it is returned as a Coordinator.
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(mediaModel.settingsInjector(consumerHandle));
    }

}
