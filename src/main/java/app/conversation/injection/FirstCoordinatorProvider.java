package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class FirstCoordinatorProvider implements RA.d_2 {

    public static Coordinator provide(FeatureCoordinators $this$provide, ConsumerHandle handle) {
        // Picks the pay-now coordinator for the given consumer handle.
        return (Coordinator) RA.g_2.e($this$provide.payNowCoordinator(handle));
    }
}
