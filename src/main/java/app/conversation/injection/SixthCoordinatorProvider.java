package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class SixthCoordinatorProvider implements RA.d_2 {

    public static Coordinator provide(PayNowCoordinators $this$provide, ConsumerHandle consumerHandle) {
        // Picks the subscription coordinator for the consumer handle.
        return (Coordinator)RA.g_2.e($this$provide.getPayNowSubscriptionCoordinator(consumerHandle));
    }
}
