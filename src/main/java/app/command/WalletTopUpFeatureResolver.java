package app.command;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

public abstract class WalletTopUpFeatureResolver implements RA.d_2 {
    public static Coordinator resolve(FeatureCoordinators component, ConsumerHandle lifecycleOwner) {
        // Passes the coordinator built by the component for this lifecycle owner through RA.g_2.e
        // before returning it.
        return (Coordinator) RA.g_2.e(component.walletTopUpFeature(lifecycleOwner));
    }
}
