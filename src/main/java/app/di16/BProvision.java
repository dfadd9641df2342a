package app.di16;

import injection.InstanceProvider;
import injection.ProvisionChecks;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static provision for the coordinator that the pay-now factory method returns for the given
 * consumer handle.
 */
public abstract class BProvision implements InstanceProvider {
    public static FeatureCoordinator provide(FeatureCoordinators coordinators, Cicerone handle) {
        // A null from the factory method fails in ProvisionChecks.checkNotNull instead of being
        // injected.
        return (FeatureCoordinator) ProvisionChecks.checkNotNull(coordinators.payNowCoordinator(handle));
    }
}
