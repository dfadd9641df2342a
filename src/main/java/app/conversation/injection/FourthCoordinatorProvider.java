package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class FourthCoordinatorProvider implements RA.d_2{

    public static Coordinator provide(FeatureCoordinators $this$provide, ConsumerHandle handle) {
        // Picks the coordinator for selecting a pay-now payment.
        return (Coordinator)RA.g_2.e($this$provide.selectPayNowPaymentCoordinator(handle));
    }
}
