package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SeventhCoordinatorProvider implements dagger.internal.Factory {

    public static Coordinator provide(PayNowCoordinators $this$provide, ConsumerHandle consumerHandle) {
        // Picks the widget coordinator for the consumer handle.
        return (Coordinator)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.getPayNowWidgetCoordinator(consumerHandle));
    }
}
