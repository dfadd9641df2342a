package app.conversation.injection;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class FourthCoordinatorProvider implements dagger.internal.Factory{

    public static Coordinator provide(FeatureCoordinators $this$provide, ConsumerHandle handle) {
        // Picks the coordinator for selecting a pay-now payment.
        return (Coordinator)dagger.internal.Preconditions.checkNotNullFromProvides($this$provide.selectPayNowPaymentCoordinator(handle));
    }
}
