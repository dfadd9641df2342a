package app.command;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class PaymentConfirmationFlowFeatureResolver implements dagger.internal.Factory {
    public static Coordinator resolve(FeatureCoordinators component, ConsumerHandle lifecycleOwner) {
        // Passes the payment confirmation coordinator for this lifecycle owner through dagger.internal.Preconditions.e
        // before casting it to Coordinator.
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(component.paymentConfirmationFlowFeature(lifecycleOwner));
    }
}
