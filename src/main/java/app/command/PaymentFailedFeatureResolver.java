package app.command;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class PaymentFailedFeatureResolver implements dagger.internal.Factory {
    public static Coordinator resolve(FeatureCoordinators component, ConsumerHandle lifecycleOwner) {
        // Passes the coordinator built by the component for this lifecycle owner through dagger.internal.Preconditions.e
        // before returning it.
        return (Coordinator) dagger.internal.Preconditions.checkNotNullFromProvides(component.paymentFailedFeature(lifecycleOwner));
    }
}
