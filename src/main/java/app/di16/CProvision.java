package app.di16;

import injection.InstanceProvider;
import injection.ProvisionChecks;

import app.core.coordinator.Coordinator;
import app.messaging.ConsumerHandle;

/**
 * Static provision for the coordinator that the subscription factory method returns for the given
 * consumer handle.
 */
public abstract class CProvision implements InstanceProvider {
    public static Coordinator provide(FeatureCoordinators coordinators, ConsumerHandle handle) {
        // A null from the factory method fails here instead of reaching the injection site.
        return (Coordinator) ProvisionChecks.checkNotNull(coordinators.subscriptionCoordinator(handle));
    }
}
