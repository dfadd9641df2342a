package app.auth.navigation;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

/**
 * Static helper that asks the module for the registration coordinator and passes the result
 * through dagger.internal.Preconditions.e before casting it.
 */
public abstract class ScopedProviderJ implements dagger.internal.Factory {
    public static FeatureCoordinator resolveJ(FeatureCoordinators module, Cicerone consumerHandle) {
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(module.registrationCoordinator(consumerHandle));
    }
}
