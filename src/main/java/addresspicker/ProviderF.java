/*
 * Provider whose static method gets the map-use-case coordinator for a Cicerone handle from
 * FeatureCoordinatorCastsBackup.
 */
package addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class ProviderF implements Provider {
    public static FeatureCoordinator provideMapUseCase(FeatureCoordinatorCastsBackup coordinators, Cicerone handle) {
        // A null result fails through Dagger's checkNotNullFromProvides with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(coordinators.getMapUseCaseCoordinator(handle));
    }
}
