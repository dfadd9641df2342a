package app.command;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class PaymentConfirmationFlowFeatureResolver implements RA.d_2 {
    public static Coordinator resolve(FeatureCoordinators component, ConsumerHandle lifecycleOwner) {
        // Passes the payment confirmation coordinator for this lifecycle owner through RA.g_2.e
        // before casting it to Coordinator.
        return (Coordinator) RA.g_2.e(component.paymentConfirmationFlowFeature(lifecycleOwner));
    }
}
