package app.di16;

import injection.InstanceProvider;
import injection.ProvisionChecks;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static provision for the coordinator that the payment-selection factory method returns for the
 * given consumer handle.
 */
public abstract class EProvision implements InstanceProvider {
    public static Coordinator provide(FeatureCoordinators coordinators, ConsumerHandle handle) {
        // The returned coordinator passes through checkNotNull, so the injected value can never be
        // null.
        return (Coordinator) ProvisionChecks.checkNotNull(coordinators.selectPaymentCoordinator(handle));
    }
}
