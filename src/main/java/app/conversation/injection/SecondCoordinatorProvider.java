package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SecondCoordinatorProvider implements dagger.internal.Factory{

    public static Coordinator provide(FeatureCoordinators $this$provide, ConsumerHandle handle) {
        // Picks the pay-now subscription coordinator for the given handle.
        return (Coordinator)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.payNowSubscriptionCoordinator(handle));
    }
}
