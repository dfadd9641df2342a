package app.di16;

import injection.InstanceProvider;
import injection.ProvisionChecks;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static provision for the coordinator that the pay-now factory method returns for the given
 * consumer handle.
 */
public abstract class BProvision implements InstanceProvider {
    public static Coordinator provide(FeatureCoordinators coordinators, ConsumerHandle handle) {
        // A null from the factory method fails in ProvisionChecks.checkNotNull instead of being
        // injected.
        return (Coordinator) ProvisionChecks.checkNotNull(coordinators.payNowCoordinator(handle));
    }
}
