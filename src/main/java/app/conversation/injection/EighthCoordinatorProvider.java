package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class EighthCoordinatorProvider implements RA.d_2 {

    public static Coordinator provide(PayNowCoordinators $this$provide, ConsumerHandle consumerHandle) {
        // Picks the payment-selection coordinator for the consumer handle.
        return (Coordinator)RA.g_2.e($this$provide.getSelectPayNowPaymentCoordinator(consumerHandle));
    }
}
