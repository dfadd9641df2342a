package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class FirstCoordinatorProvider implements dagger.internal.Factory {

    public static Coordinator provide(FeatureCoordinators $this$provide, ConsumerHandle handle) {
        // Picks the pay-now coordinator for the given consumer handle.
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.payNowCoordinator(handle));
    }
}
