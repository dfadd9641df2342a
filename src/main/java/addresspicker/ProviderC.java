/*
 * Provider whose static method gets the search-use-case coordinator for a Cicerone handle from
 * FeatureCoordinatorCastsAlt.
 */
package addresspicker;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;
import dagger.internal.Preconditions;
import app.provide.Provider;

public abstract class ProviderC implements Provider {
    public static FeatureCoordinator provideSearchUseCase(FeatureCoordinatorCastsAlt coordinators, Cicerone handle) {
        // A null result fails through Dagger's checkNotNullFromProvides with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(coordinators.getSearchUseCaseCoordinator(handle));
    }
}
